/*
 * Abstract type with no members, used as the type of author images.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

abstract class Icon {
}
