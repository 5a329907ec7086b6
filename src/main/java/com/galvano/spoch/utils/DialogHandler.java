package com.galvano.spoch.utils;

/**
 * Marks the list adapters that live inside dialogs (AbstractRecycleAdapter and its subclasses);
 * it declares nothing of its own.
 */
public interface DialogHandler {
}
