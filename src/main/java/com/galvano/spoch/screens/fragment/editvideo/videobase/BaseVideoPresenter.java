/*
 * Holds the state shared by video-editing presenters: a VideoEditorParams object, the attached
 * view and the autoplay times list. start fills params from the view's arguments bundle, and
 * applySharedModel copies tags and annotations from the activity's shared model. loadAutoPlayTimes
 * starts a settings request whose handler writes back into autoPlayTimes and the view. params must
 * be set before start, getAnnotations or applySharedModel is called, because none of them creates
 * it.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import android.os.Bundle;

import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.networks.services.UserService;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivitySharedViewModel;
import com.galvano.spoch.utils.videos.callback.EditActionMode;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoPresenter implements BaseVideoContract.Presenter {
    public VideoEditorParams params;
    public BaseVideoContract.View view;
    public ThreadContentType threadContentType;
    /**
     * Stays null until loadAutoPlayTimes creates it; the result handler then clears and refills
     * it.
     */
    public ArrayList autoPlayTimes;

    /**
     * Empty here; subclasses can override it.
     */
    @Override public void refresh() {

    }

    /**
     * Creates an empty Annotations on first access, so callers get a non-null value that is also
     * stored in params.
     */
    public final Annotations getAnnotations() {
        if (params.annotations == null) {
            params.annotations = new Annotations();
        }
        return params.annotations;
    }

    public final void loadAutoPlayTimes() {
        // The list must exist before the request starts, because the handler calls clear and
        // addAll on it.
        if (autoPlayTimes == null) {
            autoPlayTimes = new ArrayList<>();
        }
        UserService.loadAppSettings(new AutoPlayTimesResultHandler(this));
    }

    public final void applySharedModel(VideoEditorActivitySharedViewModel model) {
        //thread header tags
        params.taggedUsers = (List<User>) (List) model.getItems();

        //annotation tags
        params.annotations = model.getAnnotations();
    }

    @Override
    public void start() {
        if (view != null) {
            Bundle bundle = view.getBundle();

            //retrieve bundle
            if (bundle != null) {

                params.startPosition = bundle.getLong("StartPosition");
                params.roomId = bundle.getString("room_id");
                params.threadId = bundle.getString("thread_id");

                params.hasEditMode = bundle.getBoolean("ARG_HAS_EDIT_MODE", false);
                params.isEditMode = bundle.getBoolean("ARG_IS_THREAD_EDIT_MODE");
                params.isEditThreadMode = bundle.getBoolean("ARG_IS_EDIT_THREAD_HEADER");

                params.duration = bundle.getInt("ARG_DATA_DURATION");
                //comment reply
                params.isCreateVideoCommentMode = bundle.getBoolean("ARG_IS_VIDEO_COMMENT", false);
                params.isCommentVideo = bundle.getBoolean("ARG_IS_CREATE_VIDEO_COMMEND_MODE", false);
                params.hasEditMode = bundle.getBoolean("ARG_HAS_EDIT_MODE", false);


                params.editMode = (EditActionMode) bundle.getSerializable("ARG_DATA_EDIT_MODE");
                params.viewInfo = (ViewInfo) bundle.getSerializable("ARG_DATA_VIEW_INFO");

                //filter mode
                params.filterConditions = (List) bundle.getSerializable("ARG_FILTERED_TAGS");
                params.filterCreator = (CreatorWrapper) bundle.getSerializable("ARG_FILTERED_CREATORS");

                //annotation reply
                params.annotationReplyCreatorWrapper = (CreatorWrapper) bundle.getSerializable("creator_wrapper");

                this.threadContentType = (ThreadContentType) bundle.getSerializable("thread_content_type");
            }
        }
    }
}
