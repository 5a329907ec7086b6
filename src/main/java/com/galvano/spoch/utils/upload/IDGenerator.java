/*
 * Declares an empty public class that has no members.
 */
package com.galvano.spoch.utils.upload;

public class IDGenerator {
}
