/*
 * Team-level network calls tied to the current session. getInstance rebuilds the singleton
 * whenever the session object or its token changes, and the per-instance data source uses that
 * session's Retrofit. Two methods fetch roles, groups, team members and, for details, room members
 * together, and zip them into one value through ServiceResultMapper. fetchRoles unwraps the raw
 * Response for its handler. The static methods build team paths and hand each observable and
 * handler to CommonNetworkService.subscribe.
 */
package com.galvano.spoch.networks.services;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.responsehandler.ResponseHelper;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSourceImpl;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberRetrofitService;
import com.galvano.spoch.main.data.utils.DefaultHttpHeadersHelper;
import com.galvano.spoch.main.utils.CoroutineScopeProviderSource;
import com.galvano.spoch.models.requests.UpdatePrivacyRequest;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.ReactiveInteropUtil;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.internal.operators.OnSubscribeFilter;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

public class TeamService extends CommonNetworkService {
    /**
     * Static, and set by every construction. getInstance compares it with the current session to
     * decide whether to reuse the instance.
     */
    public static UserAppSession userSession;
    /**
     * Built once per instance from the session's Retrofit, so a session change means a new
     * TeamService.
     */
    public final TeamMemberDataSourceImpl dataSource;
    private TeamService(AppSession appSession) {
        super();

        // The cast requires a UserAppSession, and any other AppSession throws a
        // ClassCastException.
        Retrofit rt = ((UserAppSession)appSession).retrofit;
        TeamMemberRetrofitService retrofitService = rt.create(TeamMemberRetrofitService.class);

        userSession = (UserAppSession) appSession;
        dataSource = new TeamMemberDataSourceImpl(retrofitService, CoroutineScopeProviderSource.Companion.provideScope(), new DefaultHttpHeadersHelper());

    }
    //~ inner static classes
    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface HiltEntryPoint {
        // Lets this class get the singleton AppManager without being injected itself.
        AppManager appManager();
    }

    //~ static fields/initializers

    public static volatile TeamService instance = null;
    //~ methods
    public synchronized static TeamService getInstance() {
        // getInstance is synchronized, so concurrent callers cannot build two instances for the
        // same session.
        SpochApplication spochApp = SpochApplication.getInstance();
        AppManager appManager = ((HiltEntryPoint) EntryPoints.get(spochApp, HiltEntryPoint.class)).appManager();
        AppSession appSession = appManager.currentSession;
        if (instance != null) {
            String originalToken = userSession.getToken();
            String newToken = appSession.getToken();
            // Reuse needs both the identical session object and equal token strings. If either
            // differs, a new TeamService and data source replace the old ones.
            boolean secHasChanged = (userSession==appSession);
            if (newToken.equals(originalToken) && secHasChanged)
                return instance;
        }
        instance = new TeamService(appSession);
        return instance;
    }

    public final void fetchTeamMembersWithRoles(String teamId, NetworkResultHandler handler) {
        ApiResource api = ServiceGenerator.getApiResource();
        // Roles and groups come from the shared ApiResource, while members come from the
        // session-bound data source.
        Observable<Response<Roles>> rolesObservable = api.fetchRoles("v1/teams/"+teamId+"/roles");
        Observable<Response<Groups>> groupsObservable = api.fetchGroups("v1/teams/"+teamId+"/groups");

        GetTeamMembersRequest paramsRequest = new GetTeamMembersRequest(teamId);
        // Converts the data source's result to an rx Observable so it can be combined with the
        // Retrofit observables.
        Observable teamMembersFetchObservable =ReactiveInteropUtil.toObservable(
                dataSource.getTeamMembers(paramsRequest)
        );

        // The member stream goes through a filter, a map and an error-resume stage, each with its
        // own ServiceResultMapper built from a distinct number. A member failure is handed to the
        // resume stage rather than ending the zip directly.
        Observable teamMembersObservable =
                Observable.unsafeCreate(new OnSubscribeFilter<>(teamMembersFetchObservable, new ServiceResultMapper(10)))
                        .map(new ServiceResultMapper(11))
                        .lift(OperatorOnErrorResumeNextViaFunction.withSingle(new ServiceResultMapper(12)));

        // Zip roles, groups and members; the mapper combines the three results
        Observable allTeamMembers = Observable.zip(rolesObservable, groupsObservable, teamMembersObservable, (Func3) new ServiceResultMapper(13));

        // The handler receives only the combined value from the zip mapper, never the individual
        // responses.
        subscribe(allTeamMembers, handler);
    }

