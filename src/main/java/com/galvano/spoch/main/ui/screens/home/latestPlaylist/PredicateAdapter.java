package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 (a ThreadMatcher) to a Predicate. The function must return a non-null
 * Boolean, otherwise test throws.
 */
public final class PredicateAdapter implements Predicate {
    public final int variant;
    public final Function1 function;

    public PredicateAdapter(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        int variant = this.variant;
        Function1 function1 = this.function;
        switch (variant) {
            case 0:
                return ((Boolean) function1.invoke(value)).booleanValue();
            default:
                return ((Boolean) function1.invoke(value)).booleanValue();
        }
    }
}
