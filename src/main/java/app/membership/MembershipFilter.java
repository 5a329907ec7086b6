package app.membership;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that returns whether the element is in the collection, boxed as a Boolean. Every mode
 * returns the same contains result.
 */
public final class MembershipFilter implements Function1 {
   public final int mode;
   public final Collection collection;

   public MembershipFilter(Collection collection, int mode) {
      this.mode = mode;
      this.collection = collection;
   }

   @Override
   public final Object invoke(Object element) {
      boolean contains;
      switch (this.mode) {
         case 0:
            contains = this.collection.contains(element);
            break;
         case 1:
            contains = this.collection.contains(element);
            break;
         default:
            contains = this.collection.contains(element);
      }

      return contains;
   }
}
