/*
 * Marker interface with no methods, implemented by the member tags adapter.
 */
package com.galvano.spoch.views.adapters.membertagslistbaseadapter;

public interface OnTagViewClickHandle {
}
