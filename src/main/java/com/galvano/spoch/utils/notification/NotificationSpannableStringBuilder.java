/*
 * Builds bold-styled notification text from a string resource and a list of Items. Each Item names
 * a marker text found in the format, a placeholder and its replacement. Placeholders are filled
 * in, markers are removed from the visible text, and each replacement written directly after its
 * marker is made bold.
 */
package com.galvano.spoch.utils.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationSpannableStringBuilder {

    public static SpannableString buildStyledString(@StringRes int format, Context context, List<Item> replacements) {

        // Get the format string from resources
        String baseString = context.getString(format);

        // Sort replacements based on the order in the format
        ArrayList<int[]> rangesList = new ArrayList<>();
        for (int i = 0; i < replacements.size(); i++) {
            // Pattern.quote makes the marker match literally, so regex characters in it need no
            // escaping.
            Pattern pattern = Pattern.compile(Pattern.quote(replacements.get(i).text));
            Matcher matcher = pattern.matcher(baseString);

            int[] range = matcher.find() ? new int[]{matcher.start(), matcher.end()} : new int[0];
            // Each entry pairs the item's index with the start of its marker's first match, and
            // the sort then orders the items by where their markers appear in the format.
            rangesList.add(new int[]{i, range[0]});
        }
        rangesList.sort(Comparator.comparingInt(o -> o[1]));

        ArrayList<Item> sortedReplacements = new ArrayList<>();
        for (int i = 0; i < rangesList.size(); i++) {
            sortedReplacements.add(replacements.get(rangesList.get(i)[0]));
        }

        // Build the substitution string
        for (Item item : sortedReplacements) {
            baseString = baseString.replace(item.placeholder, item.replacement);
        }

        String result = baseString;
        for (Item item : sortedReplacements) {
            // The visible text is the filled-in string with every marker removed; baseString keeps
            // its markers so each replacement can be located by the marker in front of it.
            result = result.replace(item.text, "");
        }

        // Apply styling for each substituted text
        SpannableString spannableString = new SpannableString(result);
        for (int i = 0; i < sortedReplacements.size(); i++) {
            Item item = sortedReplacements.get(i);
            String replacementText = item.text;

            // Example: format "*NAME* replied" with Item("Ann", "NAME", "*") fills to "*Ann*
            // replied" and shows "Ann replied"; "*Ann" matches from 0 to 4, and subtracting the
            // marker length gives the bold span 0 to 3, which is "Ann" in the visible text.
            Pattern pattern = Pattern.compile(Pattern.quote(replacementText + item.replacement));
            Matcher matcher = pattern.matcher(baseString);

            int[] range = matcher.find() ? new int[]{matcher.start(), matcher.end()} : new int[0];
            if (range.length == 2) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1] - replacementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Stripping this marker keeps the following items' offsets aligned with result. While a
            // later item still uses the same marker, only the matched copy is stripped.
            if (range.length == 2 && markerUsedAfter(sortedReplacements, i, replacementText)) {
                baseString = baseString.substring(0, range[0]) + baseString.substring(range[0] + replacementText.length());
            } else {
                baseString = baseString.replace(replacementText, "");
            }
        }

        return spannableString;
    }

    /**
     * Reports whether any item after index uses the same marker, which decides whether one copy or
     * all copies are stripped.
     */
    private static boolean markerUsedAfter(List<Item> items, int index, String text) {
        for (int j = index + 1; j < items.size(); j++) {
            if (items.get(j).text.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fields in constructor order: the text to insert, the placeholder it replaces, and the marker
     * that precedes it in the format and is left out of the output.
     */
    public static class Item {
        public final String replacement;
        public final String placeholder;
        public final String text;

        public Item(String replacement, String placeholder, String text) {
            this.replacement = replacement;
            this.placeholder = placeholder;
            this.text = text;
        }
    }

}
