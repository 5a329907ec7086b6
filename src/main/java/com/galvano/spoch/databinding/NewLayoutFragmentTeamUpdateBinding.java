/*
 * Abstract data binding for a team-edit form, built on ViewDataBinding. inflate hands the layout
 * resource to inflateInternal, which produces the concrete subclass. The constructor forwards the
 * binding component, root and local field count to the superclass, then fills the public view
 * fields. Several of those fields are second names for views already held under another field. The
 * view model is held in a protected field; subclasses assign it through setViewModel, and
 * getViewModel reads it.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvano.spoch.R;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel;

public abstract class NewLayoutFragmentTeamUpdateBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static initializer rather than inline. It is the same constant for every
   * instance.
   */
  public static final int STABILITY;

  /**
   * Not final. The constructor does not assign it, so it starts as null; setViewModel sets it.
   */
  protected EditTeamViewModel mViewModel;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final TextView nameInputError;

  @NonNull
  public final LinearLayout linerDivder;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View nameInputDeviderTop;

  @NonNull
  public final TextView descriptionInputError;

  @NonNull
  public final TextView nameInputDeviderBottom;

  @NonNull
  public final TextView descriptionInputDeviderBottom;

  @NonNull
  public final EditText shortNameInput;

  @NonNull
  public final SwitchMaterial publicSwitch;

  @NonNull
  public final View descriptionInputDeviderTop;

  @NonNull
  public final View bottomDivider;

  /**
   * The names EditTeamFragment reads: the header title, the cancel text, the team picture, the
   * public-toggle container and its label, and the view laid over the switch that asks for
   * confirmation before the flag changes.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View topDivider;

  static {
    // Runs once, when the class is initialized.
    STABILITY = 0;
  }

  /**
   * Public so that generated subclasses can call it. _localFieldCount is passed straight to
   * ViewDataBinding, which sizes its observed-field tracking from it.
   */
  public NewLayoutFragmentTeamUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull EditText nameInput, @NonNull EditText descriptionInput,
      @NonNull TextView nameInputError, @NonNull LinearLayout linerDivder,
      @NonNull ImageView avatarImage, @NonNull TextView nameLabel,
      @NonNull RelativeLayout nameContainer, @NonNull LinearLayout linerLabelUpdateTeam,
      @NonNull RelativeLayout descriptionContainer, @NonNull View nameInputDeviderTop,
      @NonNull TextView descriptionInputError, @NonNull TextView descriptionLabel,
      @NonNull TextView publicLabel, @NonNull TextView nameInputDeviderBottom,
      @NonNull TextView descriptionInputDeviderBottom, @NonNull EditText shortNameInput,
      @NonNull SwitchMaterial publicSwitch, @NonNull View descriptionInputDeviderTop,
      @NonNull View bottomDivider) {
    // Must come first, as Java requires, so the superclass sets up the root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.nameInputError = nameInputError;
    this.linerDivder = linerDivder;
    this.avatarImage = avatarImage;
    this.nameInputDeviderTop = nameInputDeviderTop;
    this.descriptionInputError = descriptionInputError;
    this.nameInputDeviderBottom = nameInputDeviderBottom;
    this.descriptionInputDeviderBottom = descriptionInputDeviderBottom;
    this.shortNameInput = shortNameInput;
    this.publicSwitch = publicSwitch;
    this.descriptionInputDeviderTop = descriptionInputDeviderTop;
    this.bottomDivider = bottomDivider;
    // From here on, fields take views under different names: subtitle gets nameLabel, errorText
    // gets descriptionLabel, container gets descriptionContainer, and titleLabel gets publicLabel.
    this.subtitle = nameLabel;
    this.errorText = descriptionLabel;
    // avatar and avatarImage now refer to the same ImageView, so a change made through one is
    // visible through the other.
    this.avatar = avatarImage;
    this.container = descriptionContainer;
    this.titleLabel = publicLabel;
    // topDivider is the same View as descriptionInputDeviderTop.
    this.topDivider = descriptionInputDeviderTop;
  }

  /**
   * Abstract, so each concrete subclass decides how the view model is stored and how bound views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable EditTeamViewModel viewModel);

  @Nullable
  public EditTeamViewModel getViewModel() {
    // Returns the field directly, with no fallback.
    return mViewModel;
  }

  @NonNull
  public static NewLayoutFragmentTeamUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the binding component, so the default component is used. The returned binding
    // is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_layout_fragment_team_update, root, attachToRoot, null);
  }
}
