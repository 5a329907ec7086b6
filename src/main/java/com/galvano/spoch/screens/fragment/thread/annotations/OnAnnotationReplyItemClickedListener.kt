/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

interface OnAnnotationReplyItemClickedListener {
}
