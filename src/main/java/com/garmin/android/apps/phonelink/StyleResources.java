/*
 * Exposes the theme's styleable attribute array through a nested holder, so other code can read it
 * without naming R. Neither class can be instantiated, since both constructors are private.
 */
package com.garmin.android.apps.phonelink;

/**
 * Styleable attribute sets of the app theme: Garmin holds the accent colour (0), the collapse (1)
 * and the expand (2) drawables.
 */
public final class StyleResources {

    private StyleResources() {
    }

    public static final class Styleable {
        public static final int[] Garmin = R.styleable.Garmin;

        private Styleable() {
        }
    }
}
