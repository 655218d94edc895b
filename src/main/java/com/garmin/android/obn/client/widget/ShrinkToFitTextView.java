package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;

/**
 * TextView that reduces its text size until the text fits within the
 * available width and height and, when maxLines is set, within that number
 * of lines. The smallest size tried is a percentage of the height available
 * per line. With end ellipsizing, text past the last allowed line is
 * ellipsized.
 */
public class ShrinkToFitTextView extends TextView {

	/**
	 * Default value for maxTextSize when the attribute is not declared in
	 * the xml.
	 */
	private final static float DEFAULT_MAX_TEXT_SIZE = Integer.MAX_VALUE;

	/**
	 * The maximum number of lines that the text view can hold.
	 *
	 * Unbounded when zero or negative.
	 */
	private int maxLines;

	/**
	 * Default value of the min text size percentage.
	 */
	private static final int DEFAULT_MIN_TEXT_SIZE_PERCENT = 1;

	/**
	 * Minimum text size, as a percentage of the height available per line:
	 * minimum text size = available height / lines * minPercent / 100
	 */
	private final int minPercent;

	/**
	 * Maximum text size.
	 */
	private float maxTextSize;

	/**
	 * Text set before the first measure, applied in onLayout once the size is known.
	 */
	private CharSequence pendingText;

	public ShrinkToFitTextView(Context context) {
		this(context, null);
	}


	public ShrinkToFitTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShrinkToFitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.getResources().obtainAttributes(
				attrs, AppResources.StyleableRes.ShrinkToFitTextView);
		int percent = a.getInt(AppResources.StyleableRes.ShrinkToFitTextView_minTextSizePercent, DEFAULT_MIN_TEXT_SIZE_PERCENT);
		// Clamped to 1 to 100; zero or negative falls back to 1 percent.
		if (percent > 100) { 
			percent = 100;
		} else if (percent <= 0) {
			percent = DEFAULT_MIN_TEXT_SIZE_PERCENT;
		}
		minPercent = percent;
		// Without the attribute, Integer.MAX_VALUE leaves the view height as the only cap.
		maxTextSize = a.getDimensionPixelSize(
				AppResources.StyleableRes.ShrinkToFitTextView_maxTextSize, (int)DEFAULT_MAX_TEXT_SIZE);

				a.recycle();

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// fire requested text (computation) that need to be done after the layout of the view 
		if (pendingText != null) {
			// Goes back through setText so the fit runs against the measured size.
			setText(this.pendingText);
			pendingText = null;
		}
	}

	@Override
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
		super.setMaxLines(maxLines);

		// Refit the current text to the new line limit
		setText(getText());
	}

	@Override
	public void setTextSize(float size) {
		// Ignored; the text size is chosen in setText.
	}

	@Override
	@SuppressWarnings("deprecation")
	public void setText(CharSequence text, BufferType type) {
		if (text == null || text.length() == 0) {
			super.setText(text, type);
			return;
		}

		// if we was called before this view as computed its size, we delay the text computation
		if (getMeasuredWidth() == 0) {
			this.pendingText = text;
			// Shows empty text until layout, so no fit is attempted at zero width.
			super.setText("", type);
			return;
		}

		int lines = (this.maxLines <= 0) ? Integer.MAX_VALUE : this.maxLines;

		// Height available for the text
		int viewHeight_minusPadding = (getHeight() - getPaddingTop() - getPaddingBottom());

		// Integer math: 200 px, 2 lines, 10 percent gives 200 / 2 * 10 / 100 = 10 px. With
		// unbounded lines, 200 / MAX_VALUE is 0, so there is no minimum.
		int minTextSize = (viewHeight_minusPadding / lines * minPercent) / 100;

		// cap the maxTextSize to fit into the whole view
		int maxTextSize = (int) Math.min(viewHeight_minusPadding, this.maxTextSize);

		// first verify the text fit at it's larger font...
		TextPaint tp = new TextPaint(getPaint());
		int availableSpace = (getWidth() - getPaddingLeft() - getPaddingRight());
		int size = maxTextSize;
		
		// keeps the last layout that did not fit; rebuilt at the final size before ellipsizing
		Layout layout = null;
		// Steps down 1 px at a time from the cap. If nothing fits, size ends one below
		// minTextSize.
		while (size >= minTextSize) {
			// set the text paint to the test size
			tp.setTextSize(size);

			// that create a layout, and get number of lines and height
			// text size
			StaticLayout testLayout = new StaticLayout(text, tp, availableSpace,
					Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

			// if the lines and the height fit, use this size
			int computedLinesSize = testLayout.getLineCount();
			int computedHeight = testLayout.getHeight();
			// Leaves room for the descent below the last line.
			if (computedLinesSize <= lines && computedHeight <= viewHeight_minusPadding - tp.descent()) {
				break;
			}

			// not fit, reduce the size
			size--;
			// Holds the last oversized attempt, so it stays null when the first size fits.
			layout = testLayout;
		}

		// size used for ellipsizing and for the displayed text
		float finalTextSize = size;
		tp.setTextSize(finalTextSize);
		
		String text2Display = text.toString();


		// if we must display ellipsis at the end and the number of resulting line is too large, do so manually
		if (getEllipsize() == TextUtils.TruncateAt.END) {
			// keep the lines before the last allowed one and ellipsize the rest into a single line
			layout = new StaticLayout(text, tp, availableSpace,
					Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
			if (this.maxLines > 0 && layout.getLineCount() > this.maxLines) {
				
				String lastLines_unrippeledText = "";
				for (int i=0; i < this.maxLines - 1; i++) {
					lastLines_unrippeledText = lastLines_unrippeledText.concat(text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString());
				}

				int indexOfFirstSkippedCharacter = layout.getLineStart(this.maxLines - 1);
				CharSequence lineToRipple = text.subSequence(indexOfFirstSkippedCharacter, text.length());
				
				lastLines_unrippeledText = lastLines_unrippeledText.concat(TextUtils.ellipsize(lineToRipple, tp, availableSpace, TextUtils.TruncateAt.END).toString());
				text2Display = lastLines_unrippeledText;
			}
		}

		// The two-argument overload is not overridden, so this applies the size while the
		// one-argument setTextSize stays ignored.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
		super.setText(text2Display, type);

	}


}
