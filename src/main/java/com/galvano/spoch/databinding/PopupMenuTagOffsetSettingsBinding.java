/*
 * Exposes three plain views of a RelativeLayout-rooted popup, headerView, footerView and
 * separatorView, through ViewBinding. The private constructor also receives text views, a
 * RecyclerView, a SwitchMaterial and two ConstraintLayouts but stores only those three, and
 * getRoot returns null.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

@SuppressWarnings("ALL")
public final class PopupMenuTagOffsetSettingsBinding implements ViewBinding {
    public final View headerView;
    public final View footerView;
    public final View separatorView;

    /**
     * Private; applyButton and cancelButton arrive as TextViews and are not retained.
     */
    private PopupMenuTagOffsetSettingsBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull TextView captionView,
            @NonNull TextView infoView,
            @NonNull View headerView,
            @NonNull View footerView,
            @NonNull TextView offsetTitleView,
            @NonNull ConstraintLayout offsetControlLayout,
            @NonNull TextView offsetValueView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwitchMaterial switchAutoLock,
            @NonNull ConstraintLayout content,
            @NonNull View separatorView,
            @NonNull TextView applyButton,
            @NonNull TextView cancelButton
    ) {
        this.headerView = headerView;
        this.footerView = footerView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
