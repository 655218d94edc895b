/*
 * Shows screenshot images loaded from URL strings, one image per row. bindHolder clears the row's
 * image and asks the shared ImageCache to load the URL, passing the row's ImageView as the tag the
 * callback receives. A loaded bitmap is set directly on that view. When the callback's flag is
 * set, a list-wide redraw is scheduled one second later, and the delay restarts each time a bitmap
 * arrives.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.ImageCache;

public class ScreenshotAdapter extends TemplateListAdapter<String>
{
  private static final String TAG = "ScreenshotAdapter";
  private static final int REFRESH_MESSAGE = 2345;
  private ImageCache.ImageLoadCallback imageCallback = new ImageCache.ImageLoadCallback()
  {
    @Override
    public void onStart(Object paramAnonymousObject)
    {
    }

    @Override
    public void onBitmapLoaded(Bitmap paramAnonymousBitmap, Object paramAnonymousObject, boolean paramAnonymousBoolean)
    {
      ImageView localImageView = (ImageView)paramAnonymousObject;
      // Dropping the pending refresh first means a stream of loads produces one redraw, one second
      // after the last flagged load.
      ScreenshotAdapter.this.handler.removeMessages(2345);
      if (localImageView != null)
      {
        localImageView.setImageBitmap(paramAnonymousBitmap);
        if (paramAnonymousBoolean) {
          ScreenshotAdapter.this.handler.sendEmptyMessageDelayed(2345, 1000L);
        }
      }
    }

    @Override
    public void onFailure(Object paramAnonymousObject)
    {
    }
  };
  /**
   * Declared after imageCallback, but only read when a load finishes, by which time construction
   * is complete.
   */
  private final Handler handler = new Handler(new Handler.Callback()
  {
    public boolean handleMessage(Message paramAnonymousMessage)
    {
      if (paramAnonymousMessage.what != 2345) {
        return false;
      }
      ScreenshotAdapter.this.notifyDataSetChanged();
      return true;
    }
  });

  public ScreenshotAdapter(Context paramContext)
  {
    super(paramContext, R.layout.screenshot);
  }

  @Override
  protected ViewHolder createHolder(View paramView, int paramInt)
  {
    ScreenshotAdapter.ScreenshotHolder localScreenshotHolder = new ScreenshotAdapter.ScreenshotHolder();
    localScreenshotHolder.imageView = ((ImageView)paramView.findViewById(R.id.icon));
    return localScreenshotHolder;
  }

  @Override
  protected void bindHolder(ViewHolder paramViewHolder, int paramInt, String paramString)
  {
    ScreenshotAdapter.ScreenshotHolder localScreenshotHolder = (ScreenshotAdapter.ScreenshotHolder)paramViewHolder;
    // A null or blank URL skips both the clear and the load.
    if ((paramString != null) && (paramString.trim().length() > 0))
    {
      ImageCache localImageCache = ImageCache.getInstance();
      // Resource id 0 clears the image, so a recycled row shows nothing while the new screenshot
      // loads.
      localScreenshotHolder.imageView.setImageResource(0);
      localImageCache.loadImage(paramString, this.imageCallback, localScreenshotHolder.imageView);
    }
  }

  static class ScreenshotHolder extends TemplateListAdapter.ViewHolder
  {
    ImageView imageView;
  }
}
