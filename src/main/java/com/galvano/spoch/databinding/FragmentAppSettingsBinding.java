package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for the app settings layout. Only the root and dividerView are stored as fields,
 * although the constructor receives the full set of views.
 */
public final class FragmentAppSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    private FragmentAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headerLayout, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull TextView descriptionText,
                                       @NonNull SwitchMaterial settingSwitch, @NonNull View dividerView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
