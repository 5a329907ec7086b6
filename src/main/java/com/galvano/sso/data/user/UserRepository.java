/*
 * Holds the UserRemoteEndPoint it is given, as a public final field.
 */
package com.galvano.sso.data.user;

public class UserRepository {

    public final UserRemoteEndPoint remoteEndPoint;


    public UserRepository(UserRemoteEndPoint remoteEndPoint) {
        this.remoteEndPoint = remoteEndPoint;
    }
}
