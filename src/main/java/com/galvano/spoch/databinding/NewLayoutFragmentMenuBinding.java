/*
 * View binding for a menu screen rooted at a ScrollView. The two-argument inflate inflates the
 * layout without attaching it, then finds each required child by ID in a fixed order. A labelled
 * block breaks out at the first view that is missing, and the code then throws an exception naming
 * that ID. When every view is found, the private constructor stores the root, the menu-item rows,
 * a nested header binding and six labels. The three-argument inflate builds on that and optionally
 * adds the root to the parent.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;

public final class NewLayoutFragmentMenuBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot. The cast in inflate requires the layout's root element
   * to be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout menuItemAbout;

  @NonNull
  public final LinearLayout menuItemFeedback;

  /**
   * A binding object rather than a View, produced by NewNavHeaderBinding.bind from the child that
   * inflate finds under R.id.nav_header_view.
   */
  @NonNull
  public final NewNavHeaderBinding navHeader;

  @NonNull
  public final LinearLayout menuItemHelp;

  @NonNull
  public final LinearLayout menuItemHome;

  @NonNull
  public final LinearLayout menuItemInvite;

  @NonNull
  public final LinearLayout menuItemLogout;

  @NonNull
  public final LinearLayout menuItemProfile;

  @NonNull
  public final LinearLayout menuItemRooms;

  @NonNull
  public final LinearLayout menuItemSupport;

  @NonNull
  public final LinearLayout menuItemTeams;

  @NonNull
  public final TextView labelHelp;

  @NonNull
  public final TextView labelHome;

  @NonNull
  public final TextView labelProfile;

  @NonNull
  public final TextView labelRooms;

  @NonNull
  public final TextView labelTeams;

  @NonNull
  public final TextView labelVersion;

  /**
   * icFeedback and icHelp are parameters but not fields. inflate still requires them, so their
   * absence throws even though this object does not expose them.
   */
  private NewLayoutFragmentMenuBinding(@NonNull ScrollView rootView, @NonNull ImageView icFeedback,
      @NonNull ImageView icHelp, @NonNull LinearLayout menuItemAbout,
      @NonNull LinearLayout menuItemFeedback, @NonNull NewNavHeaderBinding navHeader,
      @NonNull LinearLayout menuItemHelp, @NonNull LinearLayout menuItemHome,
      @NonNull LinearLayout menuItemInvite, @NonNull LinearLayout menuItemLogout,
      @NonNull LinearLayout menuItemProfile, @NonNull LinearLayout menuItemRooms,
      @NonNull LinearLayout menuItemSupport, @NonNull LinearLayout menuItemTeams,
      @NonNull TextView labelHelp, @NonNull TextView labelHome, @NonNull TextView labelProfile,
      @NonNull TextView labelRooms, @NonNull TextView labelTeams, @NonNull TextView labelVersion) {
    this.rootView = rootView;
    this.menuItemAbout = menuItemAbout;
    this.menuItemFeedback = menuItemFeedback;
    this.navHeader = navHeader;
    this.menuItemHelp = menuItemHelp;
    this.menuItemHome = menuItemHome;
    this.menuItemInvite = menuItemInvite;
    this.menuItemLogout = menuItemLogout;
    this.menuItemProfile = menuItemProfile;
    this.menuItemRooms = menuItemRooms;
    this.menuItemSupport = menuItemSupport;
    this.menuItemTeams = menuItemTeams;
    this.labelHelp = labelHelp;
    this.labelHome = labelHome;
    this.labelProfile = labelProfile;
    this.labelRooms = labelRooms;
    this.labelTeams = labelTeams;
    this.labelVersion = labelVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This method never returns null: it either returns a complete binding or throws. Lookups search
   * the inflated tree under root.
   */
  public static NewLayoutFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Because attachToRoot is false, parent only supplies layout parameters and root is not added
    // to it. A null parent is allowed.
    View root = inflater.inflate(R.layout.new_layout_fragment_menu, parent, false);
    // Each step assigns id before its lookup. After a break, id therefore still holds the ID that
    // failed, for example R.id.menu_item_help if that row is absent.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so the error names only the
      // first absent ID even if several are missing.
      id = R.id.ic_feedback;
      ImageView icFeedback = ViewBindings.findChildViewById(root, id);
      if (icFeedback == null) {
        break missingId;
      }
      id = R.id.ic_help;
      ImageView icHelp = ViewBindings.findChildViewById(root, id);
      if (icHelp == null) {
        break missingId;
      }
      id = R.id.menu_item_about;
      LinearLayout menuItemAbout = ViewBindings.findChildViewById(root, id);
      if (menuItemAbout == null) {
        break missingId;
      }
      id = R.id.menu_item_feedback;
      LinearLayout menuItemFeedback = ViewBindings.findChildViewById(root, id);
      if (menuItemFeedback == null) {
        break missingId;
      }
      id = R.id.nav_header_view;
      View navHeaderView = ViewBindings.findChildViewById(root, id);
      if (navHeaderView == null) {
        break missingId;
      }
      // bind runs before the remaining lookups. If a later view is missing, this header binding is
      // created and then dropped when the exception is thrown.
      NewNavHeaderBinding navHeader = NewNavHeaderBinding.bind(navHeaderView);
      id = R.id.menu_item_help;
      LinearLayout menuItemHelp = ViewBindings.findChildViewById(root, id);
      if (menuItemHelp == null) {
        break missingId;
      }
      id = R.id.menu_item_home;
      LinearLayout menuItemHome = ViewBindings.findChildViewById(root, id);
      if (menuItemHome == null) {
        break missingId;
      }
      id = R.id.menu_item_invite;
      LinearLayout menuItemInvite = ViewBindings.findChildViewById(root, id);
      if (menuItemInvite == null) {
        break missingId;
      }
      id = R.id.menu_item_logout;
      LinearLayout menuItemLogout = ViewBindings.findChildViewById(root, id);
      if (menuItemLogout == null) {
        break missingId;
      }
      id = R.id.menu_item_profile;
      LinearLayout menuItemProfile = ViewBindings.findChildViewById(root, id);
      if (menuItemProfile == null) {
        break missingId;
      }
      id = R.id.menu_item_rooms;
      LinearLayout menuItemRooms = ViewBindings.findChildViewById(root, id);
      if (menuItemRooms == null) {
        break missingId;
      }
      id = R.id.menu_item_support;
      LinearLayout menuItemSupport = ViewBindings.findChildViewById(root, id);
      if (menuItemSupport == null) {
        break missingId;
      }
      id = R.id.menu_item_teams;
      LinearLayout menuItemTeams = ViewBindings.findChildViewById(root, id);
      if (menuItemTeams == null) {
        break missingId;
      }
      // Each TextView field takes the view found under the ID on its line, not an ID matching the
      // field's name. For example, labelHelp holds R.id.tv_contact, labelHome holds
      // R.id.tv_feedback, and so on through labelVersion with R.id.tv_room.
      id = R.id.tv_contact;
      TextView labelHelp = ViewBindings.findChildViewById(root, id);
      if (labelHelp == null) {
        break missingId;
      }
      id = R.id.tv_feedback;
      TextView labelHome = ViewBindings.findChildViewById(root, id);
      if (labelHome == null) {
        break missingId;
      }
      id = R.id.tv_help;
      TextView labelProfile = ViewBindings.findChildViewById(root, id);
      if (labelProfile == null) {
        break missingId;
      }
      id = R.id.tv_home;
      TextView labelRooms = ViewBindings.findChildViewById(root, id);
      if (labelRooms == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      TextView labelTeams = ViewBindings.findChildViewById(root, id);
      if (labelTeams == null) {
        break missingId;
      }
      id = R.id.tv_room;
      TextView labelVersion = ViewBindings.findChildViewById(root, id);
      if (labelVersion == null) {
        break missingId;
      }
      // Reached only after all eighteen lookups succeed. The argument order must match the
      // constructor exactly.
      return new NewLayoutFragmentMenuBinding((ScrollView) root, icFeedback, icHelp, menuItemAbout,
          menuItemFeedback, navHeader, menuItemHelp, menuItemHome, menuItemInvite, menuItemLogout,
          menuItemProfile, menuItemRooms, menuItemSupport, menuItemTeams, labelHelp, labelHome,
          labelProfile, labelRooms, labelTeams, labelVersion);
    }
    // getResourceName turns the numeric id into the package, type and entry name, so the message
    // shows a readable identifier instead of a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates to the two-argument inflate, which never attaches, and adds the root only when
   * asked. This avoids adding the view twice.
   */
  @NonNull
  public static NewLayoutFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    NewLayoutFragmentMenuBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
