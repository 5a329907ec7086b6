/*
 * One Serializable option entry whose fields Gson maps by explicit names; JvmName keeps the Java
 * getter for the mutable id as getId.
 */
package com.galvano.spoch.screens.dialog.optiondialog

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionItem(
    @get:JvmName("getId")
    @field:SerializedName(value = "id")
    var id: String,
    @field:SerializedName(value = "text")
    val text: String,
    @field:SerializedName(value = "color")
    val color: Int,
    @field:SerializedName(value = "enabled")
    val enabled: Boolean
) : Serializable
