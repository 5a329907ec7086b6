/*
 * Carries only the joining user's name for a team-join notification; valid when that name is
 * non-null and non-empty.
 */
package com.galvano.spoch.utils.notificationMessageMetaData;

public class UserJoinedTeamMessageMetaData extends NotificationMessageMetaData {
    public String userName;

    @Override
    public final boolean isValid() {
        return this.userName != null && !this.userName.isEmpty();
    }
}
