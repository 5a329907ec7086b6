/*
 * Callbacks for a tag set's deletion being requested and completed, by key.
 */
package com.galvano.spoch.main.ui.screens.tagSet

interface TagSetDeleteListener {
    fun onTagSetDeleted(tagSetKey: String)

    fun onTagSetDeleteRequested(tagSetKey: String)
}
