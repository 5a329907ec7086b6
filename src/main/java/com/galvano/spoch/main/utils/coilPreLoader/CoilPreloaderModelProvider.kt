/*
 * Gives, for each list index, the image URLs to preload and the Coil request that fetches each
 * one.
 */
package com.galvano.spoch.main.utils.coilPreLoader

import android.content.Context

import coil.request.ImageRequest

interface CoilPreloaderModelProvider {
    fun getImageUrls(index: Int): List<String>

    fun buildImageRequest(context: Context, url: String): ImageRequest
}
