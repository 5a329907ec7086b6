/*
 * Extends Exception directly with no message, cause or fields, so only its type tells anything.
 */
package com.galvano.sso.microsoft

class MicrosoftSignInCancelledException : Exception() {
}
