/*
 * Builds the contact-us screen inside a Compose composer. When the change flags allow skipping,
 * nothing is built. Otherwise it checks whether the default locale's language is Japanese. It then
 * remembers three callbacks that call the fragment's openFaqPage, onContactLine and
 * onContactEmail, and passes the flag and the callbacks to ContactUsScreen. Each callback is
 * rebuilt only when the fragment instance changes.
 */
package com.galvano.spoch.screens.fragment.contactus;

import androidx.compose.runtime.Composer;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ContactUsContent implements Function2<Composer, Integer, Unit> {
    public final ContactUsFragment fragment;

    public ContactUsContent(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        // Tracing the first argument: flags 0, 1 or 3 give true, and only 2 gives false, which
        // lets the composer skip to the group end unless the low bit forces execution.
        if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        boolean isJapanese = false;
        String lang = Locale.getDefault().getLanguage();
        // Compared ignoring case, so "JA" and "ja" both count as Japanese.
        if (StringsKt.equals(lang, "ja", true)) {
            isJapanese = true;
        }
        // A callback is rebuilt only when changed is true or the stored value equals
        // Composer.Companion.getEmpty(). Otherwise the stored one is reused across recompositions.
        boolean changed = composer.changedInstance(this.fragment);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function0<Unit>) () -> {
                final ContactUsFragment f = this.fragment;
                f.openFaqPage();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        // Remembered slots are positional, so the three reads must keep this order in every
        // composition, or a callback would pick up another's stored value.
        boolean changed2 = composer.changedInstance(this.fragment);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function0<Unit>) () -> {
                final ContactUsFragment f = this.fragment;
                f.onContactLine();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        boolean changed3 = composer.changedInstance(this.fragment);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = (Function0<Unit>) () -> {
                final ContactUsFragment f = this.fragment;
                f.onContactEmail();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue3);
        }
        // Passes 0 as change flags, so ContactUsScreen works out for itself whether its arguments
        // changed.
        ContactUsViewKt.ContactUsScreen(isJapanese, function0, function02, (Function0) rememberedValue3, composer, 0);
    }
}
