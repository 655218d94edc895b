/*
 * Supplies the rows for one section of the notification settings list: each row shows an app's
 * icon, name and an on/off switch, or a single message row when the section is empty. The settings
 * activity builds one instance per section and hands it the combined parent adapter, which is
 * refreshed after a swipe removes an item. Toggling through the switch or the title flips
 * NotificationAppInfo.enabled in place, notifies the optional ItemChangeListener and, when
 * saveOnToggle is set, calls PackageSettings. The editing, swipable and saveOnToggle flags are
 * read while rows are bound, so changing them takes effect only when rows are next drawn.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.ContactLookup;
import com.garmin.android.gncs.NotificationAppInfo;

public class GNCSAppNotificationAdapter extends ArrayAdapter<NotificationAppInfo>
        implements GNCSPackageItemView.SwipeListener {

    /**
     * Told after a row's enabled flag has been flipped by its switch or title, and before any save
     * through PackageSettings.
     */
    public interface ItemChangeListener {
        void onItemChanged(NotificationAppInfo appInfo);
    }

    private Context context;

    /**
     * The combined list adapter that holds this section; it is refreshed after a swipe so the list
     * shows the section's new size.
     */
    private BaseAdapter parentAdapter;

    /**
     * When false, rows never become swipable, and in editing mode they are drawn with the disabled
     * colours.
     */
    private boolean swipable = true;

    /**
     * In editing mode switches are hidden and swipable rows can be swiped away; outside it swiping
     * is always turned off.
     */
    private boolean editing = false;

    private boolean saveOnToggle = true;

    /**
     * Colour resource IDs resolved through getResources().getColor; -1 means keep the layout's own
     * colour.
     */
    private int textColor;

    private int disabledTextColor;

    private int disabledBackground;

    private ItemChangeListener callback;

    GNCSAppNotificationAdapter(Context ctx,
                               BaseAdapter parentPanel,
                               int textColorId,
                               int disabledTxtColorId,
                               int disabledBackgroundColorId,
                               ItemChangeListener listener) {
        super(ctx, AppResources.LayoutIds.SWIPE_ITEM_LAYOUT);
        context = ctx;
        parentAdapter = parentPanel;
        textColor = textColorId;
        disabledTextColor = disabledTxtColorId;
        disabledBackground = disabledBackgroundColorId;
        callback = listener;
    }

    /**
     * Runs when a row finishes its swipe-away animation. The item is removed from this section
     * before the parent is refreshed, so the parent sees the new count, and it is then passed to
     * PackageSettings.addApplication.
     */
    @Override
    public void onItemSwiped(NotificationAppInfo item) {
        remove(item);
        parentAdapter.notifyDataSetChanged();
        PackageSettings.getInstance().addApplication(context, item);
    }

    void setEditing(boolean enable) {
        editing = enable;
    }

    void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }

    void setSaveOnToggle(boolean save) {
        saveOnToggle = save;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            GNCSPackageItemView item = new GNCSPackageItemView(context);
            item.setListener(this);
            v = item;
        }

        if (textColor != -1) {
            ((TextView) v.findViewById(AppResources.ViewIds.TITLE_VIEW)).setTextColor(context.getResources().getColor(textColor));
        }

        // An empty section still gets a row: the icon and switch are hidden, the title shows the
        // empty message, and in editing mode the row cannot be swiped because it holds no app.
        if (super.getCount() == 0) {
            // Hide the icon and switch and inform user of an empty list
            v.findViewById(AppResources.ViewIds.ICON_VIEW).setVisibility(View.GONE);
            v.findViewById(AppResources.ViewIds.SWITCH_VIEW).setVisibility(View.GONE);

            if (swipable && editing) {
                ((GNCSPackageItemView) v).setSwipable(false);
            }

            ((TextView) v.findViewById(AppResources.ViewIds.TITLE_VIEW))
                    .setText(context.getString(AppResources.StringIds.EMPTY_APPS_MESSAGE));
        } else {
            NotificationAppInfo app = getItem(position);

            // Skip null items
            if (app != null) {
                // The icon is looked up once and cached on the item, so later binds reuse it; a
                // lookup that returns null is retried on every bind and hides the icon view.
                Drawable icon = app.icon;
                if (icon == null) {
                    icon = Injector.getSingleton(ContactLookup.class).getAppIcon(context, app.packageName);
                    app.icon = icon;
                }
                if (icon == null) {
                    v.findViewById(AppResources.ViewIds.ICON_VIEW).setVisibility(View.GONE);
                } else {
                    ((ImageView) v.findViewById(AppResources.ViewIds.ICON_VIEW))
                            .setImageDrawable(icon);
                    v.findViewById(AppResources.ViewIds.ICON_VIEW).setVisibility(View.VISIBLE);
                }

                Switch s = v.findViewById(AppResources.ViewIds.SWITCH_VIEW);
                // The app is kept as the tag and read back inside the listener, because recycled
                // rows keep listeners set for earlier items.
                s.setTag(app);
                s.setChecked(app.enabled);
                s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        NotificationAppInfo app = (NotificationAppInfo) buttonView.getTag();
                        // Only allow this change if the package may be toggled
                        if (PackageSettings.getInstance().isPackageEnabled(app.packageName) &&
                                app.enabled != isChecked) {
                            app.enabled = isChecked;
                            if (callback != null) {
                                callback.onItemChanged(app);
                            }
                            if (saveOnToggle) {
                                PackageSettings.getInstance().removeApplication(context, app);
                            }
                        }
                    }
                });

                // Whenever the TextView is clicked on, toggle the item's enabled state
                TextView t = v.findViewById(AppResources.ViewIds.TITLE_VIEW);
                t.setText(app.displayName);
                t.setTag(app);
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationAppInfo app = (NotificationAppInfo) v.getTag();

                        // Only allow this change if the package may be toggled
                        if (PackageSettings.getInstance().isPackageEnabled(app.packageName)) {
                            app.enabled = !app.enabled;
                            if (callback != null) {
                                callback.onItemChanged(app);
                            }
                            if (saveOnToggle) {
                                PackageSettings.getInstance().removeApplication(context, app);
                            }
                            // The switch is not changed here; the redraw rebinds it with
                            // setChecked from the new enabled value.
                            notifyDataSetChanged();
                        }
                    }
                });
                // GNCSPackageItemView reads this tag as the item to report when the row is swiped
                // away.
                v.setTag(app);

                if (swipable && editing) {
                    ((GNCSPackageItemView) v).setSwipable(true);
                }
            }
        }

        // A recycled row may have been drawn in editing mode, so outside it swiping, switch
        // visibility, text colour and background are all reset.
        if (!editing) {
            ((GNCSPackageItemView) v).setSwipable(false);
            v.findViewById(AppResources.ViewIds.SWITCH_VIEW).setVisibility(View.VISIBLE);
            if (textColor != -1) {
                ((TextView) v.findViewById(AppResources.ViewIds.TITLE_VIEW)).setTextColor(context.getResources().getColor(textColor));
            }
            v.setBackgroundColor(Color.TRANSPARENT);
        } else {
            v.findViewById(AppResources.ViewIds.SWITCH_VIEW).setVisibility(View.GONE);
            // Rows that cannot be swiped, such as the system entries, are greyed out while editing
            // to show they cannot be removed.
            if (!swipable) {
                if (disabledTextColor != -1) {
                    ((TextView) v.findViewById(AppResources.ViewIds.TITLE_VIEW)).setTextColor(context.getResources().getColor(disabledTextColor));
                }
                if (disabledBackground != -1) {
                    v.setBackgroundColor(context.getResources().getColor(disabledBackground));
                }
            }
        }
        return v;
    }
}
