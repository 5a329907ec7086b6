/*
 * Holds the title and selectable items that an option dialog shows.
 */
package com.galvano.spoch.screens.dialog.optiondialog

data class OptionDialogArguments(
    val title: String,
    val options: ArrayList<OptionItem>
)
