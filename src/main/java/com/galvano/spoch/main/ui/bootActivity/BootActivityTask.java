/*
 * Wraps a BootActivity as a Kotlin no-argument function returning Unit, so it can be passed where
 * a Function0 callback is expected. Invoking it resumes the activity's boot sequence through
 * continueBoot.
 */
package com.galvano.spoch.main.ui.bootActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BootActivityTask implements Function0<Unit> {
    public final int kind;
    public final BootActivity bootActivity;

    public BootActivityTask(BootActivity bootActivity, int i) {
        this.kind = i;
        this.bootActivity = bootActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.kind;
        BootActivity bootActivity = this.bootActivity;
        // Every kind value, including any other than 0 and 1, runs the same continueBoot call and
        // returns Unit.INSTANCE.
        switch (i) {
            case 0:
                bootActivity.continueBoot();
                return Unit.INSTANCE;
            case 1:
                bootActivity.continueBoot();
                return Unit.INSTANCE;
            default:
                bootActivity.continueBoot();
                return Unit.INSTANCE;
        }
    }
}
