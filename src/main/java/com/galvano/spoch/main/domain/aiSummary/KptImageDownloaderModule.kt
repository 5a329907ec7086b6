/*
 * Declares an empty Hilt module class with no provided bindings.
 */
package com.galvano.spoch.main.domain.aiSummary

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class KptImageDownloaderModule
