package com.galvano.media.base.enums

import java.security.InvalidParameterException

/**
 * Wrapper to raw flag values
 * @see PlayerView
 */
enum class PlayerResizeMode(val value: Int) {
    /**
     * Either the width or height is decreased to obtain the desired aspect ratio.
     */
    FIT(0),

    /**
     * The width is fixed and the height is increased or decreased to obtain the desired aspect
     * ratio.
     */
    FIXED_WIDTH(1),

    /**
     * The height is fixed and the width is increased or decreased to obtain the desired aspect
     * ratio.
     */
    FIXED_HEIGHT(2),

    /**
     * The specified aspect ratio is ignored.
     */
    FILL(3),

    /**
     * ZOOM(4) is the highest value, so findByValue accepts only 0 to 4.
     */
    ZOOM(4);

    companion object {
        /**
         * Java callers use this static method, and it only forwards to findByValue.
         */
        @JvmStatic
        fun fromValue(value: Int): PlayerResizeMode {
            return findByValue(value)
        }

        fun findByValue(value: Int): PlayerResizeMode {
            // Unknown values such as -1 or 5 throw InvalidParameterException instead of defaulting
            // to FIT.
            return values().find { it.value == value }
                    ?: throw InvalidParameterException("Unknown value $value")
        }
    }
}
