/*
 * Numeric codes for the two tag set details destinations: viewing and editing.
 */
package com.galvano.spoch.main.ui.screens.tagSet

enum class TagSetNavigator(val navigator: Int) {
    TAG_SET_DETAILS(1),
    TAG_SET_DETAILS_EDIT(2)
}
