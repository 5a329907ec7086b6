/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.galvano.spoch.utils.videos;

public interface VideoLayoutAttachable {
}
