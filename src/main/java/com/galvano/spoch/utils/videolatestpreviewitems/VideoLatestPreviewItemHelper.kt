/*
 * Has no members; its empty companion object can receive companion extension functions.
 */
package com.galvano.spoch.utils.videolatestpreviewitems

class VideoLatestPreviewItemHelper {

    companion object

}
