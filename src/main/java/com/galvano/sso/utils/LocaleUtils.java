/*
 * Declares a public class whose body declares no fields or methods.
 */
package com.galvano.sso.utils;

public class LocaleUtils {
}
