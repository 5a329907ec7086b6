/*
 * Packs an action, a CoroutineScope and one extra object into a no-argument callback. The reply
 * field holds a LazyListState when built through the four-argument constructor, or an Animatable
 * when built through the three-argument one, which also fixes kind at 4. invoke casts it back
 * according to kind. Each branch hands a freshly built coroutine body, with that object, to
 * BuildersKt.c on the stored scope, then returns Unit.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the action and launches a coroutine on the list state (kinds 0 to 3),
 * or launches the ripple animation and then runs the action (kind 4).
 */
public final class ScrollAction implements Function0 {

    public final Function0 action;
    public final CoroutineScope model;
    /**
     * Holds either a LazyListState or an Animatable. Pairing a constructor with the wrong kind
     * makes the cast in invoke throw ClassCastException.
     */
    public final Object reply;

    public final int kind;

    /**
     * Any kind outside 0 to 3 passed here, for example 4 or 7, reaches the default branch, which
     * casts the stored LazyListState to Animatable and fails.
     */
    public ScrollAction(final Function0 function0, final CoroutineScope coroutineScope, final LazyListState listState, int i) {
        this.kind = i;
        this.action = function0;
        this.model = coroutineScope;
        this.reply = listState;
    }

    public ScrollAction(final CoroutineScope coroutineScope, final Function0 function0, final Animatable animatable) {
        this.kind = 4;
        this.model = coroutineScope;
        this.action = function0;
        this.reply = animatable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 to 3 run the action first and only then build their coroutine body on
                // the list state and hand it to BuildersKt.c; they differ only in which body they
                // build.
                this.action.invoke();
                LandscapeAnnotationReplyViewKt$LandscapeAnnotationReplyView$1$1$1$1 landscapeAnnotationReplyViewKt$LandscapeAnnotationReplyView$1$1$1$1 = new LandscapeAnnotationReplyViewKt$LandscapeAnnotationReplyView$1$1$1$1((LazyListState) this.reply, null);
                BuildersKt.c(this.model, null, null, landscapeAnnotationReplyViewKt$LandscapeAnnotationReplyView$1$1$1$1, 3);
                return Unit.INSTANCE;

            case 1:
                this.action.invoke();
                PortraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$1$1$1 portraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$1$1$1 = new PortraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$1$1$1((LazyListState) this.reply, null);
                BuildersKt.c(this.model, null, null, portraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$1$1$1, 3);
                return Unit.INSTANCE;

            case 2:
                this.action.invoke();
                PortraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$3$1$1$1 portraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$3$1$1$1 = new PortraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$3$1$1$1((LazyListState) this.reply, null);
                BuildersKt.c(this.model, null, null, portraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$3$1$1$1, 3);
                return Unit.INSTANCE;

            case 3:
                this.action.invoke();
                PortraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$1$1$1$1 portraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$1$1$1$1 = new PortraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$1$1$1$1((LazyListState) this.reply, null);
                BuildersKt.c(this.model, null, null, portraitAnnotationReplyViewKt$PortraitAnnotationReplyView$1$2$1$1$1$1$1, 3);
                return Unit.INSTANCE;

            default:
                // Kind 4 reverses the order: the coroutine body on the Animatable is handed to
                // BuildersKt.c before the action runs.
                final Animatable animatable = (Animatable) this.reply;
                AnnotationReplySettingsKt$AnnotationReplySettingRippleButton$2$1$1 annotationReplySettingsKt$AnnotationReplySettingRippleButton$2$1$1 = new AnnotationReplySettingsKt$AnnotationReplySettingRippleButton$2$1$1(animatable, null);
                BuildersKt.c(this.model, null, null, annotationReplySettingsKt$AnnotationReplySettingRippleButton$2$1$1, 3);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
