/*
 * Popup that lays out action items in a horizontal strip and shows it above or below an anchor
 * view, with an arrow pointing at the anchor. addItem inflates one row per item and binds it to
 * its insertion position. A click posts MSG_SELECT to the handler, which passes that position to
 * the listener and then posts MSG_DISMISS to close the popup. show measures the content, picks the
 * position and the arrow, and chooses an animation style from animationType, using window and
 * windowManager inherited from PopupWindows.
 */
package com.garmin.android.obn.client.widget.popups;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;

/**
 * Popup window, shows action list as icon and text.
 * 
 */
public class QuickAction extends PopupWindows implements Handler.Callback {
    /**
     * ANIM_AUTO, the default, chooses the left, center or right style from where the arrow falls
     * on the screen.
     */
    protected static final int ANIM_AUTO = 5;

    protected static final int ANIM_CENTER = 3;

    protected static final int ANIM_LEFT = 1;

    protected static final int ANIM_REFLECT = 4;

    protected static final int ANIM_RIGHT = 2;

    /**
     * What codes of the messages this popup posts to its own handler.
     */
    private static final int MSG_SELECT = 578;

    private static final int MSG_DISMISS = 579;

    private View contentView;

    private ImageView downArrow;

    private LayoutInflater inflater;

    private OnItemClickListener listener;

    private int animationType;

    private Handler handler;

    /**
     * Number of items added; it is both the next item's reported position and its insertion index
     * in trackView.
     */
    private int itemCount;

    private HorizontalScrollView scrollView;

    private ImageView upArrow;

    private ViewGroup trackView;

    /**
     * Listener for item click
     *
     */
    public interface OnItemClickListener {
        public abstract void onItemClick(int pos);
    }

    /**
     * Creates a quick action popup with the default layout.
     * 
     * @param context  Context
     */
    public QuickAction(Context context) {
        super(context);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        init(AppResources.LayoutIds.quick_action_popup);

        animationType = ANIM_AUTO;
        itemCount = 0;
        handler = new Handler(this);
    }

    /**
     * The constructor runs this with the default layout; addItem and show rely on the track, arrow
     * and scroller views found here.
     */
    public void init(int layoutId) {
        contentView = (ViewGroup) inflater.inflate(layoutId, null);
        trackView = (ViewGroup) contentView.findViewById(AppResources.ViewIds.action_tracks);
        downArrow = (ImageView) contentView.findViewById(AppResources.ViewIds.arrow_down);
        upArrow = (ImageView) contentView.findViewById(AppResources.ViewIds.arrow_up);
        scrollView = (HorizontalScrollView) contentView.findViewById(AppResources.ViewIds.action_scroller);

        setContentView(contentView);
    }

    /**
     * whichArrow is a view id and requestedX is the anchor centre relative to the popup's left
     * edge; the arrow is centred on it, so requestedX 300 with an arrow 40 wide gives a left
     * margin of 280. The other arrow becomes INVISIBLE, keeping its space in the layout.
     */
    private void showArrow(int whichArrow, int requestedX) {
        final View showArrow = (whichArrow == AppResources.ViewIds.arrow_up) ? upArrow : downArrow;
        final View hideArrow = (whichArrow == AppResources.ViewIds.arrow_up) ? downArrow : upArrow;

        final int arrowWidth = upArrow.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        final ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
                .getLayoutParams();

        param.leftMargin = requestedX - arrowWidth / 2;

        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Here requestedX is the anchor centre in screen coordinates. ANIM_AUTO splits the display
     * into quarters: width 1080 gives quarter 270, so an arrow margin of 600 lies between 270 and
     * 810 and picks the center style.
     */
    private void updateAnimation(int displayWidth, int requestedX, boolean onTop) {
        final int arrowWidth = upArrow.getMeasuredWidth();
        final int arrowLeftMargin = requestedX - arrowWidth / 2;

        switch (animationType) {
        case ANIM_LEFT:
            window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_left_on_top : AppResources.StyleIds.anim_left_below);
            break;

        case ANIM_RIGHT:
            window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_right_on_top : AppResources.StyleIds.anim_right_below);
            break;

        case ANIM_CENTER:
            window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_center_on_top : AppResources.StyleIds.anim_center_below);
            break;

