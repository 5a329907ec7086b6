/*
 * Declares a type with no methods; implementing it adds no obligations.
 */
package com.galvano.spoch.utils.layout;

public interface VideoPlayerLayoutUpdater {

}
