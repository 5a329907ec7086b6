/*
 * Holds the Retrofit endpoint given to its constructor in a final field.
 */
package com.galvano.sso.data.openIdAuth;

public class OpenIDAuthRepository {

    public final OpenIDAuthRemoteEndPoint endPoint;

    public OpenIDAuthRepository(OpenIDAuthRemoteEndPoint endPoint) {
        this.endPoint = endPoint;
    }

}
