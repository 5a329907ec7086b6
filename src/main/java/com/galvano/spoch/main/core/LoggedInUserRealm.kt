/*
 * Dagger qualifier, kept in class files, telling apart injected bindings of one type.
 */
package com.galvano.spoch.main.core

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class LoggedInUserRealm
