/*
 * Marker interface that lets tag bodies of different shapes share one list type.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

interface TagParams
