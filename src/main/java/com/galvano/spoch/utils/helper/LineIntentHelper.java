/*
 * Declares an empty helper class that holds no fields or methods.
 */
package com.galvano.spoch.utils.helper;

public class LineIntentHelper {
}
