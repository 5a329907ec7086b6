/*
 * Memberless marker type that each content resource class implements.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

interface ThreadRevisionContentResource
