/*
 * Callback contract with two no-argument methods, onResume and onStop.
 */
package com.galvano.core.utils;

public interface OnResumeStopListener {

    public void onResume();
    public void onStop();
}
