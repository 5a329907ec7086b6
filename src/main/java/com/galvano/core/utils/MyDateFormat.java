/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvano.core.utils;

public class MyDateFormat {
}
