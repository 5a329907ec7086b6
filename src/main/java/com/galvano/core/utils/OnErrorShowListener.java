/*
 * Callback contract for showing an error, given either as a resource id or as literal text.
 */
package com.galvano.core.utils;

public interface OnErrorShowListener {
    public void onShowError(int resId);
    public void onShowError(String error);
}
