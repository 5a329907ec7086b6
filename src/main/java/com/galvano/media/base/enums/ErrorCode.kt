package com.galvano.media.base.enums

import java.security.InvalidParameterException

/**
 * Applicable error codes, corresponding
 * partially to ExoPlayer PlaybackException error codes.
 */
enum class ErrorCode(val code: Int) {
    /**
     * Tuple: 1000 to 1999.
     */

    /** Unspecified error.  */
    UNSPECIFIED(1000),

    /** Error from a remote source.  */
    REMOTE_ERROR(1001),

    /**
     * The player has fallen behind the live window. Recovery entails seeking to the default
     * position, or to a segment within the live window.
     */
    BEHIND_LIVE_WINDOW(1002),

    /** The operation timed out.  */
    TIMEOUT(1003),

    /** A runtime check failed.  */
    FAILED_RUNTIME_CHECK(1004),

    /**
     *  Tuple: 2000 to 2999.
     *  For IO related errors.
     */

    /** Unspecified IO error.  */
    IO_UNSPECIFIED(2000),

    /** Network connection failure.  */
    IO_NETWORK_CONNECTION_FAILED(2001),

    /** Network connection timeout.  */
    IO_NETWORK_CONNECTION_TIMEOUT(2002),

    /** Setting Invalid Http Content.  */
    IO_INVALID_HTTP_CONTENT_TYPE(2003),

    /** Bad Http Status.  */
    IO_BAD_HTTP_STATUS(2004),

    /** File Not Found Error.  */
    IO_FILE_NOT_FOUND(2005),

    /** No Permissions Error.  */
    IO_NO_PERMISSION(2006),

    /** Error during cleartext traffic.  */
    IO_CLEARTEXT_NOT_PERMITTED(2007),

    /** Error reading at a read position.  */
    IO_READ_POSITION_OUT_OF_RANGE(2008),

    /**
     *  Tuple: 3000 to 3999.
     */

    /** A container or segment is malformed.  */
    PARSING_CONTAINER_MALFORMED(3001),

    /** A manifest is malformed.  */
    PARSING_MANIFEST_MALFORMED(3002),

    /** A container is of an unsupported type.  */
    PARSING_CONTAINER_UNSUPPORTED(3003),

    /** A manifest is of an unsupported type.  */
    PARSING_MANIFEST_UNSUPPORTED(3004),

    /**
     *  Tuple: 4000 to 4999.
     */

    /** Failure associated with a particular decoder.  */
    DECODER_INIT_FAILED(4001),

    /** Failure associated with the querying of available decoders.  */
    DECODER_QUERY_FAILED(4002),

    /** Failure associated with the decoding of media samples or metadata.  */
    DECODING_FAILED(4003),

    /** Decoder initialization due to attempting to decode at a resolution which exceeds the
     * capabilities of the device.  */
    DECODING_FORMAT_EXCEEDS_CAPABILITIES(4004),

    /** Decoder initialization due to unsupported media format.  */
    DECODING_FORMAT_UNSUPPORTED(4005),

    /**
     *  Tuple: 5000 to 5999.
     */

    /** Failure associated with initialization of the {@link android.media.AudioTrack}.  */
    AUDIO_TRACK_INIT_FAILED(5001),

    /** Failure associated with writing to the {@link android.media.AudioTrack}.  */
    AUDIO_TRACK_WRITE_FAILED(5002),

    /**
     *  Tuple: 6000 to 6999.
     *  For DRM related errors.
     */

    /** An unspecified DRM error.  */
    DRM_UNSPECIFIED(6000),

    /**
     * DRM scheme unsupported.
     */
    DRM_SCHEME_UNSUPPORTED(6001),

    /** A DRM provisioning request failed.  */
    DRM_PROVISIONING_FAILED(6002),

    /** DRM error related to Content.  */
    DRM_CONTENT_ERROR(6003),

    /** An attempt to acquire a DRM license failed.  */
    DRM_LICENSE_ACQUISITION_FAILED(6004),

    /** The DRM operation is disallowed.  */
    DRM_DISALLOWED_OPERATION(6005),

    /** General DRM Error system-related.  */
    DRM_SYSTEM_ERROR(6006),

    /** DRM Error device is revoked.  */
    DRM_DEVICE_REVOKED(6007),

    /** DRM Error license is expired.  */
    DRM_LICENSE_EXPIRED(6008),

    /** A base error code used to identify local custom error codes.  */
    CUSTOM_ERROR_CODE_BASE(1000000);

    /**
     * fromValue(1000000) returns CUSTOM_ERROR_CODE_BASE, but any other value above it, such as
     * 1000001, throws.
     */
    companion object {
        /**
         * Static so Java callers can write ErrorCode.fromValue(code) without going through
         * Companion.
         */
        @JvmStatic
        fun fromValue(code: Int): ErrorCode {
            // Stays null when no entry carries the code. For example, 3000, 4000 and 5000 have no
            // entry even though codes in those ranges exist.
            var mode: ErrorCode? = null
            // A linear scan over all entries. Codes are unique, so the first match is the only
            // match.
            for (value in values()) {
                if (value.code == code) {
                    mode = value
                    break
                }
            }
            if (mode == null) {
                // Unknown codes throw instead of falling back to UNSPECIFIED, so callers passing
                // raw ints must expect this exception.
                throw InvalidParameterException("Unknown error code $code")
            }
            return mode
        }
    }
}
