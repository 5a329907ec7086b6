/*
 * An empty interface; implementing it adds no methods.
 */
package com.galvano.spoch.utils.videos;

public interface Capturable {
}
