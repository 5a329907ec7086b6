package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

/**
 * emptyLayout is a nested binding for an included layout, not a plain view, so its children
 * are reached through that binding.
 */
public final class NewFragmentTeamSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentTeamSelectionEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerViewWithEmptyView teamRecyclerView;

  private NewFragmentTeamSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentTeamSelectionEmptyLayoutBinding emptyLayout,
      @NonNull RecyclerViewWithEmptyView teamRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.teamRecyclerView = teamRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: the caller must attach the returned root to parent itself.
    View root = inflater.inflate(R.layout.new_fragment_team_selection, parent, false);
    int id = 2131362664;
    View emptyLayout = ViewBindings.findChildViewById(root, 2131362664);
    if (emptyLayout != null) {
      // The included layout is bound before teamRecyclerView is looked up, so bind runs even when the
      // list turns out to be missing.
      FragmentTeamSelectionEmptyLayoutBinding bindingEmptyLayout = FragmentTeamSelectionEmptyLayoutBinding.bind(emptyLayout);
      RecyclerViewWithEmptyView teamRecyclerView = ViewBindings.findChildViewById(root, 2131363013);
      if (teamRecyclerView != null) {
        return new NewFragmentTeamSelectionBinding((LinearLayout) root, bindingEmptyLayout,
            teamRecyclerView);
      }
      // id changes only after the list lookup fails; on success the method has already returned,
      // so id still names the first missing view.
      id = 2131363013;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
