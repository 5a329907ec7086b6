/*
 * Draws the annotation reply panel, choosing a landscape or portrait layout from the device
 * orientation each time the composer calls it. The constructor captures the view model, scope,
 * list state, callbacks and seven state holders once. On every invoke the class reads the current
 * values of those states and hands them, with the view model's editor duration and canvas text, to
 * LandscapeAnnotationReplyView or PortraitAnnotationReplyView. Callbacks are wrapped in
 * ClickListener or ReplyActionLambda objects that the composer stores, so the same wrapper
 * instance can be passed again on later calls.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.window.core.layout.WindowSizeClass;
import androidx.window.core.layout.WindowWidthSizeClass;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.LandscapeAnnotationReplyViewKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.PortraitAnnotationReplyViewKt;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class AnnotationReplyContent implements Function3 {
    public final CanvasAnnotation annotation;
    public final VideoAnnotationReplyViewModel viewModel;
    public final Function0 onClose;
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final Function0 onRefresh;
    public final Function1 onDeleteAction;
    public final Function1 onTextAction;
    /**
     * Used only by the portrait branch, which passes this object's width class to the view.
     */
    public final WindowSizeClass windowSizeClass;
    /**
     * onViewRequest and onReplyAction are also read only in portrait, because the landscape view
     * takes no such arguments.
     */
    public final Function0 onViewRequest;
    public final Function1 onReplyAction;
    /**
     * Typed as State although the constructor receives a MutableState, because this class only
     * reads it and casts the value to Boolean.
     */
    public final State expandedState;
    public final MutableState replyListState;
    public final MutableState replyingState;
    public final State replyState;
    public final State editableState;
    /**
     * Read only by the portrait branch; landscape ignores it.
     */
    public final MutableState textEditedState;

    public AnnotationReplyContent(CanvasAnnotation annotation, VideoAnnotationReplyViewModel viewModel, Function0 onClose, CoroutineScope scope, LazyListState listState, Function0 onRefresh, Function1 onDeleteAction, Function1 onTextAction, WindowSizeClass windowSizeClass, Function0 onViewRequest, Function1 onReplyAction, MutableState expandedState, MutableState replyListState, MutableState replyingState, MutableState replyState, MutableState editableState, MutableState textEditedState) {
        this.annotation = annotation;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.scope = scope;
        this.listState = listState;
        this.onRefresh = onRefresh;
        this.onDeleteAction = onDeleteAction;
        this.onTextAction = onTextAction;
        this.windowSizeClass = windowSizeClass;
        this.onViewRequest = onViewRequest;
        this.onReplyAction = onReplyAction;
        this.expandedState = expandedState;
        this.replyListState = replyListState;
        this.replyingState = replyingState;
        this.replyState = replyState;
        this.editableState = editableState;
        this.textEditedState = textEditedState;
    }

    /**
     * Arguments arrive as an unused first value, the Composer and a Number of changed flags; the
     * first is never read.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When this check on the changed flags returns false, the composer's F is called and the
        // method returns Unit without reading any state or drawing either layout.
        if (!composer.q(intValue & 1, (intValue & 17) != 16)) {
            composer.F();
            return Unit.INSTANCE;
        }
        OpaqueKey opaqueKey = ComposerKt.a;
        // Orientation comes from the Context's current Configuration, so it is read again on every
        // call. Any value other than ORIENTATION_LANDSCAPE, including undefined, takes the
        // portrait branch.
        int i = ((Context) composer.l(AndroidCompositionLocals_androidKt.b)).getResources().getConfiguration().orientation;
        CanvasAnnotation canvasAnnotation = this.annotation;
        VideoAnnotationReplyViewModel videoAnnotationReplyViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        LazyListState lazyListState = this.listState;
        if (i == Configuration.ORIENTATION_LANDSCAPE) {
            composer.N(-1856228120);
            boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
            // Duration and canvas text come from the view model's editorParams on each call, not
            // from a state holder.
            long duration = videoAnnotationReplyViewModel.editorParams.duration;
            ReplyListState replyList = (ReplyListState) this.replyListState.getValue();
            boolean replying = ((Boolean) this.replyingState.getValue()).booleanValue();
            AnnotatedString text = ((ReplyButtonState) this.replyState.getValue()).text;
            String canvasText = videoAnnotationReplyViewModel.editorParams.annotationReplyCreatorWrapper.canvasText;
            // Remembered callbacks are rebuilt only when their wrapped action changes
            boolean deleteChanged = composer.M(this.onDeleteAction);
            Object deleteRemembered = composer.y();
            // ClickListener forwards to the wrapped function the same way for every kind, so kinds
            // 1 and 2 here change nothing in behaviour. They only mark separate stored instances.
            if (deleteChanged || deleteRemembered == Composer.Companion.b) {
                deleteRemembered = new ClickListener(this.onDeleteAction, 1);
                composer.r(deleteRemembered);
            }
            Function1 deleteAction = (Function1) deleteRemembered;
            boolean textChanged = composer.M(this.onTextAction);
            Object textRemembered = composer.y();
            if (textChanged || textRemembered == Composer.Companion.b) {
                textRemembered = new ClickListener(this.onTextAction, 2);
                composer.r(textRemembered);
            }
            // The landscape view gets onRefresh directly, with no expanded-id reset, and receives
            // the editable value as a boxed Boolean; the portrait branch unboxes it instead.
            LandscapeAnnotationReplyViewKt.LandscapeAnnotationReplyView(expanded, canvasAnnotation, duration, replyList, this.onClose, coroutineScope, lazyListState, replying, text, canvasText, this.onRefresh, deleteAction, (Function1) textRemembered, (Boolean) this.editableState.getValue(), composer, 0);
            composer.H();
        } else {
            composer.N(-1855316751);
            boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
            long duration = videoAnnotationReplyViewModel.editorParams.duration;
            ReplyListState replyList = (ReplyListState) this.replyListState.getValue();
            // Only the portrait view receives the window's width class.
            WindowWidthSizeClass widthSizeClass = this.windowSizeClass.a();
            boolean replying = ((Boolean) this.replyingState.getValue()).booleanValue();
            AnnotatedString text = ((ReplyButtonState) this.replyState.getValue()).text;
            String canvasText = videoAnnotationReplyViewModel.editorParams.annotationReplyCreatorWrapper.canvasText;
            boolean textEdited = ((Boolean) this.textEditedState.getValue()).booleanValue();
            boolean editable = ((Boolean) this.editableState.getValue()).booleanValue();
            // The refresh wrapper captures both the view model and onRefresh, so it is rebuilt
            // when either check is true.
            boolean refreshChanged = composer.A(videoAnnotationReplyViewModel) | composer.M(this.onRefresh);
            Object refreshRemembered = composer.y();
            if (refreshChanged || refreshRemembered == Composer.Companion.b) {
                // Kind 0 of ReplyActionLambda calls updateExpandedId on the view model before
                // calling onRefresh, so a portrait refresh also resets the expanded id.
                refreshRemembered = new ReplyActionLambda(0, videoAnnotationReplyViewModel, this.onRefresh);
                composer.r(refreshRemembered);
            }
            Function0 refreshAction = (Function0) refreshRemembered;
            boolean deleteChanged = composer.M(this.onDeleteAction);
            Object deleteRemembered = composer.y();
            if (deleteChanged || deleteRemembered == Composer.Companion.b) {
                deleteRemembered = new ClickListener(this.onDeleteAction, 3);
                composer.r(deleteRemembered);
            }
            Function1 deleteAction = (Function1) deleteRemembered;
            boolean replyChanged = composer.M(this.onReplyAction);
            Object replyRemembered = composer.y();
            if (replyChanged || replyRemembered == Composer.Companion.b) {
                replyRemembered = new ClickListener(this.onReplyAction, 4);
                composer.r(replyRemembered);
            }
            Function1 replyAction = (Function1) replyRemembered;
            boolean textChanged = composer.M(this.onTextAction);
            Object textRemembered = composer.y();
            if (textChanged || textRemembered == Composer.Companion.b) {
                textRemembered = new ClickListener(this.onTextAction, 0);
                composer.r(textRemembered);
            }
            Function1 textAction = (Function1) textRemembered;
            boolean viewModelChanged = composer.A(videoAnnotationReplyViewModel);
            Object viewModelRemembered = composer.y();
            if (viewModelChanged || viewModelRemembered == Composer.Companion.b) {
                // Wraps only the view model, so only the view model check decides whether it is
                // rebuilt.
                viewModelRemembered = new ReplyViewModelLambda(videoAnnotationReplyViewModel, 0);
                composer.r(viewModelRemembered);
            }
            Function1 viewModelAction = (Function1) viewModelRemembered;
            // Argument order differs from landscape: the annotation comes first, then the expanded
            // flag.
            PortraitAnnotationReplyViewKt.PortraitAnnotationReplyView(canvasAnnotation, expanded, duration, replyList, this.onClose, coroutineScope, lazyListState, widthSizeClass, replying, text, canvasText, refreshAction, this.onViewRequest, textEdited, deleteAction, replyAction, textAction, viewModelAction, editable, composer, 0);
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