        case ANIM_REFLECT:
            window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_reflect_on_top : AppResources.StyleIds.anim_reflect_below);
            break;

        case ANIM_AUTO:
            int quarter = displayWidth / 4;
            if (arrowLeftMargin <= quarter) {
                window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_left_on_top : AppResources.StyleIds.anim_left_below);
            } else if (arrowLeftMargin > quarter && arrowLeftMargin < (quarter * 3)) {
                window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_center_on_top : AppResources.StyleIds.anim_center_below);
            } else {
                window.setAnimationStyle((onTop) ? AppResources.StyleIds.anim_right_on_top : AppResources.StyleIds.anim_right_below);
            }
            break;
        }
    }

    /* (non-Javadoc)
     * @see android.os.Handler.Callback#handleMessage(android.os.Message)
     */
    @Override
    public boolean handleMessage(Message message) {
        // Returns true for the two codes this class posts and false for any other message.
        switch(message.what) {
        case MSG_SELECT:
            final int pos = message.arg1;
            if (listener != null) {
                listener.onItemClick(pos);
            }
            // Dismissal is queued as its own message, so it runs on a later looper pass after the
            // listener call has returned.
            handler.sendEmptyMessage(MSG_DISMISS);
            return true;

        case MSG_DISMISS:
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Add action item
     * 
     * @param action Action view to add
     */
    public void addItem(ActionItem action) {
        final String title = action.getTitle();
        final Drawable icon = action.getDrawable();

        final View container = inflater.inflate(AppResources.LayoutIds.quick_action_item, null);
        final ImageView img = (ImageView) container.findViewById(AppResources.ViewIds.action_icon);
        final TextView text = (TextView) container.findViewById(AppResources.ViewIds.action_title);

        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // Each row keeps the position it had when added; the third item added always reports 2.
        final int index = itemCount;
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage(MSG_SELECT, index, 0);
                handler.sendMessage(message);
            }
        });

        container.setFocusable(true);
        container.setClickable(true);

        // Inserting at itemCount keeps rows in the order they were added.
        trackView.addView(container, itemCount);
        itemCount++;
    }

    public boolean isEmpty() {
        return itemCount == 0;
    }

    /**
     * Set animation type for PopupWindow
     * 
     * @param animType animation type, default is {@link #ANIM_AUTO}
     */
    public void setAnimationType(int animType) {
        animationType = animType;
    }

    /**
     * Set listener for action item clicked.
     * 
     * @param listener Listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Show quickaction popup. Popup is automatically positioned, on top or bottom of anchor view.
     * 
     * @param anchor The view that the PopupWindow will be relative to.
     */
    public void show(View anchor) {
        // PopupWindows prepares the window before the content is measured.
        preShow();

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight = contentView.getMeasuredHeight();
        int rootWidth = contentView.getMeasuredWidth();

        int screenWidth = windowManager.getDefaultDisplay().getWidth();

        // automatically get X coord of popup (top left)
        int xPos = (screenWidth - rootWidth) / 2;
        int yPos = anchorRect.top - rootHeight;

        boolean onTop = true;

        // if there is not space above the anchor, place the popup at the bottom of the anchor.
        if (rootHeight > anchorRect.top) {
            yPos = anchorRect.bottom;
            onTop = false;
        }

        // adjust horizontal position if we are close to the device edge.            
        if (anchorRect.right > xPos + rootWidth) {
            xPos = anchorRect.right - rootWidth + trackView.getPaddingRight();
        }

        // The arrow position is the anchor centre measured from the popup's final left edge.
        showArrow(((onTop) ? AppResources.ViewIds.arrow_down : AppResources.ViewIds.arrow_up), anchorRect
                .centerX()
                - xPos);

        updateAnimation(screenWidth, anchorRect.centerX(), onTop);

        window.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }
}
