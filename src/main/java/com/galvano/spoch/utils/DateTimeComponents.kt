/*
 * Holds a date and time split into separate text fields.
 */
package com.galvano.spoch.utils

data class DateTimeComponents(
    val year: String,
    val month: String,
    val monthName: String,
    val day: String,
    val hour: String,
    val minute: String,
    val second: String
)
