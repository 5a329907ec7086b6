/*
 * Declares a generic interface with two type parameters and no methods.
 */
package com.galvano.spoch.networks.services.abstracts;

public interface SimpleNetworkResultHandler<S, E> {
}
