/*
 * Binds the thread detail screen's views from a root view into the fields of a ThreadFragment,
 * wires two buttons to click handlers, and undoes all of it on unbind. The constructor looks up
 * each view by resource id and assigns it to the fragment. A lookup throws IllegalStateException,
 * naming its description string, if the id is missing or the view has the wrong type. The two
 * clickable views are also kept in private fields, so unbind can detach their listeners after the
 * fragment's fields are nulled. A second unbind throws.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public class ThreadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which makes any later unbind throw.
   */
  private ThreadFragment target;

  /**
   * Same object as target.bottomHintView, kept here because unbind nulls the fragment's field
   * before it removes this view's listener.
   */
  private View postVideoCommentView;

  private View postTextCommentView;

  @UiThread
  public ThreadFragment_ViewBinding(final ThreadFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.thread_header_holder, "field 'mThreadHeaderContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.five_tabs_thread, "field 'mTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.thread_detail_page_holder, "field 'mViewPager'", SwipeableViewPager.class);
    target.commentBoxContainer = Utils.findRequiredViewAsType(source, R.id.comment_form_holder, "field 'mPostCommentFrameHolder'", ViewGroup.class);
    target.replyBoxContainer = Utils.findRequiredViewAsType(source, R.id.thread_reactions_holder, "field 'mPostCommentView'", ViewGroup.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'mEditTextPostComment'", EditText.class);
    // Looked up once as a plain View and then cast for the fragment field, so a single lookup
    // serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.post_comment_button, "field 'postVideoCommentButtonView' and method 'clickToPostVideoComment'");
    target.bottomHintView = Utils.castView(view, R.id.post_comment_button, "field 'postVideoCommentButtonView'", TextView.class);
    postVideoCommentView = view;
    // Each click builds a new ThreadDetailClickListener with code 3 and the fragment, then passes
    // it the clicked view; the debouncing base suppresses rapid repeat clicks. This constructor
    // takes the code first and the fragment second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ThreadDetailClickListener(3, target).onClick(v);
      }
    });
    // Stored as a plain View with no cast, so code using scrollToTopButton gets no
    // TextView methods.
    view = Utils.findRequiredView(source, R.id.post_text_button, "field 'postTextCommentButtonView' and method 'onPostText'");
    target.scrollToTopButton = view;
    postTextCommentView = view;
    // Same pattern as the other button, but with code 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new ThreadDetailClickListener(2, target).onClick(v);
      }
    });
    // Bound as a plain View with no type check, so the layout may use any view type for
    // click_blocking_view.
    target.playlistContainer = Utils.findRequiredView(source, R.id.click_blocking_view, "field 'mClickBlockingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadFragment target = this.target;
    // The null check comes before target is cleared, so a repeated call fails here instead of
    // nulling the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.refreshLayout = null;
    target.headerContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.commentBoxContainer = null;
    target.replyBoxContainer = null;
    target.commentEditText = null;
    target.bottomHintView = null;
    target.scrollToTopButton = null;
    target.playlistContainer = null;

    // The anonymous listeners capture the fragment, so removing them stops both views from keeping
    // it reachable after unbind.
    postVideoCommentView.setOnClickListener(null);
    postVideoCommentView = null;
    postTextCommentView.setOnClickListener(null);
    postTextCommentView = null;
  }
}
