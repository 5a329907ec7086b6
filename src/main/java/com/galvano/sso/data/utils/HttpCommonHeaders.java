/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package com.galvano.sso.data.utils;

public abstract class HttpCommonHeaders {

}
