/*
 * Holds a team member data source built from the current session's Retrofit. getInstance gets the
 * AppManager through a Hilt entry point and reads its current session. It reuses the stored
 * instance only while that session is unchanged, and otherwise builds a new one. Each rebuild
 * overwrites the static dataSource and userSession fields.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSourceImpl;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberRetrofitService;
import com.galvano.spoch.main.data.utils.DefaultHttpHeadersHelper;
import com.galvano.spoch.main.utils.CoroutineScopeProviderSource;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

public class TagSelectService extends CommonNetworkService {
    public static TeamMemberDataSourceImpl dataSource;
    public static UserAppSession userSession;
    public static TagSelectService instance = null;
    /**
     * The cast requires appSession to be a UserAppSession, or a ClassCastException is thrown. The
     * data source gets a coroutine scope from CoroutineScopeProviderSource and default HTTP
     * headers.
     */
    private TagSelectService(AppSession appSession) {

        Retrofit rt = ((UserAppSession)appSession).retrofit;
        TeamMemberRetrofitService retrofitService = rt.create(TeamMemberRetrofitService.class);

        userSession = (UserAppSession) appSession;
        dataSource = new TeamMemberDataSourceImpl(retrofitService, CoroutineScopeProviderSource.Companion.provideScope(), new DefaultHttpHeadersHelper());
    }

    public static synchronized TagSelectService getInstance() {
        SpochApplication spochApp = SpochApplication.getInstance();
        AppManager appManager = ((HiltEntryPoint) EntryPoints.get(spochApp, HiltEntryPoint.class)).appManager();
        AppSession appSession = appManager.currentSession;
        if (instance != null) {
            String originalToken = userSession.getToken();
            String newToken = appSession.getToken();
            // Reuse needs the same session object and an equal token. For example, a new session
            // object with the same token still causes a rebuild.
            boolean secHasChanged = (userSession==appSession);
            if (newToken.equals(originalToken) && secHasChanged)
                return instance;
        }
        instance = new TagSelectService(appSession);
        return instance;
    }

    /**
     * Lets this class, which is not injected, obtain the singleton AppManager from the Hilt
     * component.
     */
    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface HiltEntryPoint {
        AppManager appManager();
    }

}
