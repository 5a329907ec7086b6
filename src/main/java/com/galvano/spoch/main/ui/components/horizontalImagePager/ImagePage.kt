/*
 * One pager page, made of an id and a bitmap that may be null.
 */
package com.galvano.spoch.main.ui.components.horizontalImagePager

import android.graphics.Bitmap

data class ImagePage(
    val id: String,
    val bitmap : Bitmap?
)
