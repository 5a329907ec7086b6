/*
 * Hilt module object with no members, so it contributes no bindings.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
object UserTeamRemoteDataSourceModule
