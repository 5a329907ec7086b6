package com.galvano.spoch.main.ui.screens.home.latestThreads;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin filter function to a java.util.function.Predicate.
public final class FunctionPredicate
    implements Predicate {

    public final int mode;

    public final Function1 delegate;

    public FunctionPredicate(Function1 delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final boolean test(Object t) {
        int mode = this.mode;
        // The delegate is a ThreadFilter. Its result is unboxed, so a
        // null return throws NullPointerException.
        Function1 delegate = this.delegate;
        switch (mode) {
            case 0:
                return (Boolean) delegate.invoke(t);
            default:
                return (Boolean) delegate.invoke(t);
        }
    }
}
