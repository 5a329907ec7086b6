/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

public interface ThreadHeaderEvents {
}
