/*
 * Marks a ReplySettingListener for annotation replies; it adds no methods.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

interface AnnotationReplySettingListener: ReplySettingListener {

}
