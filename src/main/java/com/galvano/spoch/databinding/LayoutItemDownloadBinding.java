/*
 * Binds the ConstraintLayout root of a download list item and exposes one child, placeholder, as a
 * public final field. The private constructor fixes both references, so a binding never switches
 * to other views. getRoot returns the root given there, typed as ConstraintLayout so callers need
 * no cast.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.views.DownloadingView;

public final class LayoutItemDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View placeholder;

  private LayoutItemDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull CircleImageView thumbnail, @NonNull ConstraintLayout data,
      @NonNull RelativeLayout more, @NonNull LinearLayout moreOptions,
      @NonNull ConstraintLayout content, @NonNull RelativeLayout actions, @NonNull TextView title,
      @NonNull TextView threadId, @NonNull TextView threadFormat,
      @NonNull TextView threadResolution, @NonNull TextView threadSpeed,
      @NonNull TextView threadStatus, @NonNull DownloadingView progress, @NonNull TextView text,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
