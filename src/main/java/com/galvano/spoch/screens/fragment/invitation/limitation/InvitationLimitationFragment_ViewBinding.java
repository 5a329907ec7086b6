/*
 * Wires four views of InvitationLimitationFragment's layout to its click handlers: three contact
 * buttons and a back label. Only listeners are attached and no fragment fields are set, so unbind
 * just clears its target reference and removes each listener.
 */
package com.galvano.spoch.screens.fragment.invitation.limitation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class InvitationLimitationFragment_ViewBinding implements Unbinder {
  private InvitationLimitationFragment target;

  /**
   * Each stored view exists only so unbind can detach its listener later.
   */
  private View viewContactEmail;

  private View viewContactLine;

  private View viewContactTwitter;

  private View viewBack;

  @UiThread
  public InvitationLimitationFragment_ViewBinding(final InvitationLimitationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_invitation_contact_email, "method 'onContactUs'");
    viewContactEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three contact handlers receive the clicked view, while moveBack is called with no
        // arguments.
        target.onContactUs(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_invitation_contact_line, "method 'onContactLine'");
    viewContactLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_invitation_contact_twitter, "method 'onContactTwitter'");
    viewContactTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactTwitter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_invitemember_limitation_back, "method 'moveBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that captured the fragment, so these
    // views no longer refer to it.
    viewContactEmail.setOnClickListener(null);
    viewContactEmail = null;
    viewContactLine.setOnClickListener(null);
    viewContactLine = null;
    viewContactTwitter.setOnClickListener(null);
    viewContactTwitter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
