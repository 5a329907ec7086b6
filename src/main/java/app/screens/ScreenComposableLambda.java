package app.screens;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.main.ui.screens.invitation.explanation.components.InvitationPermissionExplanationScreenKt;
import com.galvano.spoch.main.ui.screens.invitation.limitation.components.InvitationLimitationScreenKt;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryInfoDialogKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.ComposableSingletons$AiSummaryInfoDialogKt;
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewKt;
import com.galvano.spoch.screens.fragment.notificationssettings.subscreens.notificationsDisabled.PushNotificationsDisabledChildFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serves ten composable call sites. The variant picks which one runs, and content is
 * the only state handed on. Variants 1 and 3 both reach TopBar, and 4 and 5 both reach
 * BottomCloseButton. They differ only in whether the mask is checked first and whether 0 or the
 * fixed value is passed.
 */
public final class ScreenComposableLambda implements Function2 {
    public final int variant;
    public final Function0 content;

    public ScreenComposableLambda(Function0 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    /**
     * The first int is never read. Both constructors yield the same object for the same variant
     * and callback.
     */
    public ScreenComposableLambda(int ignored, int variant, Function0 content) {
        this.variant = variant;
        this.content = content;
    }

    // Dispatches to the composable selected by the variant, passing the stored callback.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant outside 0 to 8, including negatives, falls to the default push-notifications
        // content.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                // Variants without a mask check ignore changedArg and always pass the fixed value
                // 1. Only variants 1, 4 and 6 unbox changedArg, and there a null or non-Integer
                // argument throws.
                InvitationPermissionExplanationScreenKt.InvitationPermissionExplanationScreen(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 content = this.content;
                // Only bits 0 and 1 of changed are tested. The second argument is false only when
                // they read binary 10, so changed 2 or 6 gives false, while 0, 1 or 3 gives true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    InvitationLimitationScreenKt.TopBar(content, composer, 0);
                } else {
                    // On this path the top bar is not called in this pass.
                    composer.F();
                }
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                InvitationLimitationScreenKt.ActionButton(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                InvitationLimitationScreenKt.TopBar(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 content = this.content;
                // Same mask test as the top-bar variant above.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    ShareVideoScreenKt.BottomCloseButton(content, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                ShareVideoScreenKt.BottomCloseButton(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 content = this.content;
                // The whole card, including every string lookup, runs only when the mask test
                // passes.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    Modifier.Companion companion = Modifier.i;
                    FillElement fillElement = SizeKt.a;
                    companion.g1(fillElement);
                    long backgroundColor = ColorKt.d(4290493371L);
                    Dp.Companion dpCompanion = Dp.b;
                    Modifier backgroundModifier = BackgroundKt.b(fillElement, backgroundColor, RoundedCornerShapeKt.b(12));
                    Arrangement.a.getClass();
                    Arrangement.Vertical vertical = Arrangement.d;
                    Alignment.a.getClass();
                    ColumnMeasurePolicy measurePolicy = ColumnKt.a(vertical, Alignment.Companion.n, composer, 0);
                    // Long.hashCode folds the 64-bit value to 32 bits as high XOR low. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, backgroundModifier);
                    ComposeUiNode.m.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // throw null is reached only if the call above returns, and Java raises
                    // NullPointerException there. When k() is null, the column is therefore never
                    // built.
                    if (composer.k() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    // Exactly one of these two calls runs per pass. nodeFactory is used only when
                    // g() is true.
                    if (composer.g()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, compositeKeyHash, setCompositeKeyHash);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d);
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
                    String title = StringResources_androidKt.b(composer, 2131951964);
                    Modifier titleModifier = PaddingKt.m(companion, 24, 24, 24, 0.0f, 8);
                    // The two headings share weight 700, size 17, line height 22 and one colour.
                    // The description and the label/value block share size 14, line height 22 and
                    // another colour. Keep each pair in step when restyling.
                    TextStyle titleStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    FontWeight titleWeight = new FontWeight(700);
                    long titleFontSize = TextUnitKt.d(17);
                    long titleLineHeight = TextUnitKt.d(22);
                    TextKt.b(title, titleModifier, ColorKt.d(4279572507L), titleFontSize, titleWeight, 0L, null, titleLineHeight, 0, false, 0, 0, null, titleStyle, composer, 200064, 6, 64464);
                    String description = StringResources_androidKt.b(composer, 2131951963);
                    Modifier descriptionModifier = PaddingKt.m(companion, 24, 8, 24, 0.0f, 8);
                    TextStyle descriptionStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    FontWeight descriptionWeight = new FontWeight(400);
                    long descriptionFontSize = TextUnitKt.d(14);
                    long descriptionLineHeight = TextUnitKt.d(22);
                    TextKt.b(description, descriptionModifier, ColorKt.d(4280230953L), descriptionFontSize, descriptionWeight, 0L, null, descriptionLineHeight, 0, false, 0, 0, null, descriptionStyle, composer, 200064, 6, 64464);
                    String howLeadsTitle = StringResources_androidKt.b(composer, 2131952069);
                    Modifier howLeadsTitleModifier = PaddingKt.m(companion, 24, 24, 24, 0.0f, 8);
                    TextStyle howLeadsTitleStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    FontWeight howLeadsTitleWeight = new FontWeight(700);
                    long howLeadsTitleFontSize = TextUnitKt.d(17);
                    long howLeadsTitleLineHeight = TextUnitKt.d(22);
                    TextKt.b(howLeadsTitle, howLeadsTitleModifier, ColorKt.d(4279572507L), howLeadsTitleFontSize, howLeadsTitleWeight, 0L, null, howLeadsTitleLineHeight, 0, false, 0, 0, null, howLeadsTitleStyle, composer, 200064, 6, 64464);
                    TextStyle howLeadsStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
                    Modifier howLeadsModifier = PaddingKt.l(companion, 24, 8, 24, 24);
                    FontWeight howLeadsWeight = new FontWeight(700);
                    long howLeadsFontSize = TextUnitKt.d(14);
                    long howLeadsLineHeight = TextUnitKt.d(22);
                    long howLeadsColor = ColorKt.d(4280230953L);
                    // Every N call in this block is closed by an H call. There is one pair per
                    // label/value span, plus an outer pair closed right after the text is built.
                    // Adding or removing an entry means adding or removing both.
                    composer.N(-731045774);
                    // Each line is "label: value", with the value in a regular-weight span.
                    AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                    // Labels take the 700 weight given to the text call. Only the value inside the
                    // pushed span is 400.
                    builder.d(StringResources_androidKt.b(composer, 2131952070));
                    builder.d(": ");
                    composer.N(-731042172);
                    // The pop in finally runs even if the lookup throws. This leaves the builder's
                    // style stack where pushStyle found it, so later text does not end up in the
                    // regular-weight span.
                    int styleIndex = builder.pushStyle(new SpanStyle(0L, 0L, new FontWeight(400), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                    try {
                        builder.d(StringResources_androidKt.b(composer, 2131952071));
                    } finally {
                        builder.pop(styleIndex);
                    }
                    composer.H();
                    // Newlines go between entries only, so the last value has no trailing one.
                    builder.d("\n");
                    builder.d(StringResources_androidKt.b(composer, 2131952076));
                    builder.d(": ");
                    composer.N(-731029145);
                    int styleIndex2 = builder.pushStyle(new SpanStyle(0L, 0L, new FontWeight(400), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                    try {
                        builder.d(StringResources_androidKt.b(composer, 2131952077));
                    } finally {
                        builder.pop(styleIndex2);
                    }
                    composer.H();
                    builder.d("\n");
                    builder.d(StringResources_androidKt.b(composer, 2131952079));
                    builder.d(": ");
                    composer.N(-731016156);
                    int styleIndex3 = builder.pushStyle(new SpanStyle(0L, 0L, new FontWeight(400), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                    try {
                        builder.d(StringResources_androidKt.b(composer, 2131952080));
                    } finally {
                        builder.pop(styleIndex3);
                    }
                    composer.H();
                    AnnotatedString howLeadsText = builder.h();
                    composer.H();
                    TextKt.c(howLeadsText, howLeadsModifier, howLeadsColor, howLeadsFontSize, howLeadsWeight, 0L, howLeadsLineHeight, 0, false, 0, 0, null, null, howLeadsStyle, composer, 200064, 6, 130000);
                    DividerKt.a(null, Color.c(ColorKt.d(4282137667L), 0.29f), 0.5f, 0.0f, composer, 432, 9);
                    Modifier buttonModifier = SizeKt.c(companion, 52).g1(fillElement);
                    ComposableSingletons$AiSummaryInfoDialogKt.INSTANCE.getClass();
                    // The stored callback is this variant's only action. It is handed to the
                    // full-width button placed below the divider.
                    ButtonKt.c(content, buttonModifier, false, null, null, null, null, ComposableSingletons$AiSummaryInfoDialogKt.infoDialogLambda, composer, 805306416, 508);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                AiSummaryInfoDialogKt.AiSummaryInfoDialog(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                AppSettingsViewKt.SettingsTopBar(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                PushNotificationsDisabledChildFragmentKt.PushNotificationsDisabledContent(content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
        }
    }
}
