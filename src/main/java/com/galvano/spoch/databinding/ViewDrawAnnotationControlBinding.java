/*
 * Wraps a LinearLayout root and exposes one child, anchorView, which may be null. The private
 * constructor takes the root and the layout's radio buttons, color group and containers. Several
 * of them, such as anchorShape, revealMenu and the two LinearLayoutCompat containers, are
 * annotated nullable.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.views.widgets.MultiRowsRadioGroup;

public final class ViewDrawAnnotationControlBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @Nullable
   public final View anchorView;

   private ViewDrawAnnotationControlBinding(@NonNull LinearLayout rootView, @NonNull RadioButton anchorCorner, @NonNull RadioButton anchorCornerAntiClockwise, @Nullable View anchorOrigin, @NonNull RadioButton anchorPoint, @NonNull RadioButton anchorPolygon, @Nullable FrameLayout anchorShape, @NonNull RadioButton dashedAntiClockwise, @NonNull RadioButton dashedClockwise, @NonNull RadioButton dashedRawline, @Nullable ScrollView revealMenu, @NonNull MultiRowsRadioGroup revealMenuColor, @Nullable LinearLayoutCompat seekbarContainer, @Nullable LinearLayoutCompat strokeContainer) {
      this.rootView = rootView;
      // anchorView is simply the anchorOrigin argument, so its nullability follows whatever the
      // caller passed.
      this.anchorView = anchorOrigin;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

}
