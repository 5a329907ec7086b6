package com.galvano.spoch.utils;

/**
 * Something kept as a local draft: saved to, loaded from and deleted from the device's storage.
 */
public interface Draftable {
    void saveToStorage();

    void deleteFromStorage();

    void loadFromStorage();

    boolean isDraftExist();
}
