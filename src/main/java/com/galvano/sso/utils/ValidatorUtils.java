/*
 * Checks password fields and reports each outcome as a ValidateResult holding a flag and a
 * localized message. validatePassword applies its rules in order and stops at the first failure:
 * the password must be present, have at least 8 non-whitespace characters, contain a digit and
 * contain a letter. validatePasswordMatch runs it on both inputs before comparing them.
 */
package com.galvano.sso.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvano.sso.R;

/**
 * Validate an input
 */
public class ValidatorUtils {

    public static class ValidateResult {

        /**
         * A result starts valid with an empty message, so a check only has to change it on
         * failure.
         */
        public String message = "";

        public boolean valid = true;

        public ValidateResult(String message, boolean valid) {
            super();
            this.message = message;
            this.valid = valid;
        }

        public ValidateResult() {
        }

    }

    /**
     * validate password
     * The password should be valid. It should have minimum 8 chars with number and text(a-z and A-Z or by language)
     *
     * @param context  Android context
     * @param password The password
     * @return {@link ValidateResult}
     */
    public static ValidateResult validatePassword(@NonNull final Context context, @Nullable final String password) {
        ValidateResult result = new ValidateResult();
        if (password == null || password.isEmpty()) {
            result.message = context.getResources().getString(R.string.register_complete_fill);
            result.valid = false;
            return result;
        }
        //check char values
        String mPassword = password.replaceAll("\\s", "");

        String errorMsg = context.getResources().getString(R.string.register_complete_fill_password_err);
        if (mPassword.length() < 8) {
            result.message = errorMsg;
            result.valid = false;
            return result;
        }
        //check number
        boolean flag = false;
        for (char character : mPassword.toCharArray()) {
            // The assignment keeps the result for the last character tested, so flag is true only
            // when the loop broke on a digit.
            if (flag = Character.isDigit(character)) {
                break;
            }
        }
        if (!flag) {
            result.message = errorMsg;
            result.valid = false;
            return result;
        }
        //check char
        for (char character : mPassword.toCharArray()) {
            // Character.isLetter accepts letters of any script, not only a-z and A-Z. The flag is
            // reused from the digit check, which left it true.
            if (flag = Character.isLetter(character)) {
                break;
            }
        }
        if (!flag) {
            result.message = errorMsg;
            result.valid = false;
        }
        return result;
    }

    public static ValidateResult validatePasswordMatch(@NonNull final Context context, @Nullable final String password, @Nullable final String passwordAgain) {
        ValidateResult result;
        result = validatePassword(context, password);
        if (!result.valid) {
            return result;
        }
        result = validatePassword(context, passwordAgain);
        if (!result.valid) {
            return result;
        }
        result = new ValidateResult();
        // Both values passed validatePassword, so password is not null here. The comparison uses
        // the original strings, so "abcd 1234" and "abcd1234" do not match.
        if (!password.equals(passwordAgain)) {
            result.valid = false;
            result.message = context.getResources().getString(R.string.register_complete_fill_password_match_err);
            return result;
        }
        return result;
    }
}
