package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.spongycastle.jcajce.provider.symmetric.a;

/**
 * Binds an already inflated empty-state view rather than inflating one. All fields are non-null
 * after bind succeeds.
 */
public final class FragmentTeamSelectionEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * buttonLayout, actionText, footerText and descriptionText are taken but not kept. bind still
   * fails if any of them is absent.
   */
  private FragmentTeamSelectionEmptyLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout buttonLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView descriptionText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * rootView must already exist and be a ConstraintLayout. Lookups cover only its descendants, and
   * nothing is inflated or attached here.
   */
  public static FragmentTeamSelectionEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id first, so after a break id names the view that was missing.
    // Keep that order when adding views.
    missingId: {
      id = 2131362008;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362020;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362508;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363488;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363491;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363503;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363504;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131363513;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363570;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentTeamSelectionEmptyLayoutBinding((ConstraintLayout) rootView, buttonLayout,
          contentLayout, iconImage, titleText, subtitleText, hintText, actionText, footerText,
          descriptionText);
    }
    // This is reached only after a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    a.u("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
