/*
 * Interface with no members, implemented by the tag list adapter.
 */
package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

public interface OnTagViewTouchHandle {
}
