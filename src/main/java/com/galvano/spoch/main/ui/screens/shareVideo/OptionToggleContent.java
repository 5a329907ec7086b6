package com.galvano.spoch.main.ui.screens.shareVideo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables. The constructor used fixes variant, and each branch of invoke
 * reads descriptionOrChanged in its own way, so the field must never be given a value meant for
 * the other variant.
 */
public final class OptionToggleContent implements Function2 {
    // 0 recomposes SwitchSection, 1 recomposes SwitchRow
    public final int variant;
    public final int title;
    // description resource for SwitchSection, changed flags for SwitchRow
    public final int descriptionOrChanged;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;

    /**
     * The five-argument form selects SwitchRow (variant 1) and keeps changed in
     * descriptionOrChanged.
     */
    public OptionToggleContent(int title, boolean checked, boolean enabled, Function1 onCheckedChange, int changed) {
        variant = 1;
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.descriptionOrChanged = changed;
    }

    /**
     * The six-argument form selects SwitchSection (variant 0). Here changed is dropped because the
     * shared field holds the description, and branch 0 passes a fixed 7 instead.
     */
    public OptionToggleContent(int title, int description, boolean checked, boolean enabled, Function1 onCheckedChange, int changed) {
        variant = 0;
        this.title = title;
        this.descriptionOrChanged = description;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
                    ShareVideoScreenKt.SwitchSection(this.title, this.descriptionOrChanged, this.checked, this.enabled, this.onCheckedChange, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Bit 1 is set on top of the stored flags, so stored 6 gives a(7) and stored 0
                    // gives a(1).
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.descriptionOrChanged | 1);
                    ShareVideoScreenKt.SwitchRow(this.title, this.checked, this.enabled, this.onCheckedChange, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
