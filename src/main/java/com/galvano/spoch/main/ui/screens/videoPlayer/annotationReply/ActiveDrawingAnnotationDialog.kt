/*
 * Three states for which drawing annotation dialog is shown: edit, add, or none.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

enum class ActiveDrawingAnnotationDialog { EDIT, ADD, NONE }
