/*
 * Keeps three views of the edit-thread dialog in public final fields: the root and two plain Views
 * named overlayview and backgroundview. The private constructor receives twenty-one arguments but
 * assigns only those three, so every other view is reached through the tree under rootView.
 * Because the root field is typed View, getRoot returns a plain View and callers must cast it to
 * use layout-specific methods.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogEditThreadDetailBinding implements ViewBinding {

    public final View rootView;

    public final View overlayview;

    public final View backgroundview;

    private LayoutDialogEditThreadDetailBinding(@NonNull View rootView, @NonNull ConstraintLayout editthreadLayout, @NonNull EditText createclubTitle, @NonNull ImageView threadImage, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout labelareaTags, @NonNull RelativeLayout relativeLayout, @NonNull ComposeView labelareaComposeView, @NonNull TextView tvTitleButton, @NonNull EditText roomTitle, @NonNull EditText hashTags, @NonNull TextView tvLabelTags, @NonNull TextView tvCloseButton, @NonNull TextView tvLabelTitle, @NonNull TextView chLengthTitle, @NonNull TextView tvThreadTitle, @NonNull TextView tvEdit, @NonNull View overlayview, @NonNull TextView tvDeleteDialogDesc, @NonNull View backgroundview, @NonNull TextView tvSeperator) {
        this.rootView = rootView;

        this.overlayview = overlayview;

        this.backgroundview = backgroundview;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
