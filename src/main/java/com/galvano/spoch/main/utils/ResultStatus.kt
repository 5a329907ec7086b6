/*
 * Tracks an operation as Loading, Success or Error; both Error texts are optional.
 */
package com.galvano.spoch.main.utils

sealed class ResultStatus{
    data class Error(
        val heading: String? = null,
        val errorMessage: String? = null
        ): ResultStatus()
    object Success: ResultStatus()
    object Loading: ResultStatus()
}
