package com.galvano.spoch.utils;

import android.content.Context;
import android.view.View;

import java.util.Locale;

/**
 * Questions about the language the app shows, read from the context's configuration.
 */
public class LocaleUtils {

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static boolean isJapanese(Context context) {
        return Locale.JAPANESE.getLanguage().equals(locale(context).getLanguage());
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * True for the languages the app is translated to: English and Japanese.
     */
    public static boolean isLocaleSupported(Context context) {
        String language = locale(context).getLanguage();
        return Locale.ENGLISH.getLanguage().equals(language) || Locale.JAPANESE.getLanguage().equals(language);
    }
}
