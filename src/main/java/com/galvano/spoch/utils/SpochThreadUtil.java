/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.galvano.spoch.utils;

public class SpochThreadUtil {
}
