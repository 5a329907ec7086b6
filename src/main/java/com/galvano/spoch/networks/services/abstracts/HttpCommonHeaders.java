/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.galvano.spoch.networks.services.abstracts;

public abstract class HttpCommonHeaders {
}
