/*
 * Draws the first data set of its PieData as a pie starting at the top, with an optional centre
 * hole, a percentage on each slice, a one-line key and a corner description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Stand-in for MPAndroidChart's pie chart (not served by the registry), with the members the app
 * calls. It draws the first data set as slices proportional to the entry values, each in its
 * data set color, with the data set's slice gap, an optional hole in the middle, the share of
 * each slice written on it when the data set draws values, and the legend and description when
 * enabled. Touches reach the view only while touch is enabled.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean touchEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data != null ? data.getDataSet() : null;
        // With no data, this stub draws nothing, whereas MPAndroidChart writes its no-data text in
        // the view.
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float keyHeight = legend.isEnabled() && set.getLabel() != null ? textPaint.getTextSize() * 1.5f : 0f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - keyHeight;
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = set.getValueSum();
        float gapDegrees = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            float sweep = sum > 0f ? 360f * value / sum : 0f;
            if (sweep <= 0f) {
                continue;
            }
            slicePaint.setColor(set.getColor(i));
            float gap = sweep > gapDegrees ? gapDegrees : 0f;
            canvas.drawArc(oval, start + gap / 2f, sweep - gap, true, slicePaint);
            // This stub always writes each slice's share in percent and hides it when entry labels
            // are off; MPAndroidChart writes the raw value unless percent values are turned on,
            // and its entry-label switch does not hide values.
            if (set.isDrawValuesEnabled() && drawEntryLabels) {
                double middle = Math.toRadians(start + sweep / 2f);
                float r = drawHole ? radius * 0.75f : radius * 0.6f;
                canvas.drawText(Math.round(100f * value / sum) + "%", cx + (float) (r * Math.cos(middle)),
                        cy + (float) (r * Math.sin(middle)), textPaint);
            }
            start += sweep;
        }
        if (drawHole) {
            canvas.drawCircle(cx, cy, radius * 0.5f, holePaint);
        }
        if (keyHeight > 0f) {
            slicePaint.setColor(set.getColor(0));
            float keyTop = cy + radius + keyHeight / 4f;
            float size = textPaint.getTextSize();
            canvas.drawRect(cx - radius, keyTop, cx - radius + size, keyTop + size, slicePaint);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), cx - radius + size * 1.5f, keyTop + size, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
        }
    }
}
