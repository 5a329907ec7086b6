/*
 * Matches a User whose id equals the stored id; Objects.equals makes a null id match only a null
 * stored id.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import com.galvano.spoch.models.members.User;

import java.util.Objects;
import java.util.function.Predicate;

public final class UserIdPredicate implements Predicate<User> {

   public final String userId;

   public UserIdPredicate(String userId) {
      this.userId = userId;
   }

   @Override
   public final boolean test(User user) {
      return Objects.equals(user.getId(), this.userId);
   }
}
