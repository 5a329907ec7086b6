/*
 * Holds process-wide mutable session check flags and a counter.
 */
package com.galvano.spoch.main.core

class AppSessionChecker {

    companion object {
        var sessionValid: Boolean = false
        var checkInProgress: Boolean = false
        var checkCount: Int = 0
    }

}
