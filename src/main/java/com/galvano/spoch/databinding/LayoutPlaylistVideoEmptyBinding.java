/*
 * Exposes the root LinearLayout of an empty-playlist layout through the ViewBinding interface; the
 * constructor receives two more child views, but only the root is stored, and getRoot returns it.
 */
package com.galvano.spoch.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlaylistVideoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPlaylistVideoEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playlistEditImage, @NonNull TextView playlistEditText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
