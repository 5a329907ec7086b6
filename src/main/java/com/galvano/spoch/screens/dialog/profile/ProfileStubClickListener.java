/*
 * Click listener keyed by an integer kind; each constructor only records the kind, and the ones
 * taking an adapter fix it at 0 or 2 without keeping their arguments. onClick branches on kind but
 * takes no action on the clicked view for any value, and the three private handler methods do
 * nothing.
 */
package com.galvano.spoch.screens.dialog.profile;

import android.view.View;

import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.screens.fragment.editvideo.editmode.TagAnnotationsAdapter;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationsPreviewViewHolder;

public final class ProfileStubClickListener implements View.OnClickListener {

  public final int kind; // 0 - ProfileAdapter; 2 - TagAnnotationsAdapter;

  public ProfileStubClickListener(int kind) {
    this.kind = kind;
  }

  public ProfileStubClickListener(ProfileAdapter profileAdapter) {
    this.kind = 0;
  }

  public ProfileStubClickListener(TagAnnotationsAdapter tagAnnotationsAdapter, TagBase tagBase) {
    this.kind = 2;
  }

  private void handleProfileClick(final View view) {}

  private void handleTagClick(final View view) {}

  private void handlePreviewClick(final View view) {}

  @Override
  public void onClick(final View view) {
    switch (this.kind) {
      case 0:
      case 1:
      case 2: {
        break;
      }
      default: {
        int viewType = ThreadAnnotationsPreviewViewHolder.defaultViewType;
        break;
      }
    }
  }

}
