/*
 * Connects MenuFragment to its navigation-menu layout. The constructor binds three display views
 * as typed fields. It stores seven clickable views in fragment fields and also wires them to
 * handlers, and it wires nine more views to handlers only, for sixteen listeners in all. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind nulls
 * the ten fragment fields, removes all sixteen listeners and may run only once.
 */
package com.galvano.spoch.screens.fragment.menu;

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

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; its being null is how unbind detects a second call.
   */
  private MenuFragment target;

  /**
   * These sixteen view fields match the click bindings one to one and exist only for detaching
   * listeners in unbind.
   */
  private View viewSelectTeam;

  private View viewCreateTeam;

  private View viewCreateRoom;

  private View viewTeamTop;

  private View viewDownloads;

  private View viewMembers;

  private View viewTagManager;

  private View viewTerm;

  private View viewPrivacy;

  private View viewLogout;

  private View viewHelp;

  private View viewContactUs;

  private View viewContactLine;

  private View viewContactTwitter;

  private View viewNavHeader;

  private View viewQrCodeReader;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookups cast to the declared class, so a layout that uses a different widget for
    // one of these ids fails here rather than later inside the fragment.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.textview_menu_username, "field 'mTvUsername'", TextView.class);
    // The view with this id must be a CircleImageView or a subclass of it for the lookup to
    // succeed.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.imageview_menu_userimage, "field 'mUserImage'", CircleImageView.class);
    target.mUserCoverImage = Utils.findRequiredViewAsType(source, R.id.imageview_menu_usercover, "field 'mUserCoverImage'", ImageView.class);
    // The description names both the field and the method, and it appears in the exception message
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.menu_select_team, "field 'mMenuSelectTeam' and method 'onClickToSelectTeam'");
    target.mMenuSelectTeam = view;
    viewSelectTeam = view;
    // Clicks pass through the debouncing listener, which suppresses rapid repeated taps, before
    // reaching onClickToSelectTeam with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToSelectTeam(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_menu_createteam, "field 'mLayoutCreateTeam' and method 'onClickToCreateTeam'");
    target.mLayoutCreateTeam = view;
    viewCreateTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, onClickToCreateTeam takes no argument, so the clicked view is
        // not passed on.
        target.onClickToCreateTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new_room, "field 'mLayoutCreateRoom' and method 'onCreateRoom'");
    target.mLayoutCreateRoom = view;
    viewCreateRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateRoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_team_top, "field 'mLayoutTeamTop' and method 'onClickTeamTop'");
    target.mLayoutTeamTop = view;
    viewTeamTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTeamTop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_downloads, "field 'mLayoutDownload' and method 'onDownloadClicks'");
    target.mLayoutDownload = view;
    viewDownloads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_menu_member_list, "field 'mLayoutMembers' and method 'onMemberListClick'");
    target.mLayoutMembers = view;
    viewMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberListClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tag_manager, "field 'mMenuTagManagement' and method 'onTagManagerClick'");
    target.mMenuTagManagement = view;
    viewTagManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagManagerClick(v);
      }
    });
    // From here on, views are bound only for their click handlers: the fragment gets no field for
    // them, and unbind has no fragment field to null.
    view = Utils.findRequiredView(source, R.id.textview_menu_term, "method 'onClickTerm'");
    viewTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTerm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_menu_privacy, "method 'onClickPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacy(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_logout, "method 'onLogoutClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_menu_help, "method 'onClickHelp'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_menu_contactus, "method 'onContactUs'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUs(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_menu_line_icon, "method 'onContactLine'");
    viewContactLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_menu_twitter_icon, "method 'onContactTwitter'");
    viewContactTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactTwitter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_header, "method 'onNavHeaderClick'");
    viewNavHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavHeaderClick(v);
      }
    });
    // This is the last binding; any new click binding needs its own view field here and a matching
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.menu_qrcode_reader, "method 'onQrCodeReaderClick'");
    viewQrCodeReader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQrCodeReaderClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views that the constructor stored in the fragment are nulled here; the nine
    // handler-only views never had fragment fields.
    target.mTvUsername = null;
    target.mUserImage = null;
    target.mUserCoverImage = null;
    target.mMenuSelectTeam = null;
    target.mLayoutCreateTeam = null;
    target.mLayoutCreateRoom = null;
    target.mLayoutTeamTop = null;
    target.mLayoutDownload = null;
    target.mLayoutMembers = null;
    target.mMenuTagManagement = null;

    // Removing each listener releases the anonymous class that captured the fragment, so the views
    // stop referring to it after unbind.
    viewSelectTeam.setOnClickListener(null);
    viewSelectTeam = null;
    viewCreateTeam.setOnClickListener(null);
    viewCreateTeam = null;
    viewCreateRoom.setOnClickListener(null);
    viewCreateRoom = null;
    viewTeamTop.setOnClickListener(null);
    viewTeamTop = null;
    viewDownloads.setOnClickListener(null);
    viewDownloads = null;
    viewMembers.setOnClickListener(null);
    viewMembers = null;
    viewTagManager.setOnClickListener(null);
    viewTagManager = null;
    viewTerm.setOnClickListener(null);
    viewTerm = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewContactLine.setOnClickListener(null);
    viewContactLine = null;
    viewContactTwitter.setOnClickListener(null);
    viewContactTwitter = null;
    viewNavHeader.setOnClickListener(null);
    viewNavHeader = null;
    // The view fields are nulled as well, so this binding holds no view once unbind returns.
    viewQrCodeReader.setOnClickListener(null);
    viewQrCodeReader = null;
  }
}
