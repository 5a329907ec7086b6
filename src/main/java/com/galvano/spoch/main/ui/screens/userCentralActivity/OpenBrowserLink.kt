/*
 * Wraps a plain URL as HyperLinkData; only an empty URL counts as invalid.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import com.galvano.spoch.models.customs.HyperLinkData

class OpenBrowserLink(val url: String) : HyperLinkData() {
    override fun isValid(): Boolean {
        return url.isNotEmpty()
    }
}
