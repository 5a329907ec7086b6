/*
 * Marker interface that lets a thread revision hold video, playlist or live-tag content.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

interface ThreadRevisionContentParams
