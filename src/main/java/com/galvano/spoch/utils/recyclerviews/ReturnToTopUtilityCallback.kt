/*
 * Notified when a scroll started by the return-to-top button reaches the first item.
 */
package com.galvano.spoch.utils.recyclerviews

interface ReturnToTopUtilityCallback {

    fun onReturnToTop()

}
