/*
 * Reacts to a room being picked in the room chooser by building a CopyThreadRequest from the
 * presenter's current thread and posting it to that room's threads endpoint. The request copies
 * the title, description and source id. Its video content carries the view info, tags,
 * organization id and the thread's last-updated date. Annotations are added only when the
 * includeAnnotations flag given at construction is set; otherwise an empty list is sent. The
 * presenter's view is told to show content before the request is built, and the network result
 * goes to a ThreadCopyResultHandler bound to the same presenter.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.requests.CopyThreadRequest;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Posts a copy of the current thread as a new video thread in the chosen room. ThreadCopyResultHandler
 * handles the result.
 */
class CopyToRoomFinishListener implements ChooseRoomFragment.OnFinishListener {

    /**
     * The presenter is read from this fragment only when a room is picked, so it reflects whatever
     * presenter the fragment holds at that moment.
     */
    public final ThreadFragment fragment;
    public final boolean includeAnnotations;

    public CopyToRoomFinishListener(ThreadFragment fragment, boolean includeAnnotations) {
        this.fragment = fragment;
        this.includeAnnotations = includeAnnotations;
    }

    @Override
    public void onRoomSelected(RoomItem organizationRoom) {
        ThreadPresenter presenter = this.fragment.presenter;

        presenter.view.showContent();

        final Thread currentThread = presenter.getThread();

        Date originalUpdated = currentThread.getUpdated();

        String description = currentThread.getDescription().getText();
        String title = currentThread.getTitle();

        CopyThreadRequest requestBody = new CopyThreadRequest();
        requestBody.title = title;
        requestBody.description = description;
        requestBody.sourceThreadId = currentThread.getId();

        CopyThreadRequest.Content content = new CopyThreadRequest.Content();
        requestBody.content = content;
        content.type = "Video";
        // The copy is stamped with the source thread's last-updated date as its recording time.
        content.recorded = originalUpdated;
        content.viewInfoRequest = currentThread.getThreadContentVideo().getViewInfo().getViewInfoRequest();
        content.tags = currentThread.getThreadContentVideo().getTags();
        content.organizationId = currentThread.getThreadContentVideo().getOrganizationId();

        // adds annotation if needed
        requestBody.content.annotations = new ArrayList<>();
        // The annotations list was just created empty, so when the flag is off or the video has no
        // annotations the request still carries an empty list rather than null.
        if (includeAnnotations) {
            if (currentThread.getThreadContentVideo() != null &&
                    currentThread.getThreadContentVideo().getAnnotations() != null) {

                List<Annotation> toBeAdded = currentThread.getThreadContentVideo().getAnnotations().getItems();

                // Every annotation is updated with the source thread id before any is converted,
                // so the requests built in the next loop already reflect that update.
                for (Annotation annotation : toBeAdded) {
                    annotation.updateCreatedFor(currentThread.getId());
                }

                ArrayList annotationRequests = new ArrayList<>();

                for (Annotation annotation : toBeAdded) {
                    annotationRequests.add(annotation.getAnnotationRequest());
                }

                requestBody.content.annotations.addAll(annotationRequests);
            }
        }

        // The picked room's id becomes a path segment; for example, id r1 posts to
        // v1/rooms/r1/threads.
        String organizationId = organizationRoom.getId();

        CommonNetworkService.execute(ServiceGenerator.getApiResource().copyThread(
                "v1/rooms/" + organizationId + "/threads", requestBody), new ThreadCopyResultHandler(presenter));
    }
}
