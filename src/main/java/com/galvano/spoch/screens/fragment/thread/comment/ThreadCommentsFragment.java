/*
 * Fragment that shows a thread's comments. `onCreateView` builds the list and adapter and creates
 * or reattaches a `ThreadCommentsPresenter`, and `onViewCreated` starts it. The presenter drives
 * the UI through the contract methods: `showComments` replaces the list, `showMoreComments`
 * applies a DiffUtil update, and `removeComment` drops one row. Meeting-mode events are subscribed
 * in `onResume` and disposed in `onPause`. `postComment` sends a new text comment through the
 * presenter's handler and logs analytics.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.comment.Comments;
import com.galvano.spoch.models.requests.PostCommentRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.screens.fragment.thread.annotations.VideoCommentsDiffCallback;
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtility;
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtilityCallback;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ThreadCommentsFragment
      extends Hilt_ThreadCommentsFragment
      implements ThreadCommentsContract.View {
   public RecyclerView commentsList;
   public TextView emptyView;
   public TextView returnToTopView;
   public ReturnToTopUtility returnToTopUtility;
   /**
    * Passed to `ReturnToTopUtility` when the view is created.
    */
   public final ReturnToTopUtilityCallback returnToTopCallback;
   public final ActivityResultLauncher<Intent> launcherOne;
   public final ActivityResultLauncher<Intent> launcherTwo;
   public ThreadCommentsAdapter adapter;
   @Inject
   public MeetingModeService meetingModeService;
   public LambdaObserver subscription;
   @Inject
   public FirebaseAnalyticsLogger analyticsLogger;
   public ThreadCommentsPresenter presenter;

   /**
    * Both launchers are registered at construction, before the fragment is created, as the
    * AndroidX result API allows. Each result goes to a `CommentsResultHandler` with its own
    * integer mode.
    */
   public ThreadCommentsFragment(final ReturnToTopUtilityCallback returnToTopCallback) {
      this.launcherOne = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CommentsResultHandler(this, 1));
      this.launcherTwo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CommentsResultHandler(this, 0));
      this.returnToTopCallback = returnToTopCallback;
   }

   @Override
   public void setLoadMoreHidden(boolean loadMoreHidden) {
      // Only sets the flag and does not notify the adapter, so the footer changes on the next
      // refresh of the list.
      this.adapter.loadMoreHidden = loadMoreHidden;
   }

   @Override
   public void showComments(Comments comments) {
      // A null argument is ignored. An empty item list shows the empty view and leaves the
      // adapter's rows as they are.
      if (comments != null) {
         if (comments.getItems().size() == 0) {
            this.commentsList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
         } else {
            this.emptyView.setVisibility(View.GONE);
            this.commentsList.setVisibility(View.VISIBLE);
            int totalComments = comments.getRemaining();
            this.adapter.remainingCount = totalComments;
            List<Comment> newComments = comments.getItems();
            // Clears the loading state so the footer shows the button again instead of the
            // spinner.
            this.adapter.loadingMore.set(false);
            ArrayList<Comment> currentComments = this.adapter.comments;
            // `equals` compares elements in order, so an identical list causes no full rebind.
            if (!currentComments.equals(newComments) && newComments != null) {
               currentComments.clear();
               currentComments.addAll(newComments);
               this.adapter.notifyDataSetChanged();
            }
         }

      }
   }

   @Override
   public void removeComment(String id) {
      ThreadCommentsAdapter commentsAdapter = this.adapter;
      ArrayList<Comment> currentComments = commentsAdapter.comments;

      // Stops right after removing the first match, so the for-each loop never advances over the
      // changed list and only one comment is removed per call.
      for (Comment comment : currentComments) {
         if (comment.getCommentId().equals(id)) {
            int position = currentComments.indexOf(comment);
            currentComments.remove(comment);
            commentsAdapter.notifyItemRemoved(position);
            break;
         }
      }

   }

   @Override
   public void showLoading() {
      showProgressDialog();
   }

   @Override
   public void scrollToPosition(int position) {
      this.commentsList.smoothScrollToPosition(position);
   }

   @Override
   public void showMoreComments(Comments comments) {
      ThreadCommentsAdapter commentsAdapter = this.adapter;
      List<Comment> commentsItemList = comments.getItems();
      ArrayList<Comment> currentComments = commentsAdapter.comments;

      // The diff is computed while the adapter list still holds the old items. The list is then
      // replaced, and only after that are updates dispatched, so the adapter reads the new data
      // when notified.
      VideoCommentsDiffCallback videoCommentsDiffCallback = new VideoCommentsDiffCallback(currentComments, commentsItemList);
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(videoCommentsDiffCallback);
      currentComments.clear();
      currentComments.addAll(commentsItemList);
      diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(commentsAdapter));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_thread_comments, container, false);
      this.commentsList = view.findViewById(R.id.commentsList);
      this.returnToTopView = view.findViewById(R.id.top_of_list_layout);
      this.emptyView = view.findViewById(R.id.emptyTextView);
      // On view recreation the existing presenter is kept and pointed at this fragment again, so
      // its state survives.
      if (this.presenter == null) {
         this.presenter = new ThreadCommentsPresenter(this);
      } else {
         this.presenter.view = this;
      }

      this.adapter = new ThreadCommentsAdapter(contextRef.get());
      this.adapter.itemClickListener = new CommentItemListener(this);
      // Footer clicks reach the fragment through a `CommentsResultHandler` in mode 3.
      this.adapter.loadMoreListener = new CommentsResultHandler(this, 3);

      // A one-column grid, which behaves as a vertical list.
      GridLayoutManager layoutManager = new GridLayoutManager(contextRef.get(), 1);
      this.commentsList.setLayoutManager(layoutManager);
      this.commentsList.setHasFixedSize(false);
      this.commentsList.setAdapter(this.adapter);
      // Reserves space at the bottom for the comment input area.
      this.updateBottomMargin(true);
      this.returnToTopUtility = new ReturnToTopUtility(this.returnToTopView, this.commentsList, this.returnToTopCallback);
      return view;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.returnToTopUtility != null) {
         this.commentsList.removeOnScrollListener(this.returnToTopUtility.mOnScrollListener);
      }

      // Clears the presenter's view so later presenter callbacks skip UI work once the fragment is
      // gone.
      this.presenter.view = null;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Disposing here pairs with the subscription in `onResume`, so events arrive only while the
      // fragment is resumed.
      if (this.subscription != null && !this.subscription.isDisposed()) {
         this.subscription.dispose();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Events are produced on the io scheduler and delivered on the main thread. `onNext` goes to
      // a `CommentsResultHandler` in mode 2, `onError` to `ServiceResultMapper`, and `onComplete`
      // to `ThreadHeaderAction`.
      this.subscription = (LambdaObserver) this.meetingModeService.getMeetingModeEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentsResultHandler(this, 2), new ServiceResultMapper(21), new ThreadHeaderAction(0), Functions.emptyConsumer());
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Starting the presenter here means the adapter and list from `onCreateView` already exist
      // when it pushes data.
      this.presenter.start();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfiguration) {
      super.onConfigurationChanged(newConfiguration);
      // A fresh layout manager is attached after a configuration change so the list lays out again
      // for the new configuration.
      GridLayoutManager mLayoutManager = new GridLayoutManager(contextRef.get(), 1);
      this.commentsList.setLayoutManager(mLayoutManager);
   }

   public void postComment(String commentBody) {
      ThreadCommentsPresenter presenter = this.presenter;
      // The loading dialog shows only while the presenter still has a view attached.
      ThreadCommentsContract.View view = presenter.view;
      if (view != null) {
         view.showLoading();
      }
      PostCommentRequest request = new PostCommentRequest("comment", commentBody);
      // The presenter keeps a new pending comment, and `PendingCommentHandler` handles the
      // response. `presenter.thread` must already be set.
      presenter.pendingComment = new Comment();
      String threadId = presenter.thread.getId();
      PendingCommentHandler observer = new PendingCommentHandler(presenter);
      // The request path has the form `v1/threads/<threadId>/comments`, sent with comment type
      // "comment".
      CommonNetworkService.execute(ServiceGenerator.getApiResource().postComment("v1/threads/" + threadId + "/comments", request), observer);
      Bundle params = new Bundle();
      params.putString("content_type", "thread");
      params.putString("item_name", "comment");
      params.putString("item_id", this.presenter.thread.getId());
      // Logs a `view_item` event for the thread, then `TextCommentAdded` with the body length; for
      // "hello" the length value is 5.
      this.analyticsLogger.analytics.logEvent("view_item", params);
      this.analyticsLogger.logEventWithProperty(AnalyticsEventType.TextCommentAdded, AnalyticsEventProperty.Length, String.format(AnalyticsEventValue.Int.getValue(), commentBody.length()));
   }

   /**
    * Gives the list and the empty view the same bottom margin, the input-area height when
    * `isSmart` is true and 0 otherwise.
    */
   public void updateBottomMargin(boolean isSmart) {
      ViewGroup.MarginLayoutParams commentsListLayoutParams = (ViewGroup.MarginLayoutParams) this.commentsList.getLayoutParams();

      int margin;
      if (isSmart) {
         margin = this.getResources().getDimensionPixelSize(R.dimen.comment_input_bg_height);
         // Large and extra-large screens use a taller input area
         if ((this.getResources().getConfiguration().screenLayout & 15) >= 3) {
            margin = this.getResources().getDimensionPixelSize(R.dimen.lg_comment_input_bg_height);
         }

         commentsListLayoutParams.bottomMargin = margin;
      } else {
         margin = 0;
         commentsListLayoutParams.bottomMargin = 0;
      }

      // New layout params must be set again for the margin change to take effect.
      this.commentsList.setLayoutParams(commentsListLayoutParams);
      ViewGroup.MarginLayoutParams emptyTextViewLayoutParams = (ViewGroup.MarginLayoutParams) this.emptyView.getLayoutParams();
      if (isSmart) {
         emptyTextViewLayoutParams.bottomMargin = margin;
      } else {
         emptyTextViewLayoutParams.bottomMargin = 0;
      }

      this.emptyView.setLayoutParams(emptyTextViewLayoutParams);
   }
}
