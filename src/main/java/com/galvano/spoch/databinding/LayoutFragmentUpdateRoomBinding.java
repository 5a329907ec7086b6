/*
 * Keeps the root ConstraintLayout of a room-editing layout and one divider view, and returns the
 * root from getRoot.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentUpdateRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from dividerView2, the last constructor argument.
     */
    public final View dividerView;

    /**
     * Besides the root, only dividerView2 is kept. The other child views, among them two
     * EditTexts, a TableLayout and the close button, are accepted and then dropped.
     */
    private LayoutFragmentUpdateRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout container, @NonNull RelativeLayout container1, @NonNull RelativeLayout container2, @NonNull TextView labelText, @NonNull EditText nameEditText, @NonNull EditText descriptionEditText, @NonNull TextView libraryOnlyToggle, @NonNull TextView exploreFeedToggle, @NonNull TableLayout table, @NonNull TextView updateText, @NonNull View dividerView2) {
        this.rootView = rootView;
        this.dividerView = dividerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
