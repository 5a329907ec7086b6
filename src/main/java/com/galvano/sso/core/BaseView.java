/*
 * Declares the isActive check a view reports; BaseFragment defines a method with the same
 * signature.
 */
package com.galvano.sso.core;

public interface BaseView<T> {

    public boolean isActive();
}
