/*
 * Keeps only the LinearLayout root of the room image dialog and returns it from getRoot. Its
 * private constructor takes twenty-six arguments: the root, ten LayoutImageColorBinding objects,
 * three LinearLayouts, nine LayoutRoomImageItemBinding objects and three TextViews. Only the root
 * is assigned to a field, so the nested binding objects are not held after construction and their
 * views must be reached through the root's view tree.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogRoomImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    
    private LayoutDialogRoomImageBinding(@NonNull LinearLayout rootView, @NonNull LayoutImageColorBinding imageOrange, @NonNull LayoutImageColorBinding imageYellow, @NonNull LayoutImageColorBinding imagePeach, @NonNull LayoutImageColorBinding imagePink, @NonNull LayoutImageColorBinding imageRed, @NonNull LayoutImageColorBinding imageTealGreen, @NonNull LayoutImageColorBinding imageViridianGreen, @NonNull LayoutImageColorBinding imagePaleSky, @NonNull LayoutImageColorBinding imageSkyBlue, @NonNull LayoutImageColorBinding imageVioletBlue, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LayoutRoomImageItemBinding deleteButton, @NonNull LayoutRoomImageItemBinding item99, @NonNull LayoutRoomImageItemBinding item1, @NonNull LayoutRoomImageItemBinding item2, @NonNull LayoutRoomImageItemBinding item3, @NonNull LayoutRoomImageItemBinding item4, @NonNull LayoutRoomImageItemBinding item5, @NonNull LayoutRoomImageItemBinding item6, @NonNull LayoutRoomImageItemBinding item7, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvLabel) {
        this.rootView = rootView;
    }



    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
