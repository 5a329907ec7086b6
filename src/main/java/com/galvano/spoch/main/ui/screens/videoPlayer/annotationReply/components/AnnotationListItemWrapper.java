/*
 * Captures fifteen row values: the flags, the click, edit, delete, reply and long-click callbacks,
 * and the texts. On invoke it forwards them in declaration order to
 * AnnotationListItemKt.AnnotationListItem with the given composer. Unlike
 * AnnotationListItemContent, it has no skip branch, so the call is made on every invoke.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotationListItemWrapper implements Function2 {
   public final boolean isSelected;
   public final boolean isPinned;
   public final boolean isEditable;
   public final Function0 onClick;
   public final String title;
   public final String subtitle;
   public final String timestamp;
   public final String authorName;
   public final Function0 onEdit;
   public final Function0 onDelete;
   public final boolean isExpanded;
   public final Function0 onReply;
   public final Function0 onLongClick;
   public final boolean isHighlighted;
   public final boolean isLoading;

   /**
    * The last constructor argument, unusedFlags, is not stored, so any value passed for it leaves
    * the output the same.
    */
   public AnnotationListItemWrapper(boolean isSelected, boolean isPinned, boolean isEditable, Function0 onClick, String title, String subtitle, String timestamp, String authorName, Function0 onEdit, Function0 onDelete, boolean isExpanded, Function0 onReply, Function0 onLongClick, boolean isHighlighted, boolean isLoading, int unusedFlags) {
      this.isSelected = isSelected;
      this.isPinned = isPinned;
      this.isEditable = isEditable;
      this.onClick = onClick;
      this.title = title;
      this.subtitle = subtitle;
      this.timestamp = timestamp;
      this.authorName = authorName;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.isExpanded = isExpanded;
      this.onReply = onReply;
      this.onLongClick = onLongClick;
      this.isHighlighted = isHighlighted;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Always passes RecomposeScopeImplKt.updateChangedFlags(1), and 0 for the second flags
      // word of the parameters past the tenth; changedArg is only checked for null.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The fifteen values go first, then the composer and the two flag words. Reordering them
      // would swap arguments of the same type, such as the four String texts or the Function0
      // callbacks, without a compile error.
      AnnotationListItemKt.AnnotationListItem(this.isSelected, this.isPinned, this.isEditable, this.onClick, this.title, this.subtitle, this.timestamp, this.authorName, this.onEdit, this.onDelete, this.isExpanded, this.onReply, this.onLongClick, this.isHighlighted, this.isLoading, composer, updatedFlags, RecomposeScopeImplKt.updateChangedFlags(0));
      return Unit.INSTANCE;
   }
}
