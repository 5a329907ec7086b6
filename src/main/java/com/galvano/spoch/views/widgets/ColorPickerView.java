/*
 * Vertical color strip picker: init stacks eight preset-color strips, an icon strip and a white
 * strip, each of equal weight. It captures the layout in a drawing cache. On touch down or move,
 * it samples the cached pixel at four fifths of the width and at the finger's height. It reports
 * the color to the registered listener only when that pixel equals an entry in colors. Lifting or
 * cancelling the touch calls onRelease.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.PixelUtil;

import java.util.ArrayList;

public class ColorPickerView extends LinearLayout {
    public final String[] presetColors = {
            "#FF0000",  //0
            "#FF00AC",  //1
            "#FF9300",  //2
            "#FFFE00",  //3
            "#0AC925",  //4
            "#00B9FF",  //5
            "#1522FE",  //6
            "#741DE2"   //7
    };

    /**
     * The presets followed by black and white, as boxed Integers; touch sampling accepts only
     * pixels equal to one of these values.
     */
    public final ArrayList colors = new ArrayList();
    public Bitmap drawingCache = null;

    public ColorPickerView(Context context) {
        super(context);

        init(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public final void init(Context c) {
        this.setOrientation(LinearLayout.VERTICAL);

        //투명요소 일단 넣어둔다
        this.setBackgroundColor(Color.parseColor("#01000000"));

        //drawing cache enable.. for capture
        this.setDrawingCacheEnabled(true);
        // This runs in the constructor, before layout gives the view a size, so the cache may
        // still be null; the touch handler rebuilds it in that case.
        this.buildDrawingCache();
        drawingCache = this.getDrawingCache();


        //first, set vector
        colors.clear();
        for (String s : presetColors) {
            colors.add(Color.parseColor(s));
        }
        colors.add(Color.parseColor("#000000"));
        colors.add(Color.parseColor("#FFFFFF"));

        //create all layouts
        boolean first = true;
        int margin = PixelUtil.dpToPx(c, 3);
        for (String s : presetColors) {

            //push layouts
            ImageView circle = new ImageView(c);
            circle.setScaleType(ImageView.ScaleType.FIT_XY);
            // A height of 0 with weight 1 splits the layout's height evenly across all ten strips.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            if (!first) {
                // The margin leaves a gap that shows the near-transparent background; pixels there
                // match no entry in colors and are ignored.
                layoutParam.setMargins(0, margin, 0, 0);
            }
            circle.setLayoutParams(layoutParam);
            circle.setBackgroundColor(Color.parseColor(s));

            addView(circle);

            //set touchListener
            super.setOnTouchListener(touchListener);

            first = false;
        }

        ImageView circle = new ImageView(c);
        circle.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        layoutParam.setMargins(0, margin, 0, 0);
        circle.setLayoutParams(layoutParam);
        circle.setBackgroundResource(R.drawable.ic_eye_64dp);
        addView(circle);

        ImageView circle1 = new ImageView(c);
        circle1.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        layoutParam1.setMargins(0, margin, 0, 0);
        circle1.setLayoutParams(layoutParam1);
        circle1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        addView(circle1);

    }

    public OnColorPickerTouchedListener listener = null;

    public interface OnColorPickerTouchedListener {
        void onColorPicked(float rawX, float rawY, int color);

        void onRelease();
    }

    public void setOnColorPickerTouched(OnColorPickerTouchedListener listener) {
        this.listener = listener;
    }

    public final View.OnTouchListener touchListener = new OnTouchListener() {
        public float rawX, rawY;


        // Always returns true, so this view keeps receiving the whole gesture, including the MOVE
        // and UP events that follow a DOWN.
        @Override public final boolean onTouch(View view, MotionEvent event) {
            final int action = event.getAction();

            // Screen coordinates go to the listener; local coordinates are used only to find the
            // pixel to sample.
            rawX = event.getRawX();
            rawY = event.getRawY();

            float x = (int) event.getX();
            float y = event.getY();

            View testView = ColorPickerView.this;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (drawingCache == null) {
                        testView.setDrawingCacheEnabled(true);
                        testView.buildDrawingCache();
                        drawingCache = testView.getDrawingCache();
                    }

                    if (drawingCache != null) {
                        // Scales the local y from view height to bitmap height, in case the cache
                        // size differs from the view's current size.
                        float y1 = y / ColorPickerView.this.getHeight() * drawingCache.getHeight();

                        // A drag can leave the view and give a negative y or one beyond the
                        // height; getPixel would throw for those, so they are skipped.
                        if (y1 >= 0 && y1 < drawingCache.getHeight()) {

                            // Samples at four fifths of the width rather than the middle of the
                            // strip.
                            int color = drawingCache.getPixel(drawingCache.getWidth() * 4 / 5, (int) y1);

                            // int is boxed to Integer here, and contains compares by value.
                            if (colors.contains(color)) {
                                if (listener != null)
                                    listener.onColorPicked(rawX, rawY, color);
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    if (listener != null)
                        listener.onRelease();
                    break;
            }

            return true;
        }
    };
}
