/*
 * A Button whose visibility follows its text: the platform's setText overloads end in the
 * overridden two-argument form, which hides the view when the text is null or empty.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A count badge on a tile. It shows only while it has text.
 */
public class BadgeButton extends Button {

    public BadgeButton(Context context) {
        super(context);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // GONE rather than INVISIBLE, so an empty badge takes up no space.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
