/*
 * Wraps the LinearLayout root of an annotation search item and returns it from getRoot(); the
 * annotation RecyclerView and the topics label are constructor arguments only.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListSearchAnnontationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so an instance can only be built inside this class, and only rootView is kept from
   * the arguments.
   */
  private ListSearchAnnontationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView annotationList, @NonNull TextView topicsLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
