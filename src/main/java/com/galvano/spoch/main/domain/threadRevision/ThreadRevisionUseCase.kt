/*
 * Declares the thread revision use case contract, which has no members.
 */
package com.galvano.spoch.main.domain.threadRevision

interface ThreadRevisionUseCase {
}
