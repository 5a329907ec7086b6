/*
 * Exposes the root RelativeLayout of a media-controller layout through the ViewBinding contract,
 * so code that only needs the top view can treat it like any other binding. The private
 * constructor takes the root first and then the layout's child views, from the seek bar and time
 * labels to the action buttons and autofit views. getRoot hands back that first argument
 * unchanged.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitLayout;
import me.grantland.widget.AutofitTextView;

public final class ReplyAnnotationMediaControllerBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * The root given here is what getRoot returns for the life of the binding. Every child argument
    * is annotated non-null, so a caller has to have found each one before constructing.
    */
   private ReplyAnnotationMediaControllerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow, @NonNull ImageButton buttonClose, @NonNull LinearLayout contentBottom, @NonNull SeekBar progressBar, @NonNull ImageView screenArrow, @NonNull ImageView screenMask, @NonNull TextView timeCurrent, @NonNull TextView timeSeparator, @NonNull TextView timeTotal, @NonNull TextView timeLivestream, @NonNull TextView timeScreen, @NonNull ImageButton buttonContentAction, @NonNull RelativeLayout contentRoot, @NonNull TextView holderSeparator, @NonNull ImageView mediaReconnect, @NonNull ImageButton actionRepeatToggle, @NonNull AutofitTextView autofitTextView, @NonNull ImageView itemSnapshot, @NonNull AutofitLayout autofitlayout, @NonNull ImageButton mediaRefresh, @NonNull ImageButton mediaButton) {
      this.rootView = rootView;}

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

}
