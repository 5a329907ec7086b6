/*
 * Declares the View and Presenter pair for the edit-video screen, each extending the shared base
 * video contract. The view exposes display commands such as loading, error, empty state, the save
 * dialog and the save-enabled toggle, plus accessors for session, analytics logger and team
 * resource. The presenter takes annotation and tag lists, reports an annotation count, and saves
 * or discards edits.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoContract;

import java.util.ArrayList;

public class VideoEditContract {

    public interface View extends BaseVideoContract.View {
        void showLoading2();
        void showError();
        void hideProgress();
        void showSaveDialog();
        void setSaveEnabled(boolean enabled);
        void showEmptyState();
        void showComment(Comment comment);
        UserSession getUserSession();
        FirebaseAnalyticsLogger getAnalyticsLogger();
        TeamResource getTeamResource();
    }


    // The business logic layer
    public interface Presenter extends BaseVideoContract.Presenter {
        void start2();
        /**
         * Raw ArrayList, so element types are not checked at compile time.
         */
        void updateAnnotations(ArrayList preUsedAnnotations);
        void discardChanges();
        int getAnnotationCount();
        void loadTags(ArrayList tags);
        void saveChanges(AnnotationChangeSet annotationChangeSet);
    }
}
