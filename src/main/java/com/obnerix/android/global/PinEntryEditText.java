/*
 * A PIN-entry EditText that draws its own row of fixed-width slots, one per allowed character,
 * instead of the normal text line. The constructor converts sizes to pixels, sets up four paints
 * and reads android:maxLength to set the slot count. onDraw splits the padded width into slots
 * and, for each one, draws a rounded box with the matching character centred in it. For password
 * input types it draws a hollow circle per slot and a filled dot where a character exists.
 */
package com.obnerix.android.global;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.obnerix.android.R;

import unnamed.ClickDispatcher;

/**
 * Sizes named in dp-like units are multiplied by display density in the constructor, so after
 * construction every float size field is in pixels.
 */
public final class PinEntryEditText extends AppCompatEditText {
	public static final int DEFAULT_STATE = 0;
	public float charSpacing = 8.0f;
	public float boxCount = 4.0f;
	public float bottomOffset = 12.0f;
	public TextPaint textPaint;
	public TextPaint maskPaint;
	public Paint borderPaint;
	public Paint backgroundPaint;
	public float unfocusedStrokeWidth = 1.0f;
	public float focusedStrokeWidth = 1.0f;
	public OnClickListener clickListener;
	public float[] charWidths = new float[4];

	public PinEntryEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		unfocusedStrokeWidth *= density;
		focusedStrokeWidth *= density;
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.density = density;
		textPaint.setStyle(Paint.Style.FILL);
		if (textPaint != null) textPaint.setTextSize(getTextSize());
		if (textPaint != null) textPaint.setColor(context.getColor(R.color.colorTextDark));
		maskPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setStyle(Paint.Style.STROKE);
		if (maskPaint != null) maskPaint.setTextSize(getTextSize());
		if (maskPaint != null) maskPaint.setStrokeWidth(2.0f);
		if (maskPaint != null) maskPaint.setColor(context.getColor(R.color.colorTextDark));
		borderPaint = new Paint(getPaint());
		borderPaint.setStyle(Paint.Style.STROKE);
		if (borderPaint != null) borderPaint.setStrokeWidth(unfocusedStrokeWidth);
		backgroundPaint = new Paint(getPaint());
		backgroundPaint.setStyle(Paint.Style.FILL);
		if (backgroundPaint != null) backgroundPaint.setColor(context.getColor(R.color.colorWhite));
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_selected}, // selected
				new int[]{android.R.attr.state_focused}, // focused
				new int[]{-android.R.attr.state_focused}, // unfocused
		};
		int[] colors = new int[]{
				Color.GREEN,
				Color.BLACK,
				Color.GRAY
		};
		new ColorStateList(states, colors);
		if (!isInEditMode()) {
			TypedValue typedValue = new TypedValue();
			context.getTheme().resolveAttribute(R.attr.colorControlActivated, typedValue, true);
			colors[0] = typedValue.data;
			context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
			colors[1] = typedValue.data;
			context.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
			colors[2] = typedValue.data;
		}
		// Clears the default EditText background so only the boxes drawn in onDraw are visible.
		setBackgroundResource(0);
		charSpacing *= density;
		bottomOffset *= density;
		// The box count follows android:maxLength, defaulting to 4. charWidths starts with one width
		// per box and is grown in onDraw when the text is longer.
		int attr = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) : 4;
		charWidths = new float[attr];
		boxCount = (float) attr;
		// Goes through super because this class's own setOnClickListener only stores the listener
		// in clickListener and never registers it with the view.
		super.setOnClickListener(new ClickDispatcher(6, this));
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Does not call super.onDraw, so the EditText's own text and cursor are never drawn; only
		// the slots below appear.
		int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
		// With negative spacing, gaps equal box width: 400 px over 4 boxes gives 400/7 ≈ 57.1
		// each. Otherwise spacing is subtracted first: with density 2 (spacing 16), (400 − 48)/4 =
		// 88.
		float boxWidth = charSpacing < 0.0f ? (float) availableWidth / (boxCount * 2.0f - 1.0f) : ((float) availableWidth - (charSpacing * (boxCount - 1.0f))) / boxCount;
		int charBottom = 0;
		int charRight = getPaddingLeft();
		int bottom = getHeight();
		CharSequence text = getText();
		int textLength = text.length();
		// getTextWidths needs one slot per measured character, so the array grows when the text is
		// longer than maxLength.
		if (charWidths.length < textLength) charWidths = new float[textLength];
		getPaint().getTextWidths(getText(), 0, textLength, charWidths);
		float textBottom;
		// Masking with 0xFFF keeps only the input class and variation bits. 129 is text password,
		// 225 is web password and 18 is numeric password.
		int inputType = getInputType() & 4095;
		boolean isPassword = inputType == 129 || inputType == 225 || inputType == 18;
		for (; (float) charBottom < boxCount; charBottom++) {
			// True only for the slot right after the last typed character. When the text fills
			// every slot, no slot gets the highlight colour.
			boolean isLastOrFirstEmpty = charBottom == textLength;
			boolean isFocused = isFocused();
			if (isFocused) {
				if (borderPaint != null) borderPaint.setStrokeWidth(focusedStrokeWidth);
				if (borderPaint != null) borderPaint.setColor(getContext().getColor(R.color.colorGreyLighter));
				if (isLastOrFirstEmpty && borderPaint != null)
					borderPaint.setColor(getContext().getColor(R.color.colorMainTheme));
			} else {
				if (borderPaint != null) borderPaint.setStrokeWidth(unfocusedStrokeWidth);
				if (borderPaint != null) borderPaint.setColor(getContext().getColor(R.color.colorGreyLighter));
			}
			// textBottom is the slot's left edge in pixels and charTop is its horizontal centre.
			textBottom = (float) charRight;
			float charTop = textBottom + boxWidth / 2.0f;
			float textY = (float) bottom - bottomOffset;
			if (isPassword) {
				// The mask paint strokes an outline circle in every slot. A filled dot is drawn
				// over it below when that slot holds a character.
				canvas.drawCircle(charTop, ((float) bottom - bottomOffset) / 2.0f, boxWidth / 8.0f, maskPaint);
			} else {
				// Box is inset 2 px top and bottom. The 20 px corner radius is not scaled by
				// density.
				RectF rectF = new RectF(textBottom, 2.0f, textBottom + boxWidth, (float) bottom - 2.0f);
				float radius = 20.0f;
				canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, radius, radius, backgroundPaint);
				canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, radius, radius, borderPaint);
			}
			CharSequence currentText = getText();
			if (currentText.length() > charBottom) {
				float charX;
				if (isPassword) {
					canvas.drawCircle(charTop, ((float) bottom - bottomOffset) / 2.0f, boxWidth / 8.0f, textPaint);
				} else {
					// Centres the glyph by shifting left by half its measured width.
					charX = charTop - charWidths[charBottom] / 2.0f;
					canvas.drawText(text, charBottom, charBottom + 1, charX, textY - 15.0f, textPaint);
				}
			}
			// The step is truncated to int, so rounding error accumulates across slots.
			if (charSpacing < 0.0f) charRight = charRight + (int) (boxWidth * 2.0f);
			else charRight = charRight + (int) (boxWidth + charSpacing);
		}
	}

	/**
	 * Passing null attrs makes the slot count fall back to 4.
	 */
	public PinEntryEditText(Context context) {
		this(context, null);
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_selected}, // selected
				new int[]{android.R.attr.state_focused}, // focused
				new int[]{-android.R.attr.state_focused}, // unfocused
		};
		int[] colors = new int[]{
				Color.GREEN,
				Color.BLACK,
				Color.GRAY
		};
		new ColorStateList(states, colors);
	}
}
