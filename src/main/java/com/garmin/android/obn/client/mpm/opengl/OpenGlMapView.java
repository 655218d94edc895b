/*
 * Turns raw touch input on a GL surface into map gesture callbacks. onTouchEvent feeds every event
 * to a platform GestureDetector and to two project detectors, and these call back into this view.
 * The view then relays taps, scrolls, flings, long presses, rotation and two-finger gestures to
 * whichever MapGestureListener is currently set. Two flags, raised when a two-finger or scale
 * gesture begins, mute the single-finger callbacks until the whole touch sequence ends.
 * setRenderer must be given an OpenGlMapRenderer before destroy can release it.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicReference;

public class OpenGlMapView extends GLSurfaceView implements GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener, ScaleCallback,
		TwoFingerGestureDetector.GestureListener {

	/**
	 * Held atomically so setGestureListener may swap or clear it while callbacks run. Every
	 * callback reads it once into a local, so the null check and the call use the same listener.
	 */
	private final AtomicReference<MapGestureListener> gestureListener = new AtomicReference<MapGestureListener>();

	/**
	 * Built with this view as its listener; because the view also implements OnDoubleTapListener,
	 * the platform detector registers it for double-tap events as well.
	 */
	private final GestureDetector gestureDetector = new GestureDetector(this);

	private final ScaleGestureHandler rotationDetector;

	private final TwoFingerGestureDetector scaleDetector;

	/**
	 * Set by onGestureStart, while scaleGesture is set by onScaleBegin. onTouchEvent clears both,
	 * and only when the last finger goes up or the touch sequence is cancelled.
	 */
	private boolean twoFingerGesture;

	private boolean scaleGesture;

	private OpenGlMapRenderer renderer;

	public OpenGlMapView(Context context) {
		super(context);
		rotationDetector = new ScaleGestureHandler(context, this);
		scaleDetector = new TwoFingerGestureDetector(context, this);
	}

	public OpenGlMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rotationDetector = new ScaleGestureHandler(context, this);
		scaleDetector = new TwoFingerGestureDetector(context, this);
	}

	@Override
	public boolean onDoubleTap(MotionEvent arg0) {
		// While either two-finger flag is set, the double tap is dropped and reported as
		// unhandled; the same guard recurs in each single-finger callback below.
		if (twoFingerGesture || scaleGesture) {
			return false;
		} else {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				listener.onDoubleTap2(arg0.getX(), arg0.getY());
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		if (twoFingerGesture || scaleGesture) {
			return false;
		} else {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				listener.onDown2();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		if (twoFingerGesture || scaleGesture) {
			return false;
		} else {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				// Passes the position where the fling ended (the second event), truncated to whole
				// pixels, with the platform velocities in pixels per second.
				listener.onFling2((int) arg1.getX(), (int) arg1.getY(), arg2, arg3);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		if (twoFingerGesture || scaleGesture) {
			return;
		} else {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				listener.onLongPress2(arg0.getX(), arg0.getY());
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		if (twoFingerGesture || scaleGesture) {
			return false;
		} else {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				// Only the scroll distance since the previous onScroll call is forwarded; the
				// event positions are dropped.
				listener.onScroll2(arg2, arg3);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		if (twoFingerGesture || scaleGesture) {
			return false;
		} else {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				listener.onSingleTap(arg0.getX(), arg0.getY());
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Each detector is called on every event; the |= only merges their results, so a detector
		// that consumed the event does not stop the next one from seeing it.
		boolean result = gestureDetector.onTouchEvent(e);
		if (rotationDetector != null) {
			result |= rotationDetector.handleTouch(e);
		}
		if (scaleDetector != null) {
			result |= scaleDetector.onTouchEvent(e);
		}

		int action = e.getAction();

		// A secondary finger lifting arrives as ACTION_POINTER_UP, so the flags stay set until the
		// final finger is up or the sequence is cancelled.
		if ((action == MotionEvent.ACTION_UP && e.getPointerCount() == 1)
				|| action == MotionEvent.ACTION_CANCEL) {
			// The flags are cleared only after all detectors have seen this event. A fling or tap
			// that the GestureDetector reports on the final ACTION_UP of a pinch is therefore
			// still suppressed.
			scaleGesture = false;
			twoFingerGesture = false;
		}

		// Unlike the flag reset, onTouchEnd fires for any ACTION_UP or ACTION_CANCEL without
		// checking the pointer count.
		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			MapGestureListener listener = gestureListener.get();
			if (listener != null) {
				listener.onTouchEnd();
			}
		}
		return result;
	}

	public void setGestureListener(MapGestureListener gestureListener) {
		this.gestureListener.set(gestureListener);
	}

	public void destroy() {
		// Requires setRenderer to have been called first, since renderer is assigned nowhere else.
		renderer.onDestroy();
	}

	@Override
	public boolean onRotate(float angle) {
		MapGestureListener listener = gestureListener.get();
		if (listener != null) {
			listener.onRotate(angle);
			return true;
		}
		return false;
	}

	@Override
	public void onRotateEnd() {
		MapGestureListener listener = gestureListener.get();
		if (listener != null) {
			listener.onRotateEnd();
		}
	}

	@Override
	public boolean onScaleBegin() {
		// The flag is raised before the listener is checked, so single-finger callbacks are muted
		// even when no listener is set. The start is reported as onDown2, like a fresh
		// single-finger press.
		scaleGesture = true;
		MapGestureListener listener = gestureListener.get();
		if (listener != null) {
			listener.onDown2();
			return true;
		}
		return false;
	}

	/**
	 * Receives every gesture this view recognises; x and y are view pixel coordinates taken from
	 * the MotionEvent.
	 */
	public interface MapGestureListener {

		public void onDown2();

		public void onFling2(int x, int y, float velocityX, float velocityY);

		public void onLongPress2(float x, float y);

		public void onScroll2(float distanceX, float distanceY);

		public void onZoom(float scale);

		public void onSingleTap(float x, float y);

		public void onRotate(float angle);

		public void onRotateEnd();

		public void onDoubleTap2(float x, float y);

		public void onTouchEnd();

		public void onScaleEnd();

	}

	@Override
	public boolean onGestureChange(TwoFingerGestureDetector detector) {
		final MapGestureListener listener = gestureListener.get();
		if (listener != null) {
			listener.onZoom(detector.getRotation());
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onGestureStart(TwoFingerGestureDetector detector) {
		// Same pattern as onScaleBegin: the flag is raised first, and the method returns false
		// only when no listener is set.
		twoFingerGesture = true;
		final MapGestureListener listener = gestureListener.get();
		if (listener != null) {
			listener.onDown2();
			return true;
		} else {
			return false;
		}

	}

	@Override
	public void onGestureEnd(TwoFingerGestureDetector detector) {
		final MapGestureListener listener = gestureListener.get();
		if (listener != null) {
			// A two-finger end is reported as onScaleEnd; the flags stay set until onTouchEvent
			// sees the last finger lift or a cancel.
			listener.onScaleEnd();
		}
	}
	
	@Override
	public void setRenderer(Renderer renderer) {
		// The cast reference is kept for destroy. Any other Renderer is refused before
		// GLSurfaceView is given it, so the surface never starts with a renderer of another type.
		if (renderer instanceof OpenGlMapRenderer) {
			this.renderer = (OpenGlMapRenderer) renderer;
			super.setRenderer(renderer);
		} else {
			throw new IllegalArgumentException("Renderer must be an instanceof OpenGlMapRenderer.");
		}
	}
}
