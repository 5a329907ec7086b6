/*
 * Connects AcceptanceFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and wires the join and decline views to joinToTeam
 * and declineToJoinTeam. unbind reverses this by nulling those fields and removing both click
 * listeners, and it may be called only once.
 */
package com.galvano.spoch.screens.fragment.invitation.acceptance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptanceFragment_ViewBinding implements Unbinder {
  private AcceptanceFragment target;

  /**
   * Kept only so unbind can remove the listener from the join view; viewDecline plays the same
   * role for the decline view.
   */
  private View viewJoin;

  private View viewDecline;

  @UiThread
  public AcceptanceFragment_ViewBinding(final AcceptanceFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception whose message uses the
    // quoted field description.
    target.mTeamPictureOfInviter = Utils.findRequiredViewAsType(source, R.id.imageview_acceptance_team_picture_of_inviter, "field 'mTeamPictureOfInviter'", ImageView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.textview_acceptance_team_name, "field 'mTeamName'", TextView.class);
    target.mInviterName = Utils.findRequiredViewAsType(source, R.id.textview_acceptance_inviter_name, "field 'mInviterName'", TextView.class);
    target.mInviterPicture = Utils.findRequiredViewAsType(source, R.id.imageview_acceptance_inviter_picture, "field 'mInviterPicture'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.button_acceptance_join, "field 'mAcceptButton' and method 'joinToTeam'");
    target.mAcceptButton = view;
    viewJoin = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not call
    // joinToTeam twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinToTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_acceptance_dont_join, "field 'mDeclineButton' and method 'declineToJoinTeam'");
    target.mDeclineButton = view;
    viewDecline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declineToJoinTeam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptanceFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamPictureOfInviter = null;
    target.mTeamName = null;
    target.mInviterName = null;
    target.mInviterPicture = null;
    target.mAcceptButton = null;
    target.mDeclineButton = null;

    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewDecline.setOnClickListener(null);
    viewDecline = null;
  }
}
