/*
 * A `TextView` that draws its text with a font file from the app assets. The `Typeface` is created
 * by the first instance and kept in a static field, which later instances reuse.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text label drawn with the bundled Garmin font.
 */
public class GarminFontLabel extends TextView {

	/**
	 * Null until the first label is constructed; shared by all instances afterwards.
	 */
	private static Typeface typeface;
	
	public GarminFontLabel(Context context) {
		this(context, null);
	}

	public GarminFontLabel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GarminFontLabel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadTypeface();
		setTypeface(typeface);
	}

	private void loadTypeface() {
		// The null check and the asset load run while holding the lock, so concurrent constructors
		// do not both create the typeface.
		synchronized(getClass()) {
			if(typeface == null) {
				Resources resources = getResources();
				AssetManager assets = resources.getAssets();
				typeface = Typeface.createFromAsset(assets, "fonts/DejaVuGarmin.ttf");
			}
		}
	}
	
	
}
