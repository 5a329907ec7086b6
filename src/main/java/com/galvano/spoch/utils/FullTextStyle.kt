package com.galvano.spoch.utils

import android.graphics.Typeface

/**
A class for setting full text style(set value as parameter)
 **/
class FullTextStyle(
    val color: Int? = null,
    val typeFace: Typeface? = null,
    val textSize: Float? = null,
    var gravity: Int? = null
)
