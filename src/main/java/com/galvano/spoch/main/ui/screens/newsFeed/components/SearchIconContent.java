/*
 * Draws the outlined Search icon tinted with the stored colour, and skips when the caller reports
 * no change.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.runtime.Composer;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent implements Function2 {
    public final long tint;

    public SearchIconContent(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2, the check (2 & 3) != 2 is false and the composer may skip. Any other
        // low bits run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Icons.Outlined outlinedIcons = Icons.Outlined.INSTANCE;
            // Icon(ImageVector, ...) has a mangled JVM name (its tint is a Color value class).
            LibraryInternals.call(null, IconKt.class, "Icon-ww6aTOc", SearchKt.getSearch(outlinedIcons), "Localized description", null, this.tint, composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
