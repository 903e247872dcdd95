/*
 * Text span that replaces its characters with one emoji glyph from an EmojiRasterizer. getSize
 * reads two values from the rasterizer's table, scales the glyph width so its height matches the
 * current font, and reports the font's own metrics. draw fills any background colour over the
 * width saved by the last getSize, then draws the glyph's two chars with the rasterizer's
 * typeface, so getSize must run before draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final EmojiRasterizer rasterizer;
    /**
     * Stays -1 until getSize stores the scaled width that draw uses for the background.
     */
    public short width = -1;
    public float scale = 1.0F;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Reused across draw calls so styled spans don't allocate a new TextPaint each time.
     */
    public TextPaint cachedPaint;

    public EmojiSpan(EmojiRasterizer rasterizer) {
        Checks.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        // The height is the distance from ascent to descent; for example, ascent -40 and descent
        // 10 give 50.
        float fontHeight = (float) Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0F;
        TableReader heightTable = this.rasterizer.getTable();
        int heightOffset = heightTable.offset(14);
        short defaultValue = 0;
        // The value in slot 14 serves as the glyph's reference height, and scale maps it onto the
        // font height; with a font height of 50 and a stored value of 100, scale is 0.5.
        this.scale = fontHeight / (heightOffset != 0
                ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position)
                : (short) 0);
        TableReader repeatedTable = this.rasterizer.getTable();
        int repeatedOffset = repeatedTable.offset(14);
        if (repeatedOffset != 0) {
            ((ByteBuffer) repeatedTable.buffer).getShort(repeatedOffset + repeatedTable.position);
        }
        TableReader widthTable = this.rasterizer.getTable();
        int widthOffset = widthTable.offset(12);
        // Slot 12 holds the unscaled width, which is multiplied by scale and truncated to a short.
        // A stored 120 at scale 0.5 gives a span 60 pixels wide, and a missing slot gives 0.
        short widthPx = this.width = (short) ((int) ((widthOffset != 0
                ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position)
                : defaultValue) * this.scale));
        // Copying the font's own metrics keeps the emoji from changing the line's height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.fontMetrics.ascent;
            fontMetricsInt.descent = this.fontMetrics.descent;
            fontMetricsInt.top = this.fontMetrics.top;
            fontMetricsInt.bottom = this.fontMetrics.bottom;
        }

        return widthPx;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int topForBackground, int y, int bottomForBackground, Paint paint) {
        TextPaint targetPaint = null;
        boolean useUpdatedDrawState = false;

        // When other character styles cover the range, a copy of the paint receives each style's
        // draw state, so their colour or background apply without changing the caller's paint.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Object[] characterStyles = spanned.getSpans(start, end, CharacterStyle.class);
            boolean emptyNoThisOnly = (characterStyles.length == 0 || (characterStyles.length == 1 && characterStyles[0] == this));
            if (!emptyNoThisOnly) {
                TextPaint temp = cachedPaint;
                if (temp == null) {
                    temp = new TextPaint();
                    cachedPaint = temp;
                }
                targetPaint = temp;
                targetPaint.set(paint);
                for (Object o : characterStyles) {
                    ((CharacterStyle) o).updateDrawState(targetPaint);
                }
                useUpdatedDrawState = true;
            }
        }

        // With no extra styles, the given paint is used directly, but only if it is a TextPaint,
        // since bgColor exists only there.
        if (!useUpdatedDrawState) {
            if (paint instanceof TextPaint) {
                targetPaint = (TextPaint) paint;
            } else {
                targetPaint = null;
            }
        }

        // Colour and style are switched to fill the background and then restored, so the glyph and
        // later text keep their original colour.
        if (targetPaint != null && targetPaint.bgColor != 0) {
            float right = x + (float) width;
            int previousColor = targetPaint.getColor();
            Paint.Style previousStyle = targetPaint.getStyle();
            targetPaint.setColor(targetPaint.bgColor);
            targetPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, topForBackground, right, bottomForBackground, targetPaint);
            targetPaint.setStyle(previousStyle);
            targetPaint.setColor(previousColor);
        }

        EmojiCompat.get();
        float drawY = (float) y;
        Paint paintForDraw = targetPaint != null ? targetPaint : paint;
        EmojiRasterizer rasterizerLocal = rasterizer;
        DrugstoreSortFilterBinding bindingDrugstore = rasterizerLocal.binding;
        Typeface emojiTypeface = (Typeface) bindingDrugstore.typeface;
        // The emoji typeface is set only for this drawText call, and the previous typeface is put
        // back afterwards.
        Typeface prevTypeface = paintForDraw.getTypeface();
        paintForDraw.setTypeface(emojiTypeface);
        // Each glyph takes two chars in the array, so offset 3 draws chars 6 and 7.
        int first = rasterizerLocal.offset * 2;
        int charCount = 2;
        canvas.drawText((char[]) bindingDrugstore.chars, first, charCount, x, drawY, paintForDraw);
        paintForDraw.setTypeface(prevTypeface);
    }
}
