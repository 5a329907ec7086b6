/*
 * Binds a view hierarchy the caller has already inflated, resolving its children into final, typed
 * references. bind checks each required child id in order inside a labeled block. The first null
 * throws a NullPointerException naming that id's resource. Every lookup is checked, so a
 * successful bind leaves every field non-null, and getRoot returns the passed view cast to
 * ConstraintLayout.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;

public final class FragmentTeamSelectionEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Field names differ from the ids that fill them, for example contactText from title_text_06a0
   * and expandButton from button_layout, so match on ids when editing the layout.
   */
  private FragmentTeamSelectionEmptyLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout expandButton, @NonNull ConstraintLayout detailsLayout,
      @NonNull AppCompatImageView expandIcon, @NonNull AppCompatTextView contactText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView helpText,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView descriptionText) {
    this.rootLayout = rootLayout;
    this.expandButton = expandButton;
    this.detailsLayout = detailsLayout;
    this.expandIcon = expandIcon;
    this.contactText = contactText;
    this.subtitleText = subtitleText;
    this.helpText = helpText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * bind creates no views: rootView must already be inflated, and its root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups pass.
   */
  public static FragmentTeamSelectionEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup breaks out of this block on null, leaving id set to the failing view's
    // id for the message below.
    missingId: {
      id = R.id.button_layout;
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.icon_image_02cc;
      AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.title_text_06a0;
      AppCompatTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // The local variable read here is named subcontactText, and the constructor stores it in the
      // subtitleText field.
      id = R.id.subtitle_text;
      AppCompatTextView subcontactText = ViewBindings.findChildViewById(rootView, id);
      if (subcontactText == null) {
        break missingId;
      }

      id = R.id.hint_text_06af;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.action_text_06b0;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The description_text id fills descriptionText here; in the tag-set details binding the
      // same id name fills subtitleText.
      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // From contactText onward every argument is an AppCompatTextView, so the argument order
      // alone maps each id to its field, and a mistake in that order would still compile.
      return new FragmentTeamSelectionEmptyLayoutBinding((ConstraintLayout) rootView, expandButton,
          detailsLayout, expandIcon, contactText, subcontactText, helpText, actionText, footerText,
          descriptionText);
    }
    // Reached only after a break; getResourceName turns the failing id into its package:type/entry
    // name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
