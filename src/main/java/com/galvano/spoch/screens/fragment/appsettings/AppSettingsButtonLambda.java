/*
 * Composable body shared by two button forms, chosen by the variant that the constructor sets.
 * Variant 0 hands the captured text and click handler to AppSettingsViewKt.SettingsRowButton.
 * Variant 1 builds a clickable box in place and draws the captured text inside it, or emits
 * nothing when composer.q returns false.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppSettingsButtonLambda implements Function2 {
   public final int variant;
   public final Function0 onClick;
   public final String text;

   /**
    * This two-argument form always gives variant 1, the inline box button.
    */
   public AppSettingsButtonLambda(Function0 function0, String str) {
      this.variant = 1;
      this.onClick = function0;
      this.text = str;
   }

   /**
    * The int argument is not stored, and this form always gives variant 0.
    */
   public AppSettingsButtonLambda(int i, String str, Function0 function0) {
      this.variant = 0;
      this.text = str;
      this.onClick = function0;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      int i = this.variant;
      Function0 function0 = this.onClick;
      String str = this.text;
      switch (i) {
         case 0:
            ((Number) obj2).intValue();
            int a = RecomposeScopeImplKt.a(1);
            AppSettingsViewKt.SettingsRowButton(a, composer, str, function0);
            return Unit.INSTANCE;
         default:
            int intValue = ((Number) obj2).intValue();
            // With flags 2, (2 & 3) != 2 is false and the low bit is 0; with flags 3 the test is
            // true and the low bit is 1. Which branch runs depends on what composer.q returns for
            // these two inputs.
            if (composer.q(intValue & 1, (intValue & 3) != 2)) {
               OpaqueKey opaqueKey = ComposerKt.a;
               Modifier.Companion companion = Modifier.Companion;
               // The captured onClick becomes the click action at the start of the modifier chain.
               Modifier clickable = ClickableKt.d(companion, true, null, Role.a(0), function0, 10);
               long backgroundColor = ColorResources_androidKt.a(composer, 2131099688);
               float cornerRadius = 6;
               // The same color resource and the 6 corner radius feed both the BackgroundKt.b call
               // and the BorderKt.a call, so change them together to keep the two matched.
               Modifier b2 = SizeKt.c(BorderKt.a(BackgroundKt.b(clickable, backgroundColor, RoundedCornerShapeKt.b(cornerRadius)), 1, ColorResources_androidKt.a(composer, 2131099688), RoundedCornerShapeKt.b(cornerRadius)).g1(SizeKt.a), 48);
               MeasurePolicy d = BoxKt.d(Alignment.Companion.b, false);
               int hashCode = Long.hashCode(composer.m());
               PersistentCompositionLocalMap map = composer.o();
               Modifier materialized = ComposedModifierKt.c(composer, b2);
               Function0 constructor = ComposeUiNode.Companion.b;
               // If ComposablesKt.b() returns, throw null raises a NullPointerException. So
               // nothing below runs when composer.k() is null.
               if (composer.k() == null) {
                  ComposablesKt.b();
                  throw null;
               }
               composer.D();
               boolean g = composer.g();
               // composer.g() decides between passing the node constructor to composer.E and
               // calling composer.p.
               if (g) {
                  composer.E(constructor);
               } else {
                  composer.p();
               }
               // These calls pass the measure policy, the composition-local map, the hash of
               // composer.m() and the materialized modifier, each with its own
               // ComposeUiNode.Companion field; Updater.c takes only a field. They follow the
               // create-or-reuse step above.
               Updater.d(composer, d, ComposeUiNode.Companion.f);
               Updater.d(composer, map, ComposeUiNode.Companion.e);
               Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
               Updater.c(composer, ComposeUiNode.Companion.h);
               Updater.d(composer, materialized, ComposeUiNode.Companion.d);
               BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
               FontWeight fontWeight2 = FontWeight.y;
               long a2 = ColorResources_androidKt.a(composer, 2131100813);
               long d2 = TextUnitKt.d(16);
               long d3 = TextUnitKt.d(24);
               long d4 = TextUnitKt.d(0);
               // The text modifier places the text inside the box through BoxScopeInstance with
               // Alignment.Companion.f.
               Modifier textModifier = boxScopeInstance.e(companion, Alignment.Companion.f);
               // Arguments are positional: the color from resource 2131100813, the TextUnitKt.d
               // values 16, 0 and 24, FontWeight.y and the trailing int flags. Reordering them
               // shifts what each one means.
               TextKt.b(str, textModifier, a2, d2, null, fontWeight2, d4, null, d3, 0, false, 0, 0, null, composer, 102260736, 48, 259752);
               composer.s();
            } else {
               // When the check fails nothing is emitted, and composer.F is the only call made.
               composer.F();
            }
            return Unit.INSTANCE;
      }
   }
}
