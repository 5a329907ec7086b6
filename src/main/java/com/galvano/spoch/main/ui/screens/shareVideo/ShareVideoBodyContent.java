package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.animation.core.i;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.galvano.spoch.main.ui.common.components.AlertDialogKt;
import com.galvano.spoch.main.utils.ResultStatus;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body lambda built from the padding, composer and changed flags. It emits a Box holding one
 * Column: the headline, one row per info entry, two switch sections, the copy and email buttons
 * with their notes, and an error dialog last.
 */
public final class ShareVideoBodyContent implements Function3 {
    public final boolean $validationState;
    public final ScrollState $scrollState;
    public final ResultStatus $shareResultStatus;
    public final List $info;
    public final int $stringKExpire;
    public final boolean $isExpired;
    public final boolean $shareDisabled;
    public final Function1 $onKExpireChange;
    public final int $stringStartOver;
    public final boolean $startOverChecked;
    public final Function1 $onStartOverChange;
    public final Function1 $onShareClick;
    public final boolean $emailButtonEnabled;
    public final boolean $copyButtonEnabled;
    public final Function0 $onResetResultStatus;

    public ShareVideoBodyContent(boolean validationState, ScrollState scrollState, ResultStatus shareResultStatus, List info,
            int stringKExpire, boolean isExpired, boolean shareDisabled, Function1 onKExpireChange, int stringStartOver,
            boolean startOverChecked, Function1 onStartOverChange, Function1 onShareClick, boolean emailButtonEnabled,
            boolean copyButtonEnabled, Function0 onResetResultStatus) {
        this.$validationState = validationState;
        this.$scrollState = scrollState;
        this.$shareResultStatus = shareResultStatus;
        this.$info = info;
        this.$stringKExpire = stringKExpire;
        this.$isExpired = isExpired;
        this.$shareDisabled = shareDisabled;
        this.$onKExpireChange = onKExpireChange;
        this.$stringStartOver = stringStartOver;
        this.$startOverChecked = startOverChecked;
        this.$onStartOverChange = onStartOverChange;
        this.$onShareClick = onShareClick;
        this.$emailButtonEnabled = emailButtonEnabled;
        this.$copyButtonEnabled = copyButtonEnabled;
        $onResetResultStatus = onResetResultStatus;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Mask 6 covers bits 2 and 4. If neither is set, one of them is added from
        // composer.M(innerPadding): 4 when it returns true, 2 otherwise. Flags that already carry
        // either bit are kept as they are.
        if ((changed & 6) == 0) {
            changed |= composer.M(innerPadding) ? 4 : 2;
        }
        // The second argument is false only when bits 16 and 2 are set and bit 1 is clear. For
        // example, changed 18 gives 18 & 0x13 = 18. When q returns false, the whole body is
        // skipped and composer.F() runs instead.
        if (composer.q(changed & 1, (changed & 0x13) != 18)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = PaddingKt.h(companion, innerPadding).g1(SizeKt.c);
            // Outer Box node
            MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.b, false);
            // The Box and the Column are emitted with the same steps in the same order: key hash,
            // local map and materialized modifier are read first, then D(), then
            // E(nodeConstructor) or p(), then the five Updater calls. The first composer.s() below
            // closes the Column and the last one closes the Box.
            int boxKeyHash = Long.hashCode(composer.m());
            PersistentCompositionLocalMap boxLocalMap = composer.o();
            Modifier boxMaterialized = ComposedModifierKt.c(composer, boxModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.b;
            // When composer.k() is null, ComposablesKt.b() is called and null is thrown, so
            // nothing after this point runs.
            if (composer.k() == null) {
                ComposablesKt.b();
                throw null;
            }
            composer.D();
            if (composer.g()) {
                composer.E(nodeConstructor);
            } else {
                composer.p();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, boxLocalMap, setLocalMap);
            Integer boxKeyHashValue = boxKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, boxKeyHashValue, setKeyHash);
            Function1 initNode = ComposeUiNode.Companion.h;
            Updater.c(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, boxMaterialized, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            boolean validationState = this.$validationState;
            ScrollState scrollState = this.$scrollState;
            Modifier columnModifier;
            // Both branches apply ScrollKt.b with the same scrollState and true. Only the false
            // branch also adds the 375 limit and the alignment through boxScope.
            if (validationState) {
                columnModifier = ScrollKt.b(companion, scrollState, true);
            } else {
                // Limit the content width and center it
                Modifier scrolled = ScrollKt.b(companion, scrollState, true);
                columnModifier = boxScope.e(SizeKt.q(scrolled, 375), Alignment.Companion.f);
            }
            // Column node
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.m());
            PersistentCompositionLocalMap columnLocalMap = composer.o();
            Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
            if (composer.k() == null) {
                ComposablesKt.b();
                throw null;
            }
            composer.D();
            if (composer.g()) {
                composer.E(nodeConstructor);
            } else {
                composer.p();
            }
            Updater.d(composer, columnPolicy, setMeasurePolicy);
            Updater.d(composer, columnLocalMap, setLocalMap);
            Updater.a(composer, columnKeyHash, setKeyHash);
            Updater.c(composer, initNode);
            Updater.d(composer, columnMaterialized, setModifier);
            String headline = StringResources_androidKt.b(composer, 2131952673);
            TextStyle headlineStyle;
            headlineStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                    0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
            long headlineFontSize = TextUnitKt.d(14);
            long headlineLineHeight = TextUnitKt.d(22);
            long headlineLetterSpacing = TextUnitKt.d(0);
            long headlineColor = ColorKt.d(4282466625L);
            // This 16 is reused: on all sides of the headline, as the top value for the copy note
            // and as both values for the footnote.
            float padding = 16;
            TextKt.b(headline, PaddingKt.i(companion, padding), headlineColor, headlineFontSize, FontStyle.a(0), null,
                    headlineLetterSpacing, null, headlineLineHeight, 0, false, 0, 0, headlineStyle,
                    composer, 100688304, 48, 128712);
            // Every N(key) in this body is paired with exactly one H(). A new branch or loop needs
            // its own key and its matching H().
            composer.N(-1191170960);
            // One AnnotatedInfoRow per entry, in list order. An empty list emits no rows. Any
            // entry that is not an AnnotatedString makes the cast throw ClassCastException.
            Iterator iterator = this.$info.iterator();
            while (iterator.hasNext()) {
                ShareVideoScreenKt.AnnotatedInfoRow((AnnotatedString) iterator.next(), composer, 0);
            }
            composer.H();
            Modifier.Companion spacerCompanion = Modifier.Companion;
            SpacerKt.a(composer, SizeKt.c(spacerCompanion, 24));
            DividerKt.a(null, 0.0F, ColorKt.d(4291611852L), composer, 384, 3);
            // The handler is rebuilt only when kExpireChanged is true or the value from
            // composer.y() equals Composer.Companion.b. It is then stored with composer.r.
            // Otherwise the object read from y() is used as it is.
            Function1 onKExpireChange = this.$onKExpireChange;
            boolean kExpireChanged = composer.M(onKExpireChange);
            Object kExpireHandler = composer.y();
            if (kExpireChanged || kExpireHandler == Composer.Companion.b) {
                kExpireHandler = new i(onKExpireChange, 4);
                composer.r(kExpireHandler);
            }
            Function1 kExpireCallback = (Function1) kExpireHandler;
            int stringKExpire = this.$stringKExpire;
            boolean isExpired = this.$isExpired;
            boolean shareDisabled = this.$shareDisabled;
            ShareVideoScreenKt.SwitchSection(2131951766, stringKExpire, isExpired, shareDisabled, kExpireCallback, composer, 6);
            SpacerKt.a(composer, SizeKt.c(spacerCompanion, 8));
            DividerKt.a(null, 0.0F, ColorKt.d(4291611852L), composer, 384, 3);
            Function1 onStartOverChange = this.$onStartOverChange;
            boolean startOverChanged = composer.M(onStartOverChange);
            Object startOverHandler = composer.y();
            if (startOverChanged || startOverHandler == Composer.Companion.b) {
                startOverHandler = new i(onStartOverChange, 5);
                composer.r(startOverHandler);
            }
            Function1 startOverCallback = (Function1) startOverHandler;
            // Same rebuild rule as the expire section, keyed on onStartOverChange.
            ShareVideoScreenKt.SwitchSection(2131952918, $stringStartOver, $startOverChecked, shareDisabled, startOverCallback, composer, 6);
            SpacerKt.a(composer, SizeKt.c(spacerCompanion, 32));
            String copyButtonText = StringResources_androidKt.b(composer, 2131951768);
            Function1 onShareClick = this.$onShareClick;
            // The copy and email buttons wrap the same onShareClick but check and store it in
            // separate steps. Variant 0 here and 1 below decide which ShareMethod reaches the
            // callback, so the two must not be swapped.
            boolean copyChanged = composer.M(onShareClick);
            Object copyHandler = composer.y();
            if (copyChanged || copyHandler == Composer.Companion.b) {
                copyHandler = new ShareMethodAction(onShareClick, 0);
                composer.r(copyHandler);
            }
            ShareVideoScreenKt.ActionButton(copyButtonText, (Function0) copyHandler, shareDisabled, $emailButtonEnabled, composer, 0);
            String copyNote = StringResources_androidKt.b(composer, 2131951967);
            TextStyle copyNoteStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
            int centerAlign = TextAlign.e;
            FontWeight copyNoteWeight = new FontWeight(400);
            long copyNoteFontSize = TextUnitKt.d(12);
            long copyNoteLineHeight = TextUnitKt.d(18);
            long copyNoteColor = ColorKt.d(4282466625L);
            FillElement fillMaxWidth = SizeKt.a;
            TextKt.b(copyNote, PaddingKt.k(fillMaxWidth, 0.0F, padding, 1), copyNoteColor, copyNoteFontSize, null, copyNoteWeight,
                    0L, TextAlign.a(centerAlign), copyNoteLineHeight, 0, false, 0, 0,
                    copyNoteStyle, composer, 1597872, 48, 127912);
            String emailButtonText = StringResources_androidKt.b(composer, 2131952671);
            // onShareClick is checked a second time so that this handler has its own M, y and r
            // sequence. It must stay after the copy button's sequence.
            boolean emailChanged = composer.M(onShareClick);
            Object emailHandler = composer.y();
            if (emailChanged || emailHandler == Composer.Companion.b) {
                emailHandler = new ShareMethodAction(onShareClick, 1);
                composer.r(emailHandler);
            }
            ShareVideoScreenKt.ActionButton(emailButtonText, (Function0) emailHandler, shareDisabled, $copyButtonEnabled, composer, 0);
            String footnote = StringResources_androidKt.b(composer, 2131952984);
            TextStyle footnoteStyle = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null);
            FontWeight footnoteWeight = new FontWeight(400);
            long footnoteFontSize = TextUnitKt.d(12);
            long footnoteLineHeight = TextUnitKt.d(18);
            long footnoteColor = ColorKt.d(4287466893L);
            TextKt.b(footnote, PaddingKt.j(fillMaxWidth, padding, padding), footnoteColor, footnoteFontSize, null, footnoteWeight,
                    0L, TextAlign.a(centerAlign), footnoteLineHeight, 0, false, 0, 0,
                    footnoteStyle, composer, 1597824, 48, 127912);
            composer.s();
            // The dialog is shown only for ResultStatus.Error with a non-null errorMessage. A null
            // message, or any other status, emits just an empty group. Both dialog callbacks are
            // onResetResultStatus.
            ResultStatus shareResultStatus = this.$shareResultStatus;
            if (shareResultStatus instanceof ResultStatus.Error) {
                composer.N(-626212532);
                String errorMessage = ((ResultStatus.Error) shareResultStatus).errorMessage;
                if (errorMessage == null) {
                    composer.N(2062247989);
                    composer.H();
                } else {
                    composer.N(2062247990);
                    Function0 onResetResultStatus = $onResetResultStatus;
                    AlertDialogKt.AlertDialog(onResetResultStatus, onResetResultStatus, errorMessage, composer, 384);
                    composer.H();
                }
                composer.H();
            } else {
                composer.N(2062558827);
                composer.H();
            }
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
