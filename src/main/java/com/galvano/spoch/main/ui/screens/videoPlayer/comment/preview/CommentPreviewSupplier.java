/*
 * Computes one value on demand from the comment preview UI state, chosen by a fixed variant. The
 * variants give the thread's video sources, a TimeDigitizer set to the first source's frame rate,
 * canvas flags mapped by time, or an annotations database. Each path falls back to an empty
 * collection or null when the thread or sources are missing, so callers must handle those results.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.media.base.dataModels.VideoSource;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoHelperKt;
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class CommentPreviewSupplier implements Function0 {
    // Selects which value invoke() computes from the ui state.
    public final int variant;
    public final CommentPreviewUiState uiState;

    public CommentPreviewSupplier(CommentPreviewUiState commentPreviewUiState, int i) {
        this.variant = i;
        this.uiState = commentPreviewUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                com.galvano.spoch.models.threads.Thread thread = this.uiState.getThread();
                // With no thread, the result is Kotlin's shared empty list rather than null.
                return thread != null ? VideoHelperKt.getVideoSources(thread) : EmptyList.INSTANCE;
            case 1:
                Lazy lazy = this.uiState.getPendingLazy();
                // An empty source list yields null instead of a digitizer, which keeps the first()
                // call below from throwing NoSuchElementException.
                if (((List) lazy.getValue()).isEmpty()) {
                    return null;
                }
                // Only the first source sets the frame rate; for example, sources at 30 and 60 fps
                // produce a digitizer built for 30.
                return new TimeDigitizer(((VideoSource) CollectionsKt.first((List) lazy.getValue())).getFps());
            case 2:
                CommentPreviewUiState commentPreviewUiState = this.uiState;
                com.galvano.spoch.models.threads.Thread thread2 = commentPreviewUiState.getThread();
                // Both a thread and a digitizer are needed for the mapping. If either is null, the
                // MapsKt.emptyMap() result is returned instead.
                return (thread2 == null || commentPreviewUiState.getDigitizer() == null) ? MapsKt.emptyMap() : VideoHelperKt.mapCanvasFlagsByTime(commentPreviewUiState.getDigitizer(), thread2.getThreadContentVideo().getAnnotations().getItems());
            default:
                CommentPreviewUiState commentPreviewUiState2 = this.uiState;
                com.galvano.spoch.models.threads.Thread thread3 = commentPreviewUiState2.getThread();
                if (thread3 != null) {
                    // Unlike case 2, this branch needs only the thread; the digitizer is passed
                    // exactly as the state holds it, null included.
                    return new AnnotationsDatabase(thread3.getThreadContentVideo().getAnnotations(), commentPreviewUiState2.getDigitizer());
                }
                return null;
        }
    }
}
