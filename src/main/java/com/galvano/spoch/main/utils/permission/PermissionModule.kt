/*
 * Empty Hilt module installed in the singleton component, contributing no bindings.
 */
package com.galvano.spoch.main.utils.permission

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PermissionModule
