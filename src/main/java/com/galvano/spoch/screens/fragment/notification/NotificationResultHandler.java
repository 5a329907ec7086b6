/*
 * Receives the outcome of the annotation-reply data load for NotificationFragment, and the mode
 * decides whether the value is a result or a Throwable. In both cases the fragment's
 * annotationReplySubscription is cleared afterwards, so the fragment no longer holds the finished
 * subscription.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.content.ContextWrapper;

import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;

import rx.functions.Action1;

public final class NotificationResultHandler implements Action1 {
    // 0 handles loaded results, any other value handles an error
    public final int mode;
    public final NotificationFragment owner;

    public NotificationResultHandler(NotificationFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void call(Object object) {
        int mode = this.mode;
        NotificationFragment fragment = this.owner;
        switch (mode) {
            default:
                // The error itself is neither shown nor logged; only the subscription reference is
                // dropped.
                object = (Throwable)object;
                fragment.annotationReplySubscription = null;
                return;
            case 0:
        }
        AnnotationReplyFragmentDataGetter.Results results = (AnnotationReplyFragmentDataGetter.Results)object;
        com.galvano.spoch.models.threads.Thread thread = results.getThread();
        CanvasAnnotation canvasAnnotation = results.getCanvasAnnotation();
        User user = results.getCanvasOwner();
        String contextId = thread.getContext().id;
        // Opens the video editor in reply mode for the loaded thread, annotation and canvas owner,
        // passing the thread's context id as the context argument.
        fragment.startActivity(VideoEditorActivity.createReplyIntent(((ContextWrapper)fragment.getContext()), thread, contextId, canvasAnnotation, user, false, null, null, 0));
        fragment.annotationReplySubscription = null;
    }
}
