/*
 * Declares the notification remote data source type, which has no members.
 */
package com.galvano.spoch.main.data.notification.remoteDataSource

interface NotificationRemoteDataSource {
}
