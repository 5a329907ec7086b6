/*
 * Declares a class with no members and an empty companion object.
 */
package com.galvano.spoch.main.core

class ActivityLauncherConstants {
    companion object
}
