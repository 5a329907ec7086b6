/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvano.spoch;

public class BR {
}
