/*
 * Declares no methods and serves only as a listener type.
 */
package com.galvano.spoch.screens.fragment.storageaccessfile.helper;

public interface OnStartDragListener {
}
