/*
 * View contract, generic in T, whose only method reports whether the view is active.
 */
package com.galvano.core.screens.abstractbase;

public interface BaseView<T> {

    boolean isActive();
}
