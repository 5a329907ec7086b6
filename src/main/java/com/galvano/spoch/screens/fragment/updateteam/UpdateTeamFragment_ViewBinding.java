/*
 * Connects an UpdateTeamFragment to its inflated layout. It finds the goal, goal-date, name, cover
 * and save views by id, checks their types and assigns them to the fragment's fields. It also
 * attaches debounced click listeners for the goal date, the cover image and the cancel text. Only
 * views with a listener are kept in this object, because unbind needs them to remove those
 * listeners. The save view gets no listener here, since the fragment subscribes to its clicks
 * itself.
 */
package com.galvano.spoch.screens.fragment.updateteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class UpdateTeamFragment_ViewBinding implements Unbinder {
  private UpdateTeamFragment target;

  private View goalDateView;

  private View coverView;

  private View cancelView;

  @UiThread
  public UpdateTeamFragment_ViewBinding(final UpdateTeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and the field name is used in the error
    // when the id is missing or the type differs.
    target.mTextTeamGoal = Utils.findRequiredViewAsType(source, R.id.editext_updateteam_goal, "field 'mTextTeamGoal'", TextView.class);
    // A view that is both a field and a click source is looked up once and then cast, so one
    // lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.editext_updateteam_goaldate, "field 'mTextTeamGoalDate' and method 'onClickDate'");
    target.mTextTeamGoalDate = Utils.castView(view, R.id.editext_updateteam_goaldate, "field 'mTextTeamGoalDate'", TextView.class);
    goalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because the fragment's handlers each declare a View
        // parameter.
        target.onClickDate(v);
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.textview_updatetem_name, "field 'mTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_updateteam_cover, "field 'mImageCover' and method 'onImageClicked'");
    target.mImageCover = Utils.castView(view, R.id.imageview_updateteam_cover, "field 'mImageCover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClicked(v);
      }
    });
    // The save view is stored without a listener because UpdateTeamFragment attaches its own
    // throttled click stream to it.
    target.mSaveButton = Utils.findRequiredView(source, R.id.textview_updateteam_save, "field 'mSaveButton'");
    view = Utils.findRequiredView(source, R.id.textview_updateteam_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTeamFragment target = this.target;
    // A null target marks the bindings as released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTeamGoal = null;
    target.mTextTeamGoalDate = null;
    target.mTextName = null;
    target.mImageCover = null;
    target.mSaveButton = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    goalDateView.setOnClickListener(null);
    goalDateView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
