/*
 * Declares two plain constants, UI and PND, with no fields or methods.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

public enum LivetrackInitiatorEnum {
	UI, PND
}
