package com.galvano.media.base.enums

import android.view.View

import java.security.InvalidParameterException

/**
 * Wrapper to raw values
 * @see View.setVisibility
 */
enum class Visibility(val value: Int) {
    /**
     * This view is visible.
     * Use with {@link #setVisibility} and <a href="#attr_android:visibility">{@code
     * android:visibility}.
     */
    VISIBLE(View.VISIBLE),

    /**
     * This view is invisible, and it doesn't take any space for layout
     * purposes. Use with {@link #setVisibility} and <a href="#attr_android:visibility">{@code
     * android:visibility}.
     */
    GONE(View.GONE),

    /**
     * This view is invisible, but it still takes up space for layout purposes.
     * Use with {@link #setVisibility} and <a href="#attr_android:visibility">{@code
     * android:visibility}.
     */
    INVISIBLE(View.INVISIBLE);


    /**
     * Values are the platform View constants, so value can go straight to View.setVisibility and
     * back from getVisibility.
     */
    companion object {
        @JvmStatic
        fun fromValue(value: Int): Visibility {
            return findByValue(value)
        }

        fun findByValue(value: Int): Visibility {
            // Only those three constants match. Any other int throws InvalidParameterException.
            return values().find { it.value == value }
                    ?: throw InvalidParameterException("Unknown value $value")
        }
    }
}
