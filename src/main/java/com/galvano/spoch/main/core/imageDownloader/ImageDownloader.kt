/*
 * Contract for downloading an image by URL, reporting loading, failure or the saved file's Uri
 * through a flow.
 */
package com.galvano.spoch.main.core.imageDownloader

import android.graphics.Bitmap
import android.net.Uri

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult

import kotlinx.coroutines.flow.Flow

interface ImageDownloader {
    fun downloadImage(imageUrl: String, format: Bitmap.CompressFormat): Flow<GalvanoResult<Uri?>>
}
