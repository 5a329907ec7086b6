/*
 * Packs three different composable calls into one Function2 class selected by variant, which each
 * constructor fixes to 0, 1 or 2. Variant 0 builds a dialog body itself: a column with an optional
 * bold title, a message, a divider and a button that runs onOkayClick. Variant 1 forwards a flag
 * and three callbacks to ContactUsOptions. Any other variant forwards a flag, two strings and an
 * AnnotatedString to CommentPreviewItem. The shared slots first, second and third hold different
 * types per variant, so invoke casts them according to the constructor that filled them.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.main.ui.screens.home.components.CommentPreviewItemKt;
import com.galvano.spoch.screens.fragment.contactus.ContactUsViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiSummarySwitchComposableLambda implements Function2 {
    public final int variant;
    /**
     * For variant 0 it decides whether the title is drawn; variants 1 and 2 pass it straight to
     * the target composable.
     */
    public final boolean flag;
    /**
     * Slot contents by variant: 0 holds onOkayClick, title and message in first, second and third;
     * 1 holds the normal, save-compare and protect callbacks; 2 holds finalText, loadingDots and
     * newCommentText. A cast in invoke that does not match this layout fails with
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AiSummarySwitchComposableLambda(boolean showTitle, String title, String message, Function0 onOkayClick) {
        this.variant = 0;
        this.flag = showTitle;
        this.second = title;
        this.third = message;
        this.first = onOkayClick;
    }

    public AiSummarySwitchComposableLambda(boolean flag, Function0 onNormalClick, Function0 onSaveCompareClick, Function0 onProtectClick, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.first = onNormalClick;
        this.second = onSaveCompareClick;
        this.third = onProtectClick;
    }

    /**
     * Note the slot order: loadingDots goes into second and finalText into first, which is why the
     * default branch reads them crosswise.
     */
    public AiSummarySwitchComposableLambda(int changed, AnnotatedString finalText, String loadingDots, String newCommentText, boolean flag) {
        this.variant = 2;
        this.flag = flag;
        this.second = loadingDots;
        this.first = finalText;
        this.third = newCommentText;
    }

    // Variant 0 draws the dialog content, 1 and 2 restart other composables.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier.Companion companion;
        FillElement fillElement;
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                // In this variant, second carries the title and third the message from the first
                // constructor, despite the local names.
                String summary = (String) second;
                String loadingDots = (String) third;
                Function0 onOkayClick = (Function0) first;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Only the lowest bit and whether the low two bits differ from 2 are passed on:
                // changed = 2 gives (0, false), changed = 3 gives (1, true). When q returns false,
                // the drawing is skipped and composer.F() runs instead.
                if (composer.q(1 & changed, (changed & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    Modifier.Companion companion2 = Modifier.i;
                    FillElement fillElement2 = SizeKt.a;
                    companion2.g1(fillElement2);
                    Modifier clip = BackgroundKt.b(fillElement2, ColorKt.d(4290493371L), RoundedCornerShapeKt.b(8.0f));
                    Arrangement.a.getClass();
                    Arrangement.Vertical vertical = Arrangement.d;
                    Alignment.a.getClass();
                    ColumnMeasurePolicy measurePolicy = ColumnKt.a(vertical, Alignment.Companion.n, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier materialized = ComposedModifierKt.c(composer, clip);
                    ComposeUiNode.m.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // If composer.k() returns null, ComposablesKt.b() is called, and should it
                    // return, throw null raises a NullPointerException, so the node steps below
                    // never run in that case.
                    if (composer.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    // The node factory is handed to composer.E only when composer.g() is true;
                    // otherwise composer.p() is called with no factory.
                    if (composer.g()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    // Each Updater call pairs one value (measure policy, composition-local map,
                    // key hash, materialized modifier) with a ComposeUiNode.Companion field; the
                    // materialized modifier goes last, after the one call that takes no value.
                    Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
                    SpacerKt.a(composer, SizeKt.c(companion2, 19.0f));
                    // Both branches open a group with composer.N under distinct keys and close it
                    // with composer.H, so the call counts match whichever way the flag goes.
                    if (this.flag) {
                        composer.N(-1088028276);
                        Modifier titleModifier = PaddingKt.m(companion2, 16.0f, 0.0f, 16.0f, 8.0f, 2).g1(SizeKt.a);
                        TextAlign.b.getClass();
                        int titleAlign = TextAlign.e;
                        Color.b.getClass();
                        fillElement = fillElement2;
                        companion = companion2;
                        // Title style: size 17, weight 700, line height 20.29, color Color.c_2 and
                        // alignment TextAlign.e. The message below uses the same color and
                        // alignment at size 12, weight 400 and line height 14.32.
                        TextKt.b(summary, titleModifier, Color.c_2, TextUnitKt.d(17), new FontWeight(700), 0L, TextAlign.a(titleAlign), TextUnitKt.c(20.29d), 0, false, 0, 0, null, new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null), composer, 200112, 6, 63952);
                        SpacerKt.a(composer, SizeKt.c(companion, 8.0f));
                        composer.H();
                    } else {
                        companion = companion2;
                        fillElement = fillElement2;
                        composer.N(-1087284462);
                        composer.H();
                    }
                    // Spacer sizes passed are 19 at the top, 8 after the title and 19 before the
                    // divider, totalling 46 with the title and 38 without it, with a further 44.0f
                    // passed for the button.
                    Modifier messageModifier = PaddingKt.m(companion, 16.0f, 0.0f, 16.0f, 0.0f, 10).g1(fillElement);
                    TextStyle textStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    FontWeight fontWeight = new FontWeight(400);
                    TextAlign.b.getClass();
                    int messageAlign = TextAlign.e;
                    Color.b.getClass();
                    TextKt.b(loadingDots, messageModifier, Color.c_2, TextUnitKt.d(12), fontWeight, 0L, TextAlign.a(messageAlign), TextUnitKt.c(14.32d), 0, false, 0, 0, null, textStyle, composer, 200112, 6, 63952);
                    SpacerKt.a(composer, SizeKt.c(companion, 19.0f));
                    DividerKt.a(null, Color.c(ColorKt.d(4282137667L), 0.36f), 0.5f, 0.0f, composer, 432, 9);
                    Modifier buttonModifier = SizeKt.c(companion, 44.0f).g1(fillElement);
                    ComposableSingletons$AiSummaryCommonDialogKt.INSTANCE.getClass();
                    // onOkayClick is the only callback of this variant; it goes to ButtonKt.c with
                    // the 44.0f modifier and commonDialogLambda as the button content.
                    ButtonKt.c(onOkayClick, buttonModifier, false, null, null, null, null, ComposableSingletons$AiSummaryCommonDialogKt.commonDialogLambda, composer, 805306416, 508);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 onNormalClick = (Function0) first;
                Function0 onSaveCompareClick = (Function0) second;
                Function0 onProtectClick = (Function0) third;
                ((Number) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContactUsViewKt.ContactUsOptions(this.flag, onNormalClick, onSaveCompareClick, onProtectClick, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            // Reached for variant 2 and, since no case lists it, for any other value; the
            // constructors only ever set 0, 1 or 2.
            default:
                String loadingDots2 = (String) second;
                AnnotatedString finalText = (AnnotatedString) first;
                String newCommentText = (String) third;
                ((Number) changedArg).intValue();
                int commentChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments go in the order flag, second, first, third, matching how the third
                // constructor stores them crosswise.
                CommentPreviewItemKt.CommentPreviewItem(this.flag, loadingDots2, finalText, newCommentText, (Composer) composerArg, commentChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
