/*
 * Presenter contract made of a start call and a matching stop call.
 */
package com.galvano.core.screens.abstractbase;

public interface BasePresenter {

    void start();

    void stop();
}
