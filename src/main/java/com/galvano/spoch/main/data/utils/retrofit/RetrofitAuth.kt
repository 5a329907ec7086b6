/*
 * Defines a Dagger qualifier annotation, retained in bytecode, for telling apart bindings of the
 * same type.
 */
package com.galvano.spoch.main.data.utils.retrofit

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitAuth
