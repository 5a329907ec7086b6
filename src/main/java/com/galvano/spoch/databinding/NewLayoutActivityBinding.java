/*
 * Inflates the main activity layout, a CustomDrawerLayout root that holds an app bar with a
 * toolbar, and binds its views. inflate() checks each required child in turn and tracks the
 * current id so that the final NullPointerException names the missing one, then passes the root
 * cast to CustomDrawerLayout into the constructor. Several fields hold the same objects: rootView,
 * background and drawerContentLayout are all the root, and toolbar and topAppBar are the same
 * Toolbar.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.CustomDrawerLayout;


public final class NewLayoutActivityBinding implements ViewBinding {
  @NonNull
  public final CustomDrawerLayout rootView;

  /**
   * This is the same object as rootView, because inflate() passes the cast root for both
   * parameters.
   */
  @NonNull
  public final CustomDrawerLayout background;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public final AppCompatTextView usernameText;

  /**
   * The names UserCentralActivity reads: the drawer (the root) and the toolbar, plus the toolbar's
   * logo and title views.
   */
  @NonNull
  public final CustomDrawerLayout drawerContentLayout;

  /**
   * This is an alias of topAppBar, so a change made through either field shows through the other.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView titleView;

  /**
   * baseLayout and the AppBarLayout passed as root are required by inflate() but kept in no field.
   */
  private NewLayoutActivityBinding(@NonNull CustomDrawerLayout rootView,
      @NonNull FrameLayout baseLayout, @NonNull CustomDrawerLayout background,
      @NonNull ImageView foreground, @NonNull AppBarLayout root, @NonNull Toolbar topAppBar,
      @NonNull AppCompatTextView usernameText, @NonNull ImageView logoView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.background = background;
    this.foreground = foreground;
    this.topAppBar = topAppBar;
    this.usernameText = usernameText;
    this.drawerContentLayout = rootView;
    this.toolbar = topAppBar;
    this.logoView = logoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CustomDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is taken, so the layout is inflated with a null parent and the root gets no
   * LayoutParams until it is attached, for example by setContentView.
   */
  @NonNull
  public static NewLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.new_layout_activity, null, false);
    int id = 2131362092;
    FrameLayout baseLayout = ViewBindings.findChildViewById(root, 2131362092);
    if (baseLayout != null) {
      // The cast happens only after baseLayout is found, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      CustomDrawerLayout background = (CustomDrawerLayout) root;
      id = 2131362418;
      ImageView foreground = ViewBindings.findChildViewById(root, 2131362418);
      if (foreground != null) {
        id = 2131362849;
        // The trailing underscore is needed because root is already a local variable in this
        // method.
        AppBarLayout root_ = ViewBindings.findChildViewById(root, 2131362849);
        if (root_ != null) {
          id = R.id.empty_layout;
          Toolbar topAppBar = ViewBindings.findChildViewById(root, R.id.empty_layout);
          if (topAppBar != null) {
            id = 2131363571;
            AppCompatTextView usernameText = ViewBindings.findChildViewById(root, 2131363571);
            if (usernameText != null) {
              id = R.id.logo_view;
              ImageView logoView = ViewBindings.findChildViewById(root, R.id.logo_view);
              if (logoView != null) {
                id = R.id.title_view;
                TextView titleView = ViewBindings.findChildViewById(root, R.id.title_view);
                if (titleView != null) {
                  return new NewLayoutActivityBinding(background, baseLayout, background,
                      foreground, root_, topAppBar, usernameText, logoView, titleView);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
