/*
 * Bundles four small reply-screen actions behind one Function0, chosen by kind. They refresh the
 * view model's replies, build a Boolean state for reply creation, build a Boolean state for
 * annotation updates, or read the last visible list index. The target's runtime type must fit the
 * kind, since each case casts it. Any kind other than 0, 1 or 2 is treated as the list-state case.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;

import com.galvano.spoch.models.teams.PermissionType;
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse;
import com.galvano.spoch.utils.permissions.ReplyCreatePermission;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnnotationReplyViewThunk implements Function0 {
    public final int kind;
    public final Object target;

    public AnnotationReplyViewThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VideoAnnotationReplyViewModel videoAnnotationReplyViewModel = (VideoAnnotationReplyViewModel) this.target;
                // Launches the refresh coroutine in the view model scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(videoAnnotationReplyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new RefreshRoutine(videoAnnotationReplyViewModel).run(continuation));
                // launch returns without waiting for RefreshRoutine, so getLatestReplies runs
                // right away and not after the routine finishes.
                videoAnnotationReplyViewModel.getLatestReplies();
                return Unit.INSTANCE;
            case 1:
                AnnotationReplyResponse annotationReplyResponse = ((VideoAnnotationReplyViewModel) this.target).getReplyResponse();
                // A null reply response yields false; otherwise ReplyCreatePermission decides.
                // Structural equality means writing an equal Boolean is not a change.
                return SnapshotStateKt.mutableStateOf(annotationReplyResponse != null ? new ReplyCreatePermission(annotationReplyResponse).getCanCreate() : false, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // The permission is read once, from the annotation held in the editor params when
                // this runs; the state does not follow later changes to that annotation.
                return SnapshotStateKt.mutableStateOf(((VideoAnnotationReplyViewModel) this.target).getEditorParams().annotationReplyCreatorWrapper.canvasAnnotation.hasPermission(PermissionType.PermissionTypeUpdate), SnapshotStateKt.structuralEqualityPolicy());
            default:
                // The index of the last visible item, or 0 when lastOrNull returns null, for
                // example when no items are visible.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo());
                return Integer.valueOf(lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0);
        }
    }
}
