/*
 * Lays out callout text and the rounded box drawn behind it. createCalloutLayout builds a
 * StaticLayout whose text color contrasts with the fill color and whose alignment depends on
 * whether the text fits on one line. computeCallRect then sizes a bottom-anchored box from that
 * layout's height and line count, returning the rectangle together with its corner radius.
 */
package com.galvano.spoch.utils.helper;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.views.shapes.SizeF;

public class CalloutShapeHelper {
    public static class CallRectResp {
        public CallRectResp(RectF rect, float radius) {
            this.rect = rect;
            this.radius = radius;
        }

        public final RectF rect;
        public final float radius;
    }

    public static CallRectResp computeCallRect(SizeF areaSize, StaticLayout layout) {
        int textHeight = layout.getHeight();

        // Multi-line text uses a different corner-radius dimension from text with one line or
        // none.
        float radius = layout.getLineCount() >= 2
                ? SpochApplication.getInstance().getResources().getDimensionPixelSize(2131166032)
                : SpochApplication.getInstance().getResources().getDimensionPixelSize(2131166033);
        // The box spans the full width and rises from the bottom by the text height plus one
        // radius above and below; area 300x200, text height 40 and radius 8 give a top of
        // 200-40-16=144.
        RectF callRect = new RectF(
                0,
                areaSize.height - textHeight - 2 * radius,
                areaSize.width,
                areaSize.height
        );

        return new CallRectResp(callRect, radius);
    }

    public static StaticLayout createCalloutLayout(int width, int color, int textSize, String content) {
        float DEFAULT_TEXT_SIZE = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize,
                SpochApplication.getInstance().getResources().getDisplayMetrics());

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DEFAULT_TEXT_SIZE);
        int textColor;

        // Yellow #FFFE00 and white fills get black text; every other fill gets white text.
        if (color == Color.parseColor("#FFFE00")) {
            textColor = Color.parseColor("#000000");
        } else if (color == Color.parseColor("#FFFFFF")) {
            textColor = Color.parseColor("#000000");
        } else {
            textColor = Color.parseColor("#FFFFFF");
        }

        textPaint.setColor(textColor);
        Layout.Alignment alignment;
        // Text is centered only when the whole string measures within width on one line; longer
        // text wraps start-aligned.
        if (textPaint.measureText(content) <= width) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }

        // One-element indent arrays put the same inset on every line, because StaticLayout reuses
        // the last entry for lines past the end of the array.
        int[] leftIndents = {SpochApplication.getInstance().getResources().getDimensionPixelSize(2131166030)};
        int[] rightIndents = {SpochApplication.getInstance().getResources().getDimensionPixelSize(2131166030)};
        return StaticLayout.Builder.obtain(content, 0, content.length(), textPaint, width)
                .setAlignment(alignment)
                .setLineSpacing(0, 1)
                .setIncludePad(true)
                .setIndents(leftIndents, rightIndents)
                .build();
    }
}
