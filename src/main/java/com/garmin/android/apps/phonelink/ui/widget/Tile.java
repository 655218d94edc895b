/*
 * A vertical LinearLayout tile holding an icon and a label, inflated from a layout that subclasses
 * can swap through getLayout, which adds itself to a given parent row with a layout weight. bind
 * fills in the text, icon, click listener and tag. The listener and tag go to the inner
 * itemContainer view rather than the tile itself. Without a fixed height, onMeasure gives the
 * height the width's measure spec, which makes the tile square.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;

public class Tile extends LinearLayout {

	private ImageView imageView;
	private TextView nameView;

    /**
     * A value of 0 or less means no fixed height, so the tile is measured square.
     */
    private int fixedHeight;

	protected LinearLayout.LayoutParams tileParams;

	/**
	 * Only the four-argument constructor inflates the child layout and sets tileParams; this one
	 * and the next leave the child views and tileParams null.
	 */
	public Tile(Context context) {
		super(context);
	}

	public Tile(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Tile(Context context, LinearLayout layout, float weight) {
		this(context, layout, -1, weight);
	}
	
	public Tile(Context context, LinearLayout layout, int fixedHeight, float weight) {
		super(context);

		this.fixedHeight = fixedHeight;

        // A width of 0 with a weight lets the parent split its width among tiles by weight; the
        // height fills the parent unless a fixed height is given.
        tileParams = new LinearLayout.LayoutParams(0, fixedHeight <= 0 ? LayoutParams.MATCH_PARENT : fixedHeight, weight);
		setOrientation(LinearLayout.VERTICAL);

		addView(LayoutInflater.from(context).inflate(getLayout(), this, false));

		// tile image and name views
		imageView = (ImageView) findViewById(R.id.icon_view);
		nameView = (TextView) findViewById(R.id.label_view);

		setLayoutParams(tileParams);
		layout.addView(this);
	}

	protected int getLayout() {
		// tile layout
		return R.layout.badge_item;
	}
	
	public void bind(int title, int icon, OnClickListener listener, Object tag) {

		setText(getResources().getString(title));

		// Dividing the pixel dimension by density yields a value for setTextSize(float), which
		// reads it as sp; for example, 24 px at density 2 becomes 12.
		float textSize = getResources().getDimension(R.dimen.skin_textsize_small) / getResources().getDisplayMetrics().density;
		nameView.setTextSize(textSize);
		nameView.setMaxLines(1);
		nameView.setSingleLine(true);

		setImage(icon);
		
		
		getNameTextView().setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		setOnClickListener(listener);
		setTag(tag);
		
	}

    public void setNameTextAppearance(Context context, int resid) {
        nameView.setTextAppearance(context, resid);
    }
	
	public void bindWithVisibility(int title, int icon, OnClickListener listener, Object tag, boolean showFullOverlay) {
		bind(title, icon, listener, tag);
		
		if(showFullOverlay) {
			findViewById(R.id.icon_container).setVisibility(View.VISIBLE);
			findViewById(R.id.footer_layout).setVisibility(View.GONE);
		}
	}
	
	public TextView getNameTextView() {
		return nameView;
	}
	
	public ImageView getmImageView() {
		return imageView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, an exact width spec of 300 px is also used as the height, so the tile
		// measures 300x300.
		super.onMeasure(widthMeasureSpec, fixedHeight <= 0 ? widthMeasureSpec : heightMeasureSpec);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (!enabled) {
			setFocusableInTouchMode(enabled);
			setAlpha(0.4f);
		}
	}

	public void setImage(int drawable) {
		((ImageView) imageView).setImageDrawable(getResources().getDrawable(drawable));
	}

	public void setMargin(int margin) {
		int dps = margin;
		// Converts dp to pixels; for example, 8 at density 2 gives a 16 px margin on every side.
		int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics());
		tileParams.setMargins(pixels, pixels, pixels, pixels);

		setLayoutParams(tileParams);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Routed to itemContainer, so clicks and tags belong to the inner view, not to this
		// LinearLayout.
		findViewById(R.id.itemContainer).setOnClickListener(listener);
	}

	@Override
	public void setTag(Object tag) {
		findViewById(R.id.itemContainer).setTag(tag);
	}

	public void setText(String text) {
		((TextView) nameView).setText(text);
	}

	/**
	 * The sp value is turned into whole pixels and then applied as pixels, so fractional results
	 * are truncated; for example, 14 sp at a scale of 2.0 gives 28 px.
	 */
	public void setTextSize(int textSize) {
		// Convert the sp to pixels
		int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());

		((TextView) nameView).setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
	}



}
