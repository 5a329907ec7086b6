/*
 * Listens to header events for a thread: tag selections from the overall-video tag dialog,
 * tag-adapter actions, and a Boolean emitted to an RxJava Consumer. New tags are merged with the
 * video's remaining tags and sent through the presenter's thread use case, with any earlier update
 * subscription cancelled first. The Boolean sets the fragment's hide-avatar flag, which switches
 * the stats layout and draft-button alignment and picks between the author's picture and a
 * placeholder.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.view.View;
import android.widget.RelativeLayout;

import com.galvano.spoch.main.domain.thread.ThreadUseCase;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.models.threads.ThreadContentVideo;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.ReactiveInteropUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;

import rx.Single;
import rx.Subscription;
import com.galvano.spoch.R;

public final class ThreadHeaderActionListener implements TagSelectionByOverallVideoDialogFragment.OnTagsSelectedListener, ThreadGroupTagAdapter.TagAdapterActionListener, Consumer {
            public final ThreadHeaderFragment fragment;

            public ThreadHeaderActionListener(ThreadHeaderFragment fragment) {
                this.fragment = fragment;
            }

            // Replaces the user and group tags of the thread video with the selected ones
            @Override
            public void onTagsSelected(ArrayList tags) {
                ThreadHeaderPresenter presenter = fragment.presenter;
                // A null presenter view means there is nothing to show or update, so the selection
                // is dropped.
                if (presenter.view == null) {
                    return;
                }
                // Only tags that are neither user nor group tags survive from the current video,
                // so the selection fully replaces those two kinds.
                ArrayList updatedTags = new ArrayList<>();
                ThreadContentVideo threadContentVideo = presenter.thread.getThreadContentVideo();
                if (threadContentVideo != null && threadContentVideo.getTags() != null) {
                    for (TagBase tag : threadContentVideo.getTags()) {
                        if (!(tag instanceof UserTag) && !(tag instanceof GroupTag)) {
                            updatedTags.add(tag);
                        }
                    }
                }
                // Example: current tags [other A, user U1] and selection [user U2, group G1] give
                // [A, U2, G1].
                updatedTags.addAll(tags);
                // The HashSet removes duplicates by equals and hashCode but does not keep list
                // order.
                ArrayList uniqueTags = new ArrayList<>(new HashSet(updatedTags));
                presenter.view.showContent();
                ThreadUseCase threadUseCase = presenter.view.getThreadUseCase();
                String contextId = presenter.thread.getContext().id;
                String threadId = presenter.thread.getId();
                Subscription subscription = presenter.subscription;
                // Cancelling the previous request keeps an older update's result from reloading
                // the thread after a newer one.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    presenter.subscription.unsubscribe();
                }
                // The use case result is converted to a v1 Single; ThreadReloadSubscriber takes
                // the response and reloads through the presenter.
                presenter.subscription = ((Single) ReactiveInteropUtil.toV1Single(threadUseCase.updateThreadVideoTags(contextId, threadId, uniqueTags)))
                        .subscribe(new ThreadReloadSubscriber(presenter));
            }

            @Override
            public void accept(Object value) {
                // The emitted value must be a Boolean, or this cast throws.
                fragment.hideAvatar = (Boolean) value;
                if (fragment.hideAvatar) {
                    fragment.statsLayout.setVisibility(View.VISIBLE);
                    if (fragment.draftButton != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.draftButton.getLayoutParams();
                        // Removing the end alignment lets the draft button move away from the
                        // parent's end while the stats are shown.
                        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        fragment.draftButton.setLayoutParams(params);
                    }

                } else {
                    fragment.statsLayout.setVisibility(View.GONE);
                    // The draft button is only pinned to the end when the AI summary layout is not
                    // visible.
                    if (fragment.draftButton != null && fragment.aiSummaryLayout.getVisibility() != View.VISIBLE) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.draftButton.getLayoutParams();
                        // -1 is RelativeLayout.TRUE, which turns the rule on.
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                        fragment.draftButton.setLayoutParams(params);
                    }
                }
                if (fragment.thread != null && fragment.thread.getThreadOriginAuthor() != null && fragment.thread.getThreadOriginAuthor().getPicture() != null) {
                    // A hidden author or a hidden-avatar state shows the placeholder drawable and
                    // returns before any image is loaded from the picture URL.
                    if (fragment.thread.getThreadOriginAuthor().getUserType().equalsIgnoreCase("Hidden") || fragment.hideAvatar) {
                        fragment.avatarView.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.d_image));
                        return;
                    }
                    ImageUtil.loadImageWithErrorPlaceholder(fragment.thread.getThreadOriginAuthor().getPicture().getUrl(), fragment.avatarView);
                }
            }
        }
