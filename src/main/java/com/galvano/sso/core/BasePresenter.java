/*
 * Empty interface for presenters; it declares no methods.
 */
package com.galvano.sso.core;

public interface BasePresenter {
}
