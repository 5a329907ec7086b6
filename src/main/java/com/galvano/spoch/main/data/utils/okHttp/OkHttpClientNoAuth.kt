/*
 * Defines a Dagger qualifier annotation, kept in bytecode, that marks one binding apart from
 * others of the same type.
 */
package com.galvano.spoch.main.data.utils.okHttp

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttpClientNoAuth
