/*
 * Marker interface with no methods that groups the external registration parameter types.
 */
package com.galvano.spoch.models.registerparam;

public interface RegisterExternalParam {}
