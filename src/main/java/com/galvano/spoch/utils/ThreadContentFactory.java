/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.galvano.spoch.utils;

public class ThreadContentFactory
{
}
