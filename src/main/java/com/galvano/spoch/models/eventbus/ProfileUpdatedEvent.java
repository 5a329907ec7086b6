/*
 * Event carrying the User whose profile was updated, set through the constructor.
 */
package com.galvano.spoch.models.eventbus;

import com.galvano.spoch.models.members.User;

public class ProfileUpdatedEvent {
    public User user;

    public ProfileUpdatedEvent(User user) {
        this.user = user;
    }
}
