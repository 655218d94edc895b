/*
 * Lists premium service subscriptions with an icon, a description and a status line. bindHolder
 * resets the icon to a generic image and starts a load through the shared ImageCache, passing the
 * row's ImageView as the tag. It then picks the status text and style from the purchase manager.
 * When a load reports its flag set, a refresh message is posted and the handler redraws the whole
 * list.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.ImageCache;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

public class PremiumServiceAdapter
  extends TemplateListAdapter<ServiceSubscriptionDetails>
{
  private static final int REFRESH_MESSAGE = 2345;
  /**
   * The handler is bound to the thread that constructs the adapter. It handles only
   * REFRESH_MESSAGE and returns false for any other message.
   */
  private final Handler handler = new Handler(new Handler.Callback()
  {
    public boolean handleMessage(Message paramAnonymousMessage)
    {
      if (paramAnonymousMessage.what != 2345) {
        return false;
      }
      PremiumServiceAdapter.this.notifyDataSetChanged();
      return true;
    }
  });
  private final ImageCache.ImageLoadCallback imageCallback = new ImageCache.ImageLoadCallback()
  {
    @Override
    public void onBitmapLoaded(Bitmap paramAnonymousBitmap, Object paramAnonymousObject, boolean paramAnonymousBoolean)
    {
      ImageView localImageView = (ImageView)paramAnonymousObject;
      // Removing the pending message before re-posting coalesces refreshes. For example, flagged
      // loads at 0, 200 and 400 ms give a single redraw near 900 ms.
      PremiumServiceAdapter.this.handler.removeMessages(2345);
      if (localImageView != null)
      {
        localImageView.setImageBitmap(paramAnonymousBitmap);
        if (paramAnonymousBoolean) {
          PremiumServiceAdapter.this.handler.sendEmptyMessageDelayed(2345, 500L);
        }
      }
    }
    
    @Override
    public void onFailure(Object paramAnonymousObject)
    {
      ImageView localImageView = (ImageView)paramAnonymousObject;
      if (localImageView != null) {
        // A failed load shows the generic icon, the same one bindHolder sets before loading.
        localImageView.setImageResource(R.drawable.svc_icon_generic);
      }
    }
    
    @Override
    public void onStart(Object paramAnonymousObject) {}
  };
  private PremiumServiceManager purchaseManager = null;
  
  public PremiumServiceAdapter(Context paramContext)
  {
    super(paramContext, R.layout.premium_service);
  }
  
  @Override
  protected TemplateListAdapter.ViewHolder createHolder(View paramView, int paramInt)
  {
    PremiumServiceAdapter.ServiceHolder localServiceHolder = new PremiumServiceAdapter.ServiceHolder();
    localServiceHolder.titleView = ((TextView)paramView.findViewById(R.id.summary_title));
    localServiceHolder.statusView = ((TextView)paramView.findViewById(R.id.summary_subtitle));
    localServiceHolder.iconView = ((ImageView)paramView.findViewById(R.id.icon));
    return localServiceHolder;
  }
  
  protected PremiumServiceManager getPurchaseManager()
  {
    // Fetched from the application on first use and kept for later binds.
    if (this.purchaseManager == null) {
      this.purchaseManager = PhoneLinkApp.getInstance().getPurchaseManager();
    }
    return this.purchaseManager;
  }
  
  @Override
  protected void bindHolder(TemplateListAdapter.ViewHolder paramViewHolder, int paramInt, ServiceSubscriptionDetails paramServiceSubscriptionDetails)
  {
    PremiumServiceAdapter.ServiceHolder localServiceHolder = (PremiumServiceAdapter.ServiceHolder)paramViewHolder;
    localServiceHolder.titleView.setText(paramServiceSubscriptionDetails.getDescription());
    String str1 = paramServiceSubscriptionDetails.getImageUrl();
    ImageCache localImageCache = ImageCache.getInstance();
    // The icon is reset first, so a recycled row never shows the previous service's icon while the
    // new one loads or when there is no URL.
    localServiceHolder.iconView.setImageResource(R.drawable.svc_icon_generic);
    if ((str1 != null) && (str1.trim().length() > 0)) {
      localImageCache.loadImage(str1, this.imageCallback, localServiceHolder.iconView);
    }
    String str2;
    // Status priority: active wins over trial, and the subscription's own subtitle is used only
    // when neither applies.
    if (getPurchaseManager().isActive(paramServiceSubscriptionDetails)) {
      str2 = this.context.getString(R.string.premium_service_active);
    } else if (getPurchaseManager().isInitialFree(paramServiceSubscriptionDetails)) {
      str2 = this.context.getString(R.string.premium_service_trial);
    } else {
      str2 = paramServiceSubscriptionDetails.getSubtitle();
    }
    localServiceHolder.statusView.setText(str2);
    // Reads the field directly; the getPurchaseManager calls above have already set it.
    if (this.purchaseManager.isRefundable(paramServiceSubscriptionDetails)) {
      localServiceHolder.statusView.setTextAppearance(this.context, R.style.premiumStatusRefundable);
    } else {
      localServiceHolder.statusView.setTextAppearance(this.context, R.style.premiumStatusActive);
    }
  }
  
  static class ServiceHolder
    extends TemplateListAdapter.ViewHolder
  {
    ImageView iconView;
    TextView statusView;
    TextView titleView;
  }
}
