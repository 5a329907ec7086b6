@file:JvmName("KotlinCalls")

package app.util

import kotlinx.coroutines.channels.SendChannel

/*
 * One-line Kotlin calls for the Java merged lambdas: Kotlin functions that take or return a value
 * class have mangled JVM names, which Java cannot write.
 */

/** SendChannel.trySend (returns a ChannelResult): true when the element was sent. */
fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
