/*
 * Holds ten values for one annotation list row. When invoked with a composer and changed bits, it
 * passes them unchanged, and in the same order, to AnnotationListItemKt.AnnotationListItemContent
 * with 0 as the flags. If composer.shouldExecute declines, it calls skipToGroupEnd instead, so the
 * row composable is not called on that invoke.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotationListItemContent implements Function2 {
   /**
    * The fields are final and set only in the constructor, so each instance always forwards the
    * same row values.
    */
   public final boolean isSelected;
   public final boolean isPinned;
   public final boolean isEditable;
   public final Function0 onClick;
   public final String title;
   public final String subtitle;
   public final String timestamp;
   public final String authorName;
   public final Function0 onDelete;
   public final boolean isLoading;

   public AnnotationListItemContent(boolean isSelected, boolean isPinned, boolean isEditable, Function0 onClick, String title, String subtitle, String timestamp, String authorName, Function0 onDelete, boolean isLoading) {
      this.isSelected = isSelected;
      this.isPinned = isPinned;
      this.isEditable = isEditable;
      this.onClick = onClick;
      this.title = title;
      this.subtitle = subtitle;
      this.timestamp = timestamp;
      this.authorName = authorName;
      this.onDelete = onDelete;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The low two bits decide the branch. For changed = 3, (changed & 3) != 2 is true and
      // changed & 1 is 1.
      int changed = (Integer) changedArg;
      // Same check as the reply screen: with changed = 2 the first argument is false.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         OpaqueKey invocationKey = (OpaqueKey) ComposerKt.getInvocation();
         boolean isSelected = this.isSelected;
         boolean isPinned = this.isPinned;
         boolean isEditable = this.isEditable;
         Function0 onClick = this.onClick;
         String title = this.title;
         String subtitle = this.subtitle;
         String timestamp = this.timestamp;
         String authorName = this.authorName;
         Function0 onDelete = this.onDelete;
         boolean isLoading = this.isLoading;
         // The last argument, 0, is the flags word for the row; it is not the value received in
         // changedArg.
         AnnotationListItemKt.AnnotationListItemContent(isSelected, isPinned, isEditable, onClick, title, subtitle, timestamp, authorName, onDelete, isLoading, composer, 0);
      } else {
         // skipToGroupEnd skips the rest of the current group in place of calling the row
         // composable.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
