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

/**
 * Binds the thread screen's views into ThreadFragment fields and sends the two post buttons to its
 * handlers. One instance covers one bind and unbind cycle.
 */
public class ThreadFragment_ViewBinding implements Unbinder {
  private ThreadFragment target;

  /**
   * Kept apart from the target's fields so that unbind can still reach these views and remove
   * their listeners after the target reference is dropped.
   */
  private View postVideoCommentView;

  private View postTextCommentView;

  @UiThread
  public ThreadFragment_ViewBinding(final ThreadFragment target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.d(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipyRefreshLayout = Utils.d(source, R.id.swipe_layout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mThreadHeaderContainer = Utils.d(source, R.id.thread_header_holder, "field 'mThreadHeaderContainer'", FrameLayout.class);
    target.mTabs = Utils.d(source, R.id.five_tabs_thread, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.d(source, R.id.thread_detail_page_holder, "field 'mViewPager'", SwipeableViewPager.class);
    target.mPostCommentFrameHolder = Utils.d(source, R.id.comment_form_holder, "field 'mPostCommentFrameHolder'", ViewGroup.class);
    target.mPostCommentView = Utils.d(source, R.id.thread_reactions_holder, "field 'mPostCommentView'", ViewGroup.class);
    target.mEditTextPostComment = Utils.d(source, R.id.placeholder_text, "field 'mEditTextPostComment'", EditText.class);
    view = Utils.c(source, R.id.post_comment_button, "field 'postVideoCommentButtonView' and method 'clickToPostVideoComment'");
    target.postVideoCommentButtonView = Utils.a(view, R.id.post_comment_button, "field 'postVideoCommentButtonView'", TextView.class);
    postVideoCommentView = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind removes it. Debouncing drops further clicks until this one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToPostVideoComment();
      }
    });
    // Stored as a plain View with no cast, so code using postTextCommentButtonView gets no
    // TextView methods.
    view = Utils.c(source, R.id.post_text_button, "field 'postTextCommentButtonView' and method 'onPostText'");
    target.postTextCommentButtonView = view;
    postTextCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostText(v);
      }
    });
    target.mClickBlockingView = Utils.c(source, R.id.click_blocking_view, "field 'mClickBlockingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadFragment target = this.target;
    // A second unbind fails here, because the target reference is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mSwipyRefreshLayout = null;
    target.mThreadHeaderContainer = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mPostCommentFrameHolder = null;
    target.mPostCommentView = null;
    target.mEditTextPostComment = null;
    target.postVideoCommentButtonView = null;
    target.postTextCommentButtonView = null;
    target.mClickBlockingView = null;

    // Nulling the target's fields does not stop clicks, since the listeners hold the target
    // directly. They must be removed here.
    postVideoCommentView.setOnClickListener(null);
    postVideoCommentView = null;
    postTextCommentView.setOnClickListener(null);
    postTextCommentView = null;
  }
}
