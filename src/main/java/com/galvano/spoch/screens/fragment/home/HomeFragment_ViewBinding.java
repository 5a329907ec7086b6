/*
 * Connects a HomeFragment to the views of its layout root and sends taps on two buttons to
 * fragment methods. The constructor assigns each view to a target field. Most lookups are required
 * and throw IllegalStateException when the id is missing. team_expired_message_view is optional,
 * and fab and team_expired_extend_button receive a debounced listener only when present. unbind
 * may run only once: it nulls every field and removes both listeners.
 */
package com.galvano.spoch.screens.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.views.MessageBannerView;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor, and nulling it in unbind is what makes a
   * repeat unbind throw.
   */
  private HomeFragment target;

  /**
   * Non-null only when the fab view exists and received a listener. unbind uses it to detach that
   * listener.
   */
  private View fabView;

  /**
   * Not exposed on the target. The field is held only so unbind can remove the extend button's
   * listener.
   */
  private View expiredExtendButtonView;

  /**
   * Must run on the main thread. A missing required id throws partway through, leaving the fields
   * assigned before it already set on the target.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipyRefreshLayout.class);
    // An optional lookup: layouts without the expired-team message leave this field null.
    target.mTeamExpiredMessageView = Utils.findOptionalViewAsType(source, R.id.team_expired_message_view, "field 'mTeamExpiredMessageView'", LinearLayout.class);
    view = source.findViewById(R.id.fab);
    // castView returns null for an absent fab, so the field may be null. A view with this id that
    // is not a FloatingActionButton throws.
    target.mFloatingOptionsButton = Utils.castView(view, R.id.fab, "field 'mFloatingOptionsButton'", FloatingActionButton.class);
    if (view != null) {
      fabView = view;
      // The debounced listener collapses rapid repeat taps into one onClickToFab call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickToFab();
        }
      });
    }
    // From here on, lookups are required: each id must exist in the fragment layout or binding
    // fails with IllegalStateException.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SwipeableViewPager.class);
    target.mTopMessageBanner = Utils.findRequiredViewAsType(source, R.id.message_banner_top, "field 'mTopMessageBanner'", MessageBannerView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mImageCover'", ImageView.class);
    target.mGoalViewArea = Utils.findRequiredViewAsType(source, R.id.goal_view_area, "field 'mGoalViewArea'", ViewGroup.class);
    target.mTextGoal = Utils.findRequiredViewAsType(source, R.id.text_goal, "field 'mTextGoal'", TextView.class);
    target.mTextTeamName = Utils.findRequiredViewAsType(source, R.id.text_team_name, "field 'mTextTeamName'", TextView.class);
    target.mTextGoalDate = Utils.findRequiredViewAsType(source, R.id.text_goal_date, "field 'mTextGoalDate'", TextView.class);
    target.mInviteMember = Utils.findRequiredViewAsType(source, R.id.invite_member_text, "field 'mInviteMember'", TextView.class);
    target.mMemberListView = Utils.findRequiredViewAsType(source, R.id.members_list, "field 'mMemberListView'", RecyclerView.class);
    target.mTextHomeEdit = Utils.findRequiredViewAsType(source, R.id.text_home_edit, "field 'mTextHomeEdit'", TextView.class);
    // findRequiredView checks only that the view exists, not its type. mLayoutMember and
    // mTextStatic therefore accept any View subclass.
    target.mLayoutMember = Utils.findRequiredView(source, R.id.layout_member, "field 'mLayoutMember'");
    target.mLayoutMemberCount = Utils.findRequiredViewAsType(source, R.id.layout_member_count, "field 'mLayoutMemberCount'", TextView.class);
    target.mTextStatic = Utils.findRequiredView(source, R.id.text_static, "field 'mTextStatic'");
    // The three ComposeView hosts are required, so the layout must always provide them.
    target.meetingModeHeaderCV = Utils.findRequiredViewAsType(source, R.id.header_composable_view, "field 'meetingModeHeaderCV'", ComposeView.class);
    target.meetingModeButtonCV = Utils.findRequiredViewAsType(source, R.id.meeting_mode_button_composable_view, "field 'meetingModeButtonCV'", ComposeView.class);
    target.mTextNextUpdate = Utils.findRequiredViewAsType(source, R.id.text_next_update, "field 'mTextNextUpdate'", TextView.class);
    target.pinnedNewsCV = Utils.findRequiredViewAsType(source, R.id.pinned_news_composable, "field 'pinnedNewsCV'", ComposeView.class);
    // The extend button is bound only for its click handler, and no field on the fragment receives
    // it.
    view = source.findViewById(R.id.team_expired_extend_button);
    if (view != null) {
      expiredExtendButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickToExpiredExtendBtn();
        }
      });
    }
  }

  /**
   * Nulls this.target before anything else so that a second call throws. It then clears the
   * fragment's view fields and detaches the two listeners, whose anonymous classes capture the
   * fragment.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTeamExpiredMessageView = null;
    target.mFloatingOptionsButton = null;
    target.mAppBarLayout = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mTopMessageBanner = null;
    target.mImageCover = null;
    target.mGoalViewArea = null;
    target.mTextGoal = null;
    target.mTextTeamName = null;
    target.mTextGoalDate = null;
    target.mInviteMember = null;
    target.mMemberListView = null;
    target.mTextHomeEdit = null;
    target.mLayoutMember = null;
    target.mLayoutMemberCount = null;
    target.mTextStatic = null;
    target.meetingModeHeaderCV = null;
    target.meetingModeButtonCV = null;
    target.mTextNextUpdate = null;
    target.pinnedNewsCV = null;

    // Each check skips buttons the layout did not contain, since their listener fields stayed
    // null.
    if (fabView != null) {
      fabView.setOnClickListener(null);
      fabView = null;
    }
    if (expiredExtendButtonView != null) {
      expiredExtendButtonView.setOnClickListener(null);
      expiredExtendButtonView = null;
    }
  }
}
