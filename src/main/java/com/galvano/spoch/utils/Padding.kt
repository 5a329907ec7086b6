/*
 * Holds four integer padding values, one for each side.
 */
package com.galvano.spoch.utils

class Padding(
    val left : Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
