/*
 * Turns touch gestures on a DragSortListView into drag and slide operations. onTouch feeds every
 * event to a GestureDetector, and its callbacks (onDown, onLongPress, onScroll, onSingleTapUp)
 * decide when to call startDrag. While a slide drag runs with fling removal, events also go to a
 * second detector that watches for flings. getPositionAtHandle hit-tests the touch against a
 * handle view inside a row and records that row's left and top, which later calls subtract to get
 * the touch offset inside the row. The dragStarted and slideStarted flags are shared across
 * callbacks and cleared when the finger lifts or the gesture is cancelled.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DragSortController extends ListFloatViewManager implements View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Values for dragInitMode: start the drag at once on down, on a vertical move past the touch
     * slop, or on long press. DRAG_ON_DOWN's value 0 is also the default tap and slide handle id,
     * which getPositionAtHandle treats as the whole row.
     */
    public static final int DRAG_ON_DOWN = 0;
    public static final int DRAG_ON_LONG_PRESS = 2;
    public static final int DRAG_ON_MOVE = 1;
    public static final int NO_POSITION = -1;
    /**
     * Values for removeMode. REMOVE_ON_TAP lets a single tap over the tap handle remove the row.
     * REMOVE_ON_FLING enables slide handles and feeds events to the fling detector during a slide.
     */
    public static final int REMOVE_ON_FLING = 1;
    public static final int REMOVE_ON_TAP = 0;
    /**
     * Left and top of the row last hit by getPositionAtHandle, in list coordinates; subtracted
     * from touch points to give the grab offset passed to startDrag.
     */
    private int childLeft;
    private int childTop;
    /**
     * Recorded in onTouch on ACTION_DOWN; onLongPress uses them as the grab point.
     */
    private int downX;
    private int downY;
    private GestureDetector flingDetector;
    private GestureDetector gestureDetector;
    private DragSortListView listView2;
    private int touchSlop;
    /**
     * Cleared once the list scrolls vertically past the slop without a drag handle hit, so the
     * rest of that gesture cannot start a slide; set again on every down.
     */
    private boolean tracking;
    /**
     * Horizontal position of the float view during a slide. onDragFloatView writes it, and the
     * fling and finger-up handlers read it to decide whether the slide finishes.
     */
    private int slideOffsetX;
    private int dragInitMode = DRAG_ON_DOWN;
    private int removeMode;
    private boolean dragEnabled = true;
    private boolean slideEnabled = false;
    private boolean slideStarted = false;
    /**
     * List positions, headers included, found on down for the drag, slide and tap handles; -1
     * means none.
     */
    private int dragPosition = -1;
    private int slidePosition = -1;
    private int tapPosition = -1;
    /**
     * Reused as the out-array for getLocationOnScreen on every hit test.
     */
    private int[] screenLocation = new int[2];
    private int dragHandleId;
    private int tapHandleId;
    private int slideHandleId;
    private boolean dragStarted = false;
    /**
     * Speed in pixels per second that a horizontal fling must exceed to finish a slide.
     */
    private float minFlingVelocity = 500;
    private GestureDetector.OnGestureListener flingListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (DragSortController.this.slideEnabled && DragSortController.this.slideStarted) {
                int cWidth = DragSortController.this.listView2.getWidth();
                // A fling finishes the slide unless the row has already moved more than a fifth of
                // the width the other way. With a 1000-pixel list, minWidth is 200, so a rightward
                // fling faster than 500 finishes only while slideOffsetX is above -200.
                int minWidth = cWidth / 5;
                if (velocityX > DragSortController.this.minFlingVelocity) {
                    if (DragSortController.this.slideOffsetX > (-minWidth)) {
                        DragSortController.this.listView2.stopDragWithVelocity(true, velocityX);
                    }
                } else if (velocityX < (-DragSortController.this.minFlingVelocity) && DragSortController.this.slideOffsetX < minWidth) {
                    DragSortController.this.listView2.stopDragWithVelocity(true, velocityX);
                }
                // Cleared even when the fling is too slow, so one fling decides the slide.
                DragSortController.this.slideStarted = false;
            }
            return false;
        }
    };

    /**
     * Passes 0 as the tap handle id, so with tap removal the whole row is the tap target.
     */
    public DragSortController(DragSortListView view, int dragHandleId, int dragInitMode, int removeMode) {
        this(view, dragHandleId, dragInitMode, removeMode, DRAG_ON_DOWN);
    }

    public DragSortController(DragSortListView view, int dragHandleId, int dragInitMode, int removeMode, int tapHandleId) {
        this(view, dragHandleId, dragInitMode, removeMode, tapHandleId, DRAG_ON_DOWN);
    }

    public DragSortController(DragSortListView view, int dragHandleId, int dragInitMode, int removeMode, int tapHandleId, int slideHandleId) {
        super(view);
        this.listView2 = view;
        this.gestureDetector = new GestureDetector(view.getContext(), this);
        this.flingDetector = new GestureDetector(view.getContext(), this.flingListener);
        // Long press is turned off on the fling detector so that holding still during a slide
        // fires nothing there; the touch slop is the platform value scaled for screen density.
        this.flingDetector.setIsLongpressEnabled(false);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.dragHandleId = dragHandleId;
        this.tapHandleId = tapHandleId;
        this.slideHandleId = slideHandleId;
        setRemoveMode(removeMode);
        setDragInitMode(dragInitMode);
    }

    /**
     * Records the float's x as slideOffsetX only while a slide is under way.
     */
    @Override
    public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
        if (this.slideEnabled && this.slideStarted) {
            this.slideOffsetX = floatPoint.x;
        }
    }

    public int getDragHandlePosition(MotionEvent event) {
        return getPositionAtHandle(event, this.dragHandleId);
    }

    public int getSlideHandlePosition(MotionEvent event) {
        return getPositionAtHandle(event, this.slideHandleId);
    }

    public void setDragInitMode(int dragInitMode) {
        this.dragInitMode = dragInitMode;
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public void setRemoveMode(int removeMode) {
        this.removeMode = removeMode;
    }

    /**
     * Runs on each ACTION_DOWN through gestureDetector. The tap row is looked up only with slide
     * and tap removal on. Each successful lookup also stores the row's left and top, so the offset
     * given to startDrag is the touch point inside the row.
     */
    public boolean onDown(MotionEvent event) {
        if (this.slideEnabled && this.removeMode == 0) {
            this.tapPosition = getPositionAtHandle(event, this.tapHandleId);
        }
        this.dragPosition = getTouchedDragPosition(event);
        // With DRAG_ON_DOWN the drag starts at once; the other modes wait for onScroll or
        // onLongPress.
        if (this.dragPosition != -1 && this.dragInitMode == DRAG_ON_DOWN) {
            startDrag(this.dragPosition, (int) event.getX() - this.childLeft, ((int) event.getY()) - this.childTop);
        }
        this.slideStarted = false;
        this.tracking = true;
        this.slideOffsetX = 0;
        this.slidePosition = getSlideStartPosition(event);
        return true;
    }

    /**
     * Positions here count header rows, so the header count is subtracted before calling
     * removeItem.
     */
    public boolean onSingleTapUp(MotionEvent event) {
        if (this.slideEnabled && this.removeMode == 0 && this.tapPosition != -1) {
            this.listView2.removeItem(this.tapPosition - this.listView2.getHeaderViewsCount());
        }
        return true;
    }

    public void onLongPress(MotionEvent event) {
        // A long-press drag uses the down point recorded in onTouch as its grab point.
        if (this.dragPosition != -1 && this.dragInitMode == DRAG_ON_LONG_PRESS) {
            this.listView2.performHapticFeedback(0);
            startDrag(this.dragPosition, this.downX - this.childLeft, this.downY - this.childTop);
        }
    }

    /**
     * e1 is the gesture's down event and e2 the current one, so distances are measured from where
     * the gesture began, not from the last scroll.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int x1 = (int) e1.getX();
        int y1 = (int) e1.getY();
        int x2 = (int) e2.getX();
        int y2 = (int) e2.getY();
        int left = x2 - this.childLeft;
        int top = y2 - this.childTop;
        // Nothing happens once a drag has started, once tracking has stopped, or when no handle
        // was hit on down.
        if (this.tracking && !this.dragStarted && (this.dragPosition != -1 || this.slidePosition != -1)) {
            if (this.dragPosition != -1) {
                // With a drag handle hit, vertical motion past the slop starts a drag in
                // DRAG_ON_MOVE mode, and horizontal motion past the slop starts a slide in any
                // mode but DRAG_ON_DOWN. With a slop of 16, a move of (5, 20) starts a drag and
                // (20, 5) starts a slide.
                if (this.dragInitMode == DRAG_ON_MOVE && Math.abs(y2 - y1) > this.touchSlop && this.dragEnabled) {
                    startDrag(this.dragPosition, left, top);
                    return false;
                } else if (this.dragInitMode != DRAG_ON_DOWN && Math.abs(x2 - x1) > this.touchSlop && this.slideEnabled) {
                    // Set before startDrag, which reads slideStarted to choose its flag bits.
                    this.slideStarted = true;
                    startDrag(this.slidePosition, left, top);
                    return false;
                } else {
                    return false;
                }
            } else if (this.slidePosition != -1 && Math.abs(x2 - x1) > this.touchSlop && this.slideEnabled) {
                this.slideStarted = true;
                startDrag(this.slidePosition, left, top);
                return false;
            } else if (Math.abs(y2 - y1) > this.touchSlop) {
                this.tracking = false;
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * Flings are handled by flingListener through flingDetector, not by the main detector.
     */
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * Builds the flag value for the list's startDrag: 12 for a plain drag with dragging enabled,
     * and 3 during a slide, because the first branch is skipped while slideStarted is set. The
     * position counts headers and is converted before the call. The result is stored in
     * dragStarted, which blocks further starts in onScroll and gates the fling detector.
     */
    public boolean startDrag(int position, int deltaX, int deltaY) {
        int i = 0;
        if (this.dragEnabled && !this.slideStarted) {
            i = 12;
        }
        if (this.slideEnabled && this.slideStarted) {
            i |= 3;
        }
        this.dragStarted = this.listView2.startDrag(position - this.listView2.getHeaderViewsCount(), i, deltaX, deltaY);
        return this.dragStarted;
    }

    /**
     * Returns false in every case, so the list still handles every event itself. Events are
     * skipped while the list reports dragging disabled or listViewIntercepted returns true.
     */
    public boolean onTouch(View view, MotionEvent e) {
        if (this.listView2.isDragEnabled() && !this.listView2.listViewIntercepted()) {
            // Fed first so onDown has already run when downX and downY are stored below.
            this.gestureDetector.onTouchEvent(e);
            // The fling detector sees events only while a drag is running, slides are enabled and
            // fling removal is selected.
            if (this.slideEnabled && this.dragStarted && this.removeMode == REMOVE_ON_FLING) {
                this.flingDetector.onTouchEvent(e);
            }
            // The low byte is the action without the pointer index: 0 is ACTION_DOWN, 1 is
            // ACTION_UP and 3 is ACTION_CANCEL.
            switch (e.getAction() & 255) {
                case 0:
                    this.downX = (int) e.getX();
                    this.downY = (int) e.getY();
                    return false;
                case 1:
                    if (this.slideEnabled && this.slideStarted) {
                        // With a width of 1000, an offset of -600 has magnitude 600, above 500, so
                        // the slide finishes; an offset of 400 leaves it unfinished.
                        int width = this.listView2.getWidth();
                        int slideOffset = this.slideOffsetX < 0 ? -this.slideOffsetX : this.slideOffsetX;
                        // Slid past half the list width: finish the slide
                        if (slideOffset > width / 2) {
                            this.listView2.stopDragWithVelocity(true, 0.0f);
                        }
                    }
                    break;
                case 3:
                    break;
                default:
                    return false;
            }
            // Up and cancel both end the gesture, so the flags are cleared for the next down.
            this.slideStarted = false;
            this.dragStarted = false;
            return false;
        }
        return false;
    }

    public int getTouchedDragPosition(MotionEvent event) {
        return getDragHandlePosition(event);
    }

    public int getSlideStartPosition(MotionEvent event) {
        // Slide handles count only with fling removal; otherwise -1 is returned and no slide can
        // begin from a slide handle.
        return this.removeMode == REMOVE_ON_FLING ? getSlideHandlePosition(event) : -1;
    }

    /**
     * Returns the list position, headers included, of the row under the touch when the touch also
     * lies inside that row's view with id handleId, else -1. On success it stores the row's left
     * and top for the grab offset.
     */
    public int getPositionAtHandle(MotionEvent event, int handleId) {
        View childAt;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int position = this.listView2.pointToPosition(x, y);
        int headerViewsCount = this.listView2.getHeaderViewsCount();
        int footerViewsCount = this.listView2.getFooterViewsCount();
        int count = this.listView2.getCount();
        // Headers, footers and empty space give -1; with 2 headers, 1 footer and getCount 10, only
        // positions 2 to 8 qualify.
        if (position == -1 || position < headerViewsCount || position >= count - footerViewsCount) {
            return -1;
        }
        // Children are indexed from the first visible row, so position 7 with first visible
        // position 5 is child 2.
        View childAt2 = this.listView2.getChildAt(position - this.listView2.getFirstVisiblePosition());
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Handle id 0 means the whole row is the handle.
        if (handleId == 0) {
            childAt = childAt2;
        } else {
            childAt = childAt2.findViewById(handleId);
        }
        if (childAt != null) {
            childAt.getLocationOnScreen(this.screenLocation);
            // Raw screen coordinates are compared with the handle's screen rectangle, since the
            // handle may sit anywhere inside the row. The strict comparisons treat a touch exactly
            // on an edge as outside.
            if (rawX <= this.screenLocation[0] || rawY <= this.screenLocation[1] || rawX >= this.screenLocation[0] + childAt.getWidth() || rawY >= this.screenLocation[1] + childAt.getHeight()) {
                return -1;
            }
            this.childLeft = childAt2.getLeft();
            this.childTop = childAt2.getTop();
            return position;
        }
        // A row without a view of that id never matches.
        return -1;
    }
}
