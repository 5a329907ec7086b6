/*
 * Bottom panel that lists video resolutions and slides in and out vertically. initView inflates
 * the panel, starts the adapter with an empty list, and wires list clicks and the cancel button to
 * listener objects that receive this view. The selected resolution is kept in the adapter, and
 * show and hide only animate translationY.
 */
package com.galvano.spoch.views.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.views.adapters.ResolutionSelectorAdapter;

import java.util.ArrayList;

public class VideoResolutionSelector extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    public ListView resolutionList;
    public TextView cancelButton;

    public ResolutionSelectorAdapter resolutionAdapter;

    public OnResolutionChangeListener resolutionChangeListener;

    public VideoResolutionSelector(Context context) {
        super(context);
        initView(context);
    }

    public VideoResolutionSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoResolutionSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setOnResolutionChangedListener(OnResolutionChangeListener listener) {
        resolutionChangeListener = listener;
    }

    /**
     * Stores the selection in the adapter and rebinds the rows so the selection mark moves at
     * once.
     */
    public void setSelectedResolution(String resolution) {
        resolutionAdapter.selectedResolution = resolution;
        resolutionAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("ConstantConditions")
    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.video_resolution_selector_layout,
                this, true);
        resolutionList = rootView.findViewById(R.id.videoResSelectorList);
        cancelButton = rootView.findViewById(R.id.videoResSelectorCancel);

        resolutionAdapter = new ResolutionSelectorAdapter(context, R.layout.video_resolution_list_item, new ArrayList());
        resolutionList.setAdapter(resolutionAdapter);
        resolutionList.setOnItemClickListener(new ResolutionItemClickListener(this));
        cancelButton.setOnClickListener(new RadioGroupClickListener(this, 1));
    }

    /**
     * Slides the panel down by its own height over 400 ms. Visibility is left as it is, so the
     * panel stays VISIBLE but is moved out of its bounds. Before layout getHeight() is 0, and the
     * animation moves nothing.
     */
    public final void hide() {
        float[] floats = new float[]{0, getHeight()};
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, floats);
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    public final void show() {
        // Made visible before animating, so the slide from one panel height below back to 0 can be
        // seen.
        setVisibility(View.VISIBLE);
        float[] floats = new float[]{getHeight(), 0};
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, floats);
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    /**
     * Callback for a chosen resolution string or a cancel.
     */
    public interface OnResolutionChangeListener {
        void onResolutionSelected(String resolution);

        void onCancel();
    }
}
