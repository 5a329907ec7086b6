/*
 * Implements the thread revision use case around a ThreadRevisionRepository and adds no behaviour
 * of its own.
 */
package com.galvano.spoch.main.domain.threadRevision

import com.galvano.spoch.main.data.threadRevision.repositories.ThreadRevisionRepository

class ThreadRevisionUseCaseImpl (private val threadRevisionRepository: ThreadRevisionRepository): ThreadRevisionUseCase {
}
