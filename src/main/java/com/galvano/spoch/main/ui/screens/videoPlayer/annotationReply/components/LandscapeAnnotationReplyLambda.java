/*
 * Captures fourteen LandscapeAnnotationReplyView arguments in final fields at construction. Each
 * invoke passes them back into that view, together with the Composer it is handed and two flag
 * words. The fields never change after construction, so every replay uses the values of the call
 * that created this object.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Recomposition entry point that calls LandscapeAnnotationReplyView again with the captured arguments.
 */
public final class LandscapeAnnotationReplyLambda implements Function2 {

    public final CanvasAnnotation annotation;
    public final CoroutineScope coroutineScope;
    public final ReplyListState replyListState;
    public final boolean isLandscape;
    public final boolean isVisible;
    public final Function0 onClose;
    public final LazyListState listState;
    public final boolean isReplying;
    public final Function1 onEdit;
    public final Function1 onReply;
    public final long color;
    public final Function0 onRefresh;
    public final AnnotatedString text;
    public final String title;

    /**
     * Field declarations follow a different order from these parameters, and invoke uses the
     * parameter order, so match values by name when editing either list.
     */
    public LandscapeAnnotationReplyLambda(final boolean isLandscape, final CanvasAnnotation annotation, final long color, final ReplyListState replyListState, final Function0 onClose, final CoroutineScope coroutineScope, final LazyListState listState, final boolean isReplying, final AnnotatedString text, final String title, final Function0 onRefresh, final Function1 onReply, final Function1 onEdit, final boolean isVisible, final int flags) {
        this.isLandscape = isLandscape;
        this.annotation = annotation;
        this.color = color;
        this.replyListState = replyListState;
        this.onClose = onClose;
        this.coroutineScope = coroutineScope;
        this.listState = listState;
        this.isReplying = isReplying;
        this.text = text;
        this.title = title;
        this.onRefresh = onRefresh;
        this.onReply = onReply;
        this.onEdit = onEdit;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer is used from the two incoming arguments; the second is cast to Integer
        // and otherwise dropped.
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The flags passed on are computed from the constant 1 on every call (and from 0 for the
        // second flags word, which covers the parameters past the tenth).
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Several values share a type: the three booleans, onClose and onRefresh as Function0, and
        // onReply and onEdit as Function1. Swapping same-typed values here still compiles but
        // hands each one to the wrong view parameter.
        LandscapeAnnotationReplyViewKt.LandscapeAnnotationReplyView(this.isLandscape,  this.annotation,  this.color,  this.replyListState,  this.onClose,  this.coroutineScope,  this.listState,  this.isReplying,  this.text,  this.title,  this.onRefresh,  this.onReply,  this.onEdit,  this.isVisible, composer, updatedChanged, RecomposeScopeImplKt.updateChangedFlags(0));

        return Unit.INSTANCE;
    }
}
