/*
 * Restarts a TextButton composable with the text resource, text color, click callback and change
 * flags captured when it was created. Both invoke overloads end up in the same call, with the
 * flags adjusted first.
 */
package com.galvano.spoch.screens.fragment.contactus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactUsViewUpdater implements Function2<Composer, Integer, Unit> {
        public final int text;
        public final int textColor;
        public final Function0<Unit> onClick;
        public final int changed;

        public ContactUsViewUpdater(int text, int textColor, Function0<Unit> onClick, int changed) {
            this.text = text;
            this.textColor = textColor;
            this.onClick = onClick;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int force) {
            // The low bit is always set before the stored flags are passed on: stored 6 becomes 7,
            // and stored 7 stays 7.
            ContactUsViewKt.TextButton(this.text, this.textColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
}
