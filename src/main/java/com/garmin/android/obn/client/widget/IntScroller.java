package com.garmin.android.obn.client.widget;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * This class encapsulates an int-based scroller. An IntScroller can be used to capture animated scrolling.
 * To capture scrolling, the user creates an IntScroller and calls either {@link #startScroll(int, int)}
 * or {@link #startScrollWithDuration(int, int, int)} to start the scroll, then calls {@link #computeOffset()}
 * to compute the current value for the time that has elapsed since the scroll started.
 */

public class IntScroller {

	/**
	 * Simple constructor.
	 */
	public IntScroller() {
		this.interpolator = new LinearInterpolator();
	}

	public void abortAnimation() {
		// Jumps to the end, and a following computeOffset returns false.
		this.current = this.finalValue;
		this.finished = true;
	}

	/**
	 * Call this when you want to know the new location. If it returns true,
	 * the animation is not yet finished.
	 */
	public boolean computeOffset() {
		if (this.finished) {
			return false;
		}

		// Elapsed time since the start, on the same animation clock that startScrollWithDuration
		// records.
		final int systemClock = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);

		if (systemClock < this.duration) {
			final float sc = systemClock * this.durationReciprocal;
			final float interpPosition = interpolator.getInterpolation(sc);

			// Linear example: start 100, delta 50, duration 1000 ms. After 400 ms the fraction is
			// 0.4 and current is 100 + 20 = 120.
			this.current = this.start + Math.round(interpPosition * this.delta);

			// Finishes early once the rounded value reaches the end.
			if (this.current == this.finalValue) {
				this.finished = true;
			}
		} else {
			this.current = this.finalValue;
			this.finished = true;
		}

		// Also true on the call that finishes, so the caller draws the final value once. Later
		// calls return false.
		return true;
	}

	/**
	 * Sets whether the scroll has finished.
	 * 
	 * @param current whether the scroll has finished
	 */
	public final void setFinished(boolean current) {
		this.finished = current;
	}
	
	/**
	 * @return The new location.
	 */
	public final int getCurrent() {
		return this.current;
	}

	/**
	 * @return How long the scroll should take, in milliseconds.
	 */
	public final int getDuration() {
		return this.duration;
	}

	/**
	 * @return The final location where the scroll should end.
	 */
	public final int getFinal() {
		return this.finalValue;
	}

	/**
	 * @return Whether the scroll has finished.
	 */
	public final boolean isFinished() {
		return this.finished;
	}

	/**
	 * Sets the end point for the scroll and recalculates the distance from the
	 * start value. The duration and the start value stay as they are, and the
	 * scroll is marked as not finished.
	 *
	 * @param newFinal New end point for a scroll
	 */
	public void setFinal(int newFinal) {
		this.finalValue = newFinal;
		// The start time is kept, so the remaining time covers the new distance from the original
		// start.
		this.delta = newFinal - this.start;
		this.finished = false;
	}
	
	/**
	 * Start scrolling with the default duration.
	 * 
	 * @param start Starting location of the scroll
	 * @param delta Distance to travel
	 */
	public void startScroll(int start, int delta) {
		this.startScrollWithDuration(start, delta, DEFAULT_DURATION);
	}

	/**
	 * Start scrolling with the given duration.
	 *
	 * @param start Starting location of the scroll
	 * @param delta Distance to travel
	 * @param duration Duration of the scroll in milliseconds
	 */
	public void startScrollWithDuration(int start, int delta, int duration) {
		this.finished = false;
		this.duration = duration;
		this.startTime = AnimationUtils.currentAnimationTimeMillis();
		this.start = start;
		this.finalValue = start + delta;
		this.delta = delta;
		// A duration of 0 gives an infinite reciprocal. The elapsed time is then never below the
		// duration, so computeOffset jumps straight to the final value.
		this.durationReciprocal = 1.0f / this.duration;
	}

	public int timePassed() {
		return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
	}

	/**
	 * The constant for the default value of the duration.
	 */
	private static final int DEFAULT_DURATION = 1000;
    
    /**
     * The variables which hold the interpolator and whether the scrolling has yet
     * to be finished.
     */
    private Interpolator interpolator;
    /**
     * Starts finished, so computeOffset returns false until a scroll is started.
     */
    private boolean finished = true;

    /**
     * These values hold start, the final and the current location.
     */
    private int start;
    private int finalValue;
    private int current;
    
    /**
     * The difference between the final and the start value.
     */
    private float delta;
    
    /**
     * The duration in milliseconds, how much time should the scrolling take.
     */
    private int duration;
    
    /**
     * The duration reciprocal, 1.0 divided by the duration.
     */
    private float durationReciprocal;
    
    /**
     * The time when the scrolling started.
     */
    private long startTime;
}
