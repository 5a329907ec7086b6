/*
 * Butter Knife binding for InvitationFragment: the constructor looks up each annotated view in the
 * inflated layout, assigns it to the fragment's fields and attaches debounced click listeners that
 * call the fragment's @OnClick methods. Views that carry listeners are kept in fields so unbind
 * can detach them and null every bound field. Lookups use required-view helpers, so a missing id
 * or wrong view type fails at bind time rather than later. The share buttons get no listener here;
 * the fragment attaches those itself in showInviteUrl.
 */
package com.galvano.spoch.screens.fragment.invitation;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private InvitationFragment target;

  private View whatIsLimitView;

  private View teamHomeView;

  private View inviteUrlView;

  private View explainPermissionView;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment fragment, View source) {
    this.target = fragment;

    // The description strings are used only in the exception message when a view is missing.
    fragment.mBtnQrCode = Utils.findRequiredView(source, R.id.btn_qr_code, "field 'mBtnQrCode'");
    fragment.mBtnSendEmail = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'mBtnSendEmail'", Button.class);
    fragment.mBtnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'mBtnSendSms'", Button.class);

    fragment.mRoleSpinner = Utils.findRequiredViewAsType(source, R.id.role_select_spinner, "field 'mRoleSpinner'", Spinner.class);
    fragment.mLayoutContent = Utils.findRequiredView(source, R.id.layout_tv_content, "field 'mLayoutContent'");

    fragment.mLayoutMembers = Utils.findRequiredView(source, R.id.layout_tv_members, "field 'mLayoutMembers'");
    fragment.mTextCurrentMembers = Utils.findRequiredViewAsType(source, R.id.tv_current_members, "field 'mTextCurrentMembers'", TextView.class);
    fragment.mTextMembersLimit = Utils.findRequiredViewAsType(source, R.id.tv_members_limit, "field 'mTextMembersLimit'", TextView.class);

    fragment.mLayoutSupporters = Utils.findRequiredView(source, R.id.layout_tv_supporters, "field 'mLayoutSupporters'");
    fragment.mTextCurrentSupporters = Utils.findRequiredViewAsType(source, R.id.tv_current_supporters, "field 'mTextCurrentSupporters'", TextView.class);
    fragment.mTextSupportersLimit = Utils.findRequiredViewAsType(source, R.id.tv_supporters_limit, "field 'mTextSupportersLimit'", TextView.class);

    // tv_what_is_limit is both a bound field and a click target, so it is found once as a View and
    // then cast to TextView.
    View tv_what_is_limit = Utils.findRequiredView(source, R.id.tv_what_is_limit, "field 'mTextWhatIsLimit' and method 'onClickExplainLimitation'");
    fragment.mTextWhatIsLimit = Utils.castView(tv_what_is_limit, R.id.tv_what_is_limit, "field 'mTextWhatIsLimit'", TextView.class);
    this.whatIsLimitView = tv_what_is_limit;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap pushes only one
    // explanation fragment.
    tv_what_is_limit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClickExplainLimitation();
      }
    });

    View layout_action_team_home = Utils.findRequiredView(source, R.id.layout_action_team_home, "method 'moveToTeamHome'");
    this.teamHomeView = layout_action_team_home;
    layout_action_team_home.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.moveToTeamHome();
      }
    });
    // Tapping the invite URL text copies the stored link.
    View txt_invite_url = Utils.findRequiredView(source, R.id.txt_invite_url, "method 'copyToClipboard'");
    this.inviteUrlView = txt_invite_url;
    txt_invite_url.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.copyToClipboard();
      }
    });

    View txt_explain_permission = Utils.findRequiredView(source, R.id.txt_explain_permission, "method 'onClickExplainPermission'");
    this.explainPermissionView = txt_explain_permission;
    txt_explain_permission.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClickExplainPermission();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationFragment target = this.target;
    // A second unbind returns here, since target was cleared on the first.
    if (target == null) {
      return;
    }
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mBtnQrCode = null;
    target.mBtnSendEmail = null;
    target.mBtnSendSms = null;
    target.mRoleSpinner = null;
    target.mLayoutContent = null;
    target.mLayoutMembers = null;
    target.mTextCurrentMembers = null;
    target.mTextMembersLimit = null;
    target.mLayoutSupporters = null;
    target.mTextCurrentSupporters = null;
    target.mTextSupportersLimit = null;
    target.mTextWhatIsLimit = null;

    // Clearing listeners breaks the path from the views back to the fragment held by the anonymous
    // listeners.
    whatIsLimitView.setOnClickListener(null);
    whatIsLimitView = null;
    teamHomeView.setOnClickListener(null);
    teamHomeView = null;
    inviteUrlView.setOnClickListener(null);
    inviteUrlView = null;
    explainPermissionView.setOnClickListener(null);
    explainPermissionView = null;
  }
}
