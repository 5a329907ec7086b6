package com.galvano.spoch.main.data.utils.galvanoResult

sealed class GalvanoResult<out T>(val status: GalvanoResultStatus) {

	/**
	 * data is null at run time for an empty body (e.g. 204) even though it is typed R; the HTTP
	 * status code is kept alongside it.
	 */
	data class Success<out R>(val data: R, val httpStatusCode: Int)
		: GalvanoResult<R>(status = GalvanoResultStatus.SUCCESS)

	data class Error(
		val cause: GalvanoResultError,
	) : GalvanoResult<Nothing>(status = GalvanoResultStatus.ERROR) {
		val code: Int = cause.code
		val message: String = cause.message

		/**
		 * Wraps a bare code and message in a base GalvanoResultError.
		 */
		constructor(code: Int, message: String) : this(
			cause = GalvanoResultError(code = code, message = message)
		)
	}

	class Loading : GalvanoResult<Nothing>(status = GalvanoResultStatus.LOADING)
}
