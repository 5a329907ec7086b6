/*
 * Two enum constants naming screens; the type carries no data or behaviour.
 */
package com.galvano.spoch.utils

enum class ScreenName {
    ThreadDetails,
    PlaylistDetails
}
