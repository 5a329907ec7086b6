/*
 * Captures nineteen PortraitAnnotationReplyView arguments and replays them into that view each
 * time invoke runs, along with the Composer and two flag words. Compared with
 * LandscapeAnnotationReplyLambda it also carries the window width size class, onDismiss, onReport,
 * onDelete and showSettings. Its constructor also puts annotation before isLandscape.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.window.core.layout.WindowWidthSizeClass;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Recomposition entry point that calls PortraitAnnotationReplyView again with the captured arguments.
 */
public final class PortraitAnnotationReplyLambda implements Function2 {
    public final CanvasAnnotation annotation;
    public final Function0 onClose;
    public final CoroutineScope coroutineScope;
    public final boolean isLandscape;
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final LazyListState listState;
    /**
     * Passed through unchanged; no other value in this class is derived from it.
     */
    public final WindowWidthSizeClass windowWidthSizeClass;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function0 onRefresh;
    public final Function1 onReply;
    public final Function1 onReport;
    public final long color;
    /**
     * The constructor stores this reference as given, so invoke hands the view the same
     * ReplyListState instance that the creator passed in.
     */
    public final ReplyListState replyListState;
    public final boolean isReplying;
    public final boolean showSettings;
    public final AnnotatedString text;
    public final String title;

    /**
     * Parameters arrive in the order invoke hands them to the view, which differs from the field
     * declaration order, so edit by name, not by position.
     */
    public PortraitAnnotationReplyLambda(final CanvasAnnotation annotation, final boolean isLandscape, final long color, final ReplyListState replyListState, final Function0 onClose, final CoroutineScope coroutineScope, final LazyListState listState, final WindowWidthSizeClass windowWidthSizeClass, final boolean isReplying, final AnnotatedString text, final String title, final Function0 onRefresh, final Function0 onDismiss, final boolean isVisible, final Function1 onReply, final Function1 onReport, final Function1 onDelete, final Function1 onEdit, final boolean showSettings, final int flags) {
        this.annotation = annotation;
        this.isLandscape = isLandscape;
        this.color = color;
        this.replyListState = replyListState;
        this.onClose = onClose;
        this.coroutineScope = coroutineScope;
        this.listState = listState;
        this.windowWidthSizeClass = windowWidthSizeClass;
        this.isReplying = isReplying;
        this.text = text;
        this.title = title;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.onReply = onReply;
        this.onReport = onReport;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.showSettings = showSettings;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer is read from the scope's arguments; the Integer second argument is
        // cast and then dropped.
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The flags passed on are computed from the constant 1 on every call (and from 0 for the
        // second flags word, which covers the parameters past the tenth).
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Same-typed neighbours rely on this exact order: onRefresh and onDismiss are both
        // Function0, and onReply, onReport, onDelete and onEdit are all Function1. A swap among
        // them compiles yet routes each callback to the wrong view parameter.
        PortraitAnnotationReplyViewKt.PortraitAnnotationReplyView(this.annotation,  this.isLandscape,  this.color,  this.replyListState,  this.onClose,  this.coroutineScope,  this.listState,  this.windowWidthSizeClass,  this.isReplying,  this.text,  this.title,  this.onRefresh,  this.onDismiss,  this.isVisible,  this.onReply,  this.onReport,  this.onDelete,  this.onEdit,  this.showSettings, composer, updatedChanged, RecomposeScopeImplKt.updateChangedFlags(0));

        return Unit.INSTANCE;
    }
}
