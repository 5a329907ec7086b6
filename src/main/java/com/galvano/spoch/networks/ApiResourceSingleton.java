/*
 * Holds the shared ApiResource together with the session it was built from, both written by
 * ServiceGenerator, and offers a Hilt entry point that gives static code access to AppManager.
 */
package com.galvano.spoch.networks;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class ApiResourceSingleton {

    public static ApiResource apiResource = null;
    public static UserAppSession userAppSession = null;

    private ApiResourceSingleton() {
        /*Prevent external constructions*/
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface HiltEntryPoint {
        AppManager appManager();
    }

}
