package com.galvano.sso.data.user;

import com.galvano.sso.data.user.requests.ChangePasswordRequest;
import com.galvano.sso.data.user.requests.ExternalTokenRequest;
import com.galvano.sso.data.user.requests.ResetPasswordRequest;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Remote endpoints for the signed-in user's password and linked identities.
 */
public interface UserRemoteEndPoint {

    /**
     * Resets the specified password.
     *
     * @param resetPasswordRequest the reset password request
     */
    @PUT("/api/users/self/password/change")
    Observable<Response<Void>> resetPassword(
            @Body ResetPasswordRequest resetPasswordRequest
    );

    /**
     * Change password
     * @param changePasswordRequest the change password request
     */
    @PUT("/api/users/self/password")
    Observable<Response<Void>> changePassword(
            @Body ChangePasswordRequest changePasswordRequest
    );

    /**
     * Gets the linked external login providers.
     *
     * @return The list of providers
     */
    @GET("/api/linkedidentities")
    Observable<Response<ArrayList<LoginProvider>>> getLinkedProviders();

    /**
     * Unlinks the given external provider.
     *
     * @param provider the provider
     */
    @DELETE("/api/linkedidentities/{provider}")
    Observable<Response<Void>> unlinkProvider(
            @Path("provider") String provider
    );


    /**
     * Links a new external login provider.
     *
     * @param externalTokenRequest the external token request
     */
    @POST("/api/linkedidentities")
    Observable<Response<Void>> linkExternalProvider(
            @Body ExternalTokenRequest externalTokenRequest
    );
}
