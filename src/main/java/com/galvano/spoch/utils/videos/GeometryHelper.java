/*
 * Declares an empty class with no fields or methods.
 */
package com.galvano.spoch.utils.videos;

public class GeometryHelper {
}
