package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.spongycastle.jcajce.provider.symmetric.a;

public final class LayoutLocalVideosEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private LayoutLocalVideosEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent. parent may be null; when given, it only supplies layout
   * parameters.
   */
  public static LayoutLocalVideosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(2131558580, parent, false);
    // On a null result, a.u is called and null is returned, so callers must check for null.
    if (rootView == null) {
      a.u("rootView");
      return null;
    }

    // The cast assumes the layout root is a RelativeLayout. Any other root type throws
    // ClassCastException.
    return new LayoutLocalVideosEmptyBinding((RelativeLayout) rootView);
  }
}
