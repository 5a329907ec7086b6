/*
 * Dagger module installed through Hilt that declares no bindings.
 */
package com.galvano.spoch.main.domain.getThreadShareAndTeams

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
object GetThreadShareAndTeamsDataServiceModule {

}
