/*
 * Declares no members, so implementing it adds no methods.
 */
package com.galvano.spoch.utils.videolatestpreviewitems

interface VideoLatestPreviewItemClickHandlerDelegate
