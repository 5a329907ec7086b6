/*
 * Rebuilds one of two composables from stored string resource ids when the composer restarts this
 * scope. A type of 0 draws TitleWithSubtitle, and any other value draws EmptyHomeItem. Both get
 * the same fixed change flags, so the flags passed in never alter the result.
 */
package com.galvano.spoch.screens.fragment.contactus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.home.components.EmtyHomeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactUsScreenUpdater implements Function2<Composer, Integer, Unit> {
        /**
         * 0 selects TitleWithSubtitle; any other value selects EmptyHomeItem.
         */
        public final int type;
        public final int titleRes;
        public final int subtitleRes;

        // the third argument is not used
        public ContactUsScreenUpdater(int titleRes, int subtitleRes, int changed, int type) {
            this.type = type;
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        /**
         * The flag argument is ignored; the output depends only on the three stored fields.
         */
        public final void invoke(Composer composer, int force) {
            switch (this.type) {
                case 0:
                    ContactUsViewKt.TitleWithSubtitle(this.titleRes, this.subtitleRes, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                    break;
                default:
                    EmtyHomeViewKt.EmptyHomeItem(this.titleRes, this.subtitleRes, composer, RecomposeScopeImplKt.updateChangedFlags(55));
            }
        }
}
