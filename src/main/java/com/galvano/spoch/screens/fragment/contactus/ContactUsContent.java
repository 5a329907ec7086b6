package com.galvano.spoch.screens.fragment.contactus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

/**
 * Compose content for the contact screen. It passes a language flag and three fragment callbacks
 * to ContactUsScreen.
 */
public final class ContactUsContent implements Function2<Composer, Integer, Unit> {
    public final ContactUsFragment fragment;

    public ContactUsContent(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if (!composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
            composer.F();
            return;
        }
        OpaqueKey key = ComposerKt.a;
        boolean isJapanese = false;
        String lang = Locale.getDefault().getLanguage();
        // Only a "ja" language code sets isJapanese. Every other locale gets false.
        if (StringsKt.r(lang, "ja", true)) {
            isJapanese = true;
        }
        // A callback is rebuilt only when changed is true or the stored value equals
        // Composer.Companion.b. Otherwise the stored one is reused across recompositions.
        boolean changed = composer.A(this.fragment);
        Object rememberedValue = composer.y();
        if (changed || rememberedValue == Composer.Companion.b) {
            rememberedValue = new ContactUsFragment$onCreateView$1$1$1$1(this.fragment);
            composer.r(rememberedValue);
        }
        Function0 function0 = (Function0) ((KFunction) rememberedValue);
        boolean changed2 = composer.A(this.fragment);
        Object rememberedValue2 = composer.y();
        if (changed2 || rememberedValue2 == Composer.Companion.b) {
            rememberedValue2 = new ContactUsFragment$onCreateView$1$1$2$1(this.fragment);
            composer.r(rememberedValue2);
        }
        Function0 function02 = (Function0) ((KFunction) rememberedValue2);
        boolean changed3 = composer.A(this.fragment);
        Object rememberedValue3 = composer.y();
        if (changed3 || rememberedValue3 == Composer.Companion.b) {
            rememberedValue3 = new ContactUsFragment$onCreateView$1$1$3$1(this.fragment);
            composer.r(rememberedValue3);
        }
        // The callbacks go in the order they were built above, with 0 as the last argument.
        ContactUsViewKt.ContactUsScreen(isJapanese, function0, function02, (Function0) ((KFunction) rememberedValue3), composer, 0);
    }
}
