/*
 * Declares an abstract Hilt module class for video comments that declares no bindings.
 */
package com.galvano.spoch.main.domain.videoComment

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
abstract class VideoCommentModule