    public final void fetchTeamDetails(String teamId, String roomId, NetworkResultHandler handler) {
        ApiResource api = ServiceGenerator.getApiResource();
        Observable<Response<Roles>> rolesObservable = api.fetchRoles("v1/teams/"+teamId+"/roles");
        Observable<Response<Groups>> groupsObservable = api.fetchGroups("v1/teams/"+teamId+"/groups");
        // Room members are requested for the given room under the team, as a fourth source.
        Observable roomMarqueeObservable = api.fetchRoomMembers("v1/teams/"+teamId+"/rooms/"+roomId+"/members/");

        GetTeamMembersRequest paramsRequest = new GetTeamMembersRequest(teamId);
        Observable teamMembersFetchObservable =ReactiveInteropUtil.toObservable(
                dataSource.getTeamMembers(paramsRequest)
        );

        // The same filter, map and error-resume chain as fetchTeamMembersWithRoles, with its own
        // mapper instances.
        Observable teamMembersObservable =
                Observable.unsafeCreate(new OnSubscribeFilter<>(teamMembersFetchObservable, new ServiceResultMapper(14)))
                        .map(new ServiceResultMapper(15))
                        .lift(OperatorOnErrorResumeNextViaFunction.withSingle(new ServiceResultMapper(16)));

        // Zip members, groups, room members and roles; the mapper combines the four results
        Observable allTeamMembers = Observable.zip(teamMembersObservable, groupsObservable, roomMarqueeObservable, rolesObservable, (Func4) new ServiceResultMapper(17));

        subscribe(allTeamMembers, handler);
    }

    public final void fetchRoles(String teamId, final NetworkResultHandler handler) {
        Observable<Response<Roles>> rolesObservable = ServiceGenerator.getApiResource().fetchRoles("v1/teams/"+teamId+"/roles");

        // Unwraps the Response so the caller's handler receives Roles. Each callback checks
        // handler for null.
        NetworkResultHandler<Void,Response<Roles>,RetrofitException> customHandler = new NetworkResultHandler<Void, Response<Roles>, RetrofitException>() {
            public Void onSuccess() {
                if (handler != null) {
                    handler.onSuccess();
                }
                return null;
            }
            @Override
            public Void onNext(Response<Roles> value) {
                // A non-success status becomes an HTTP RetrofitException, so no Roles body is
                // passed on.
                if (ResponseHelper.isUnsuccessful(value)) {
                    throw RetrofitException.httpError(null,value,null);
                }
                Roles result = value.body();
                if (handler != null) {
                    handler.onNext(result);
                }
                return null;
            }
            @Override
            public Void onError(RetrofitException throwable) {
                if (handler != null) {
                    handler.onError(throwable);
                }
                return null;
            }
        };
        subscribe(rolesObservable,customHandler);
    }

    public static void fetchThreads(String url, NetworkResultHandler handler) {
        // The url is used exactly as given, with no team prefix added.
        Observable<?> obs = ServiceGenerator.getApiResource().fetchThreads(url);
        CommonNetworkService.subscribe(obs, handler);
    }

    public static void fetchTagSet(String teamId, String tagSetId, NetworkResultHandler handler) {
        // Path example: teamId t1 and tagSetId s1 give
        // "/v1/teams/t1/settings/annotations/tagsets/s1".
        Observable<?> obs = ServiceGenerator.getApiResource().fetchTagSet("/v1/teams/"+teamId+"/settings/annotations/tagsets/"+tagSetId);
        CommonNetworkService.subscribe(obs,handler);
    }

    public static void searchThreadsByTags(String teamId, String selectedTagIds, String freetextTagIds, NetworkResultHandler handler) {
        // Example: selectedTagIds "a" and freetextTagIds "b" give "tags=a|b", limited to video and
        // share threads and sorted by updated. The ids are inserted without encoding.
        Observable<?> obs = ServiceGenerator.getApiResource().fetchThreads("v1/teams/"+teamId+"/threads?tags="+selectedTagIds+"|"+freetextTagIds+"&threadTypes=video&threadTypes=share&sortBy=updated");
        CommonNetworkService.subscribe(obs,handler);
    }

    public static void searchThreadsByAnnotationTags(String teamId, String selectedTagIds, String freetextTagIds, NetworkResultHandler handler) {
        // Builds the same query as searchThreadsByTags, except the ids go in the annotationTags
        // parameter.
        Observable<?> obs = ServiceGenerator.getApiResource().fetchThreads("v1/teams/"+teamId+"/threads?annotationTags="+selectedTagIds+"|"+freetextTagIds+"&threadTypes=video&threadTypes=share&sortBy=updated");
        CommonNetworkService.subscribe(obs,handler);
    }

    public static void removeTeamMember(String teamId, String teamMemberId, NetworkResultHandler handler) {
        // The handler receives whatever the delete emits.
        Observable<?> obs = ServiceGenerator.getApiResource().deleteResource("v1/teams/"+teamId+"/members/"+teamMemberId);
        CommonNetworkService.subscribe(obs,handler);
    }

    public static void updateRoomPrivacy(String teamId, String roomId, ArrayList roles, NetworkResultHandler handler) {
        // The roles list is sent wrapped in UpdatePrivacyRequest; the handler receives the updated
        // room.
        UpdatePrivacyRequest updatePrivacyRequest = new UpdatePrivacyRequest(roles);
        Observable<RoomResource> updatePrivacyObs = ServiceGenerator.getApiResource()
                .updateRoomPrivacy("v1/teams/"+teamId+"/rooms/"+roomId, updatePrivacyRequest);
        // Subscribing starts the request, and the handler receives the RoomResource emitted by the
        // call.
        CommonNetworkService.subscribe(updatePrivacyObs, handler);
    }
}
