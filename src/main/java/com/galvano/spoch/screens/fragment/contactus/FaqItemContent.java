package com.galvano.spoch.screens.fragment.contactus;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row content for an FAQ entry. text and icon are resource ids drawn inside one filling box.
 */
public final class FaqItemContent implements Function3<RowScope, Composer, Integer, Unit> {
        public final int text;
        public final int icon;

        public FaqItemContent(int text, int icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            invoke(rowScope, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope rowScope, Composer composer, int changedFlags) {
            // When this check fails, the whole body is skipped and only skipToGroupEnd() runs.
            if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                // One filling box: the text centred, the 24 dp icon at the centre start.
                ContactUsViewKt.FaqItem(this.text, this.icon, composer, 0);
                return;
            }
            composer.skipToGroupEnd();
        }
}
