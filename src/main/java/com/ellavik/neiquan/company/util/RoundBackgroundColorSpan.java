/*
 * Span that replaces its text with the same text drawn in its own color over a rounded rectangle
 * in its own background color. getSize reserves the text width plus one text size of padding, and
 * draw fills exactly that space.
 */
package com.ellavik.neiquan.company.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

//圆角背景色文字
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the text width plus the text size, giving half a text size of padding on
        // each side. For example, 40px of text at a 20px size takes 60px.
        return (int) paint.measureText(text, start, end) + (int) paint.getTextSize();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        // Half the text size serves as both the side padding and the corner radius, which matches
        // the width that getSize reserved.
        float pad = paint.getTextSize() / 2;
        float width = paint.measureText(text, start, end) + pad * 2;
        paint.setColor(bgColor);
        // The rectangle runs the full line height, from top to bottom.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), pad, pad, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + pad, y, paint);
        // Restores the paint's color, because the same Paint goes on to draw the rest of the text.
        paint.setColor(color);
    }
}
