/*
 * Holds at most one drag at a time, in floatView and dragPosition. startDrag builds and measures
 * the floating row, onTouchEvent moves it on ACTION_MOVE and ends the drag on ACTION_UP or
 * ACTION_CANCEL, and dispatchDraw paints it over the rows at floatPoint. While a float view exists
 * the list stops intercepting touches and skips its own scrolling. Only a drop onto a different
 * item position reaches the DropListener; the list never reorders its adapter itself.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows can be dragged to another place: a long press on a row lifts a picture of it
 * (made by the DragSortController, which also watches the touches), the picture follows the
 * finger, and letting go over another row hands both item positions to the DropListener.
 */
public class DragSortListView extends ListView {
    /**
     * Created in the constructor in drag-on-long-press and remove-on-fling modes, and installed as
     * the list's touch listener.
     */
    private final DragSortController controller;
    private DropListener dropListener;
    private boolean dragEnabled = true;
    private boolean intercepted;
    private View floatView;
    /**
     * -1 means no drag. Otherwise this is the item position, with headers not counted, that the
     * drag started from.
     */
    private int dragPosition = -1;
    /**
     * The offset between the touch and the top of the float view, kept so the picture doesn't jump
     * under the finger: a move to y = 200 with deltaY 30 puts its top at 170.
     */
    private int deltaY;
    private final Point floatPoint = new Point();
    private final Point touchPoint = new Point();

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new DragSortController(this, 0, DragSortController.DRAG_ON_LONG_PRESS, DragSortController.REMOVE_ON_FLING);
        setOnTouchListener(controller);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        controller.setDragEnabled(enabled);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** True while the list has taken the current gesture for scrolling. */
    public boolean listViewIntercepted() {
        return intercepted;
    }

    /** Lifts the row at the item position; false when dragging is off, a drag runs or the row is not on screen. */
    public boolean startDrag(int position, int flags, int deltaX, int deltaY) {
        // A drag is refused when flags is 0, and when there is no drop listener, since ACTION_UP
        // calls it without a null check.
        if (!dragEnabled || dropListener == null || floatView != null || flags == 0) {
            return false;
        }
        View view = controller.onCreateFloatView(position);
        if (view == null) {
            return false;
        }
        floatView = view;
        dragPosition = position;
        this.deltaY = deltaY;
        // The view is measured at the list's exact width and its natural height, then laid out at
        // the origin. It is never added to the hierarchy and is drawn by hand in dispatchDraw.
        floatView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
        // Header views take child slots before item 0. With one header, first visible position 3
        // and item 5, the row is child 1 + 5 - 3 = 3.
        View row = getChildAt(getHeaderViewsCount() + position - getFirstVisiblePosition());
        // The picture starts exactly over the lifted row.
        floatPoint.set(0, row.getTop());
        invalidate();
        return true;
    }

    /** Ends the drag; with remove set, the dragged row is taken out instead of dropped. */
    public void stopDragWithVelocity(boolean remove, float velocityX) {
        // A remove goes through removeItem, which only ends the drag; the row stays in the
        // adapter.
        if (remove && dragPosition != -1) {
            removeItem(dragPosition);
        } else {
            endDrag();
        }
    }

    /** Ends the drag of the item: rows leave the list only through its adapter. */
    public void removeItem(int which) {
        endDrag();
    }

    private void endDrag() {
        if (floatView != null) {
            // The controller gets the view back to dispose of before the reference is dropped.
            controller.onDestroyFloatView(floatView);
            floatView = null;
        }
        dragPosition = -1;
        // The redraw clears the floating picture from the screen.
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The list never intercepts while a row floats, so moves reach onTouchEvent instead of
        // scrolling the list. The flag records the list's own decision for listViewIntercepted.
        intercepted = floatView == null && super.onInterceptTouchEvent(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (floatView == null) {
            // Without a drag the list behaves as a plain ListView.
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the vertical position follows the finger; x stays 0, so the row slides
                // straight up and down.
                floatPoint.set(0, y - deltaY);
                touchPoint.set(x, y);
                controller.onDragFloatView(floatView, floatPoint, touchPoint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // pointToPosition gives -1 when the point is on no row. After the headers are
                // subtracted the value is negative and fails the range check below.
                int target = pointToPosition(x, y) - getHeaderViewsCount();
                int from = dragPosition;
                // The drag ends first, so the float view is gone whether or not a drop follows.
                endDrag();
                // With 10 items, 1 header and 1 footer, getCount is 12 and targets 0..9 are valid.
                // Dropping item 2 onto position 2 does nothing.
                if (target >= 0 && target < getCount() - getHeaderViewsCount() - getFooterViewsCount() && target != from) {
                    dropListener.drop(from, target);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        // Every event is consumed while a row floats.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The floating picture is drawn after the children so it sits above them. save and restore
        // keep its translation from reaching later drawing.
        super.dispatchDraw(canvas);
        if (floatView != null) {
            canvas.save();
            canvas.translate(floatPoint.x, floatPoint.y);
            floatView.draw(canvas);
            canvas.restore();
        }
    }

    /** Told the item positions, headers not counted, when a dragged row is let go over another. */
    public interface DropListener {
        void drop(int from, int to);
    }

    /** Makes, moves and throws away the picture of the dragged row. */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDragFloatView(View floatView, Point position, Point touch);

        void onDestroyFloatView(View floatView);
    }
}
