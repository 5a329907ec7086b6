package com.galvano.spoch.main.data.utils.galvanoResult

/**
 * Base error. This class should be subclassed to add further error info.
 */
open class GalvanoResultError(
	open val code: Int,
	open val message: String
) {
	/**
	 * The codes are zero or negative, so they cannot collide with HTTP status codes.
	 */
	enum class DefaultCodes(val value: Int) {
		Network (-1),
		Cancellation (0),
		HttpBodyNull (-2)
	}
}
