/*
 * Defines a Dagger qualifier annotation, retained in bytecode, that distinguishes one same-typed
 * binding from another.
 */
package com.galvano.spoch.main.data.utils.retrofit

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitNoAuth
