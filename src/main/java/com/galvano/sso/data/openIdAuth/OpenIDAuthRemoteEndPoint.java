/*
 * Retrofit description of the sign-on server's OpenID endpoints. Five form-encoded POSTs target
 * the same /connect/token path and differ only in the fields they send; getUserInfo reads the user
 * profile with headers the caller supplies. Every Field is marked encoded, so Retrofit sends names
 * and values as given, and any value with reserved URL characters must be encoded by the caller.
 */
package com.galvano.sso.data.openIdAuth;

import com.galvano.sso.data.user.GalvanoUser;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface OpenIDAuthRemoteEndPoint {

    /**
     * Used by the Microsoft flow to send the provider's id and access tokens.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    Observable<Response<Token>> exchangeIdToken(@Field(value = "grant_type", encoded = true) String grantType, @Field(value = "provider", encoded = true) String provider, @Field(value = "client_id", encoded = true) String clientId, @Field(value = "id_token", encoded = true) String idToken, @Field(value = "access_token", encoded = true) String accessToken);

    /**
     * Sends an authorization code in the auth_code field in place of an access token.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    Observable<Response<Token>> exchangeAuthCode(@Field(value = "grant_type", encoded = true) String grantType, @Field(value = "provider", encoded = true) String provider, @Field(value = "client_id", encoded = true) String clientId, @Field(value = "id_token", encoded = true) String idToken, @Field(value = "auth_code", encoded = true) String authCode);

    /**
     * Sends the same fields as exchangeIdToken; the LINE flow uses it.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    Observable<Response<Token>> exchangeAccessToken(@Field(value = "grant_type", encoded = true) String grantType, @Field(value = "provider", encoded = true) String provider, @Field(value = "client_id", encoded = true) String clientId, @Field(value = "id_token", encoded = true) String idToken, @Field(value = "access_token", encoded = true) String accessToken); 

    /**
     * Gets a new token set from a refresh token; the grant type is passed in by the caller.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    Observable<Response<Token>> refreshToken(@Field(value = "client_id", encoded = true) String clientId, @Field(value = "refresh_token", encoded = true) String refreshToken, @Field(value = "grant_type", encoded = true) String grantType);

    @FormUrlEncoded
    @POST("/connect/token")
    Observable<Response<Token>> exchangeLoginProvider(@Field(value = "grant_type", encoded = true) String grantType, @Field(value = "provider", encoded = true) String provider, @Field(value = "client_id", encoded = true) String clientId, @Field(value = "id_token", encoded = true) String idToken, @Field(value = "access_token", encoded = true) String access_token);

    /**
     * Headers come only from the map, so any authorization header must be put there by the caller.
     */
    @GET("/connect/userinfo")
    Observable<Response<GalvanoUser>> getUserInfo(@HeaderMap Map<String, String> headers);


}
