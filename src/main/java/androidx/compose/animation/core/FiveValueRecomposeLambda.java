/*
 * Holds five values and a changed-flags int so that a composable call can be run again later.
 * invoke receives the Composer and the caller's changed argument, switches on kind, casts the
 * stored values to the types the chosen call needs, and returns Unit. Kind 0 runs Transition's
 * UpdateInitialAndTargetValues, kind 1 a context-menu popup, kind 2 a tooltip box, kind 3 a stored
 * four-argument ComposableLambdaImpl, and any other kind coil's Content. In every case the flags
 * passed on come from the stored changed value rather than from invoke's second argument.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupPositionProvider;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FiveValueRecomposeLambda implements Function2 {
    // Selects which composable call this lambda performs.
    public final int kind;
    /**
     * Slots are read by position for each kind, so one field can hold a Transition, a
     * PopupPositionProvider, a ComposableLambdaImpl or a Modifier. A value of the wrong type fails
     * with a ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object fifth;
    /**
     * Changed flags captured at creation. Each case combines them with bit 0 through
     * updateChangedFlags before the call.
     */
    public final int changed;

    /**
     * General constructor: kind comes from the caller and each value lands in the field of the
     * same name. Kinds other than 3 therefore depend on callers passing values in the order their
     * case casts them.
     */
    public FiveValueRecomposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes kind 3. invoke hands the four extra values to the lambda in this parameter order:
     * third, fourth, second, fifth. The field names do not follow that order, so keep this
     * constructor and case 3 in step when reordering either.
     */
    public FiveValueRecomposeLambda(ComposableLambdaImpl first, Object third, Object fourth, Object second, Object fifth, int changed) {
        kind = 3;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Transition transition = (Transition) first;
                    Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) second;
                    FiniteAnimationSpec animationSpec = (FiniteAnimationSpec) fifth;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // third and fourth are passed untyped between the animation state and the
                    // spec; fifth must be a FiniteAnimationSpec.
                    // Transition's (private) UpdateInitialAndTargetValues composable.
                    LibraryInternals.call(null, TransitionKt.class, "UpdateInitialAndTargetValues", transition, animationState, third, fourth, animationSpec, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PopupPositionProvider positionProvider = (PopupPositionProvider) first;
                    Function0 onDismiss = (Function0) second;
                    Modifier modifier = (Modifier) third;
                    ContextMenuColors colors = (ContextMenuColors) fourth;
                    Function1 content = (Function1) fifth;
                    Composer composer = (Composer) composerArg;
                    // The stored slots, first to fifth, go to the popup in the same order as its
                    // parameters.
                    ContextMenuUi_androidKt.ContextMenuPopup(positionProvider, onDismiss, modifier, colors, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PopupPositionProvider positionProvider = (PopupPositionProvider) first;
                    ComposableLambdaImpl tooltip = (ComposableLambdaImpl) second;
                    TooltipState state = (TooltipState) third;
                    Modifier modifier = (Modifier) fourth;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) fifth;
                    Composer composer = (Composer) composerArg;
                    // No dismiss callback; focusable, taking user input, without an action (the
                    // tooltip box's defaults).
                    BasicTooltipKt.BasicTooltipBox(positionProvider, (Function2) tooltip, state, modifier, null, true, true, false, (Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
                    Composer composer = (Composer) composerArg;
                    // Bit 0 is set after updateChangedFlags here, as in the ComposableLambdaImpl
                    // kind of TwoValueRecomposeLambda.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                    // The four values reach the lambda in the order the kind-3 constructor
                    // received them, followed by the composer and the adjusted flags.
                    lambda.invoke(third, fourth, second, fifth, composer, flags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 to 3, including negative ones, lands here. A stray kind
            // therefore runs coil's Content and fails on the Modifier cast unless first happens to
            // hold one.
            default:
                {
                    Modifier modifier = (Modifier) first;
                    AsyncImagePainter painter = (AsyncImagePainter) second;
                    String contentDescription = (String) third;
                    Alignment alignment = (Alignment) fourth;
                    ContentScale contentScale = (ContentScale) fifth;
                    Composer composer = (Composer) composerArg;
                    // coil's (private) Content composable, at full alpha, without a colour filter,
                    // clipped to bounds (AsyncImage's defaults).
                    LibraryInternals.call(null, AsyncImageKt.class, "Content", modifier, painter, contentDescription, alignment, contentScale, 1f, (ColorFilter) null, true, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
