/*
 * Builds the tag data a tagging screen draws from: group tags and member entries for one team, or
 * per-team user tags for a whole organization. Results go into the public tagList, and teams and
 * users are also registered in the shared TagInfoProvider held by TagInfoManager. Each public
 * setup path starts network requests and reports back only through the supplied
 * NetworkResultHandler, where onSuccess means tagList has been filled. For an organization,
 * setUpOrganizationData picks the team's first organization, setup(String, ...) fetches its teams,
 * and getOrganizationTeamUsers fetches each team's members in parallel. For a single team,
 * setup(TeamResource, ...) zips a member request with a group-tag request and merges both into
 * tagList.
 */
package com.galvano.spoch.models.tags.list;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.applications.singletons.TagInfoManager;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.tags.GroupAndMemberTagCollection;
import com.galvano.spoch.models.tags.application.GroupTagInfos;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.application.TeamUserTagInfos;
import com.galvano.spoch.models.tags.refactor.GroupTagCollection;
import com.galvano.spoch.models.tags.refactor.TeamUserTag;
import com.galvano.spoch.models.teams.Teams;
import com.galvano.spoch.models.videos.Organization;
import com.galvano.spoch.models.videos.annotations.OrganizationCollection;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.OrganizationService;
import com.galvano.spoch.networks.services.TagSelectService;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.TagInfoProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.internal.operators.OnSubscribeFilter;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

/**
 * The services and the success counter are transient, so they are left out when the model is
 * serialized; tagList is the state other code reads.
 */
public class TeamTagList extends BaseModel {

    /**
     * Public and replaceable: setData swaps in another instance's list, so code holding the old
     * reference keeps seeing the old data.
     */
    public TagList tagList;

    private final transient TagSelectService tagSelectService;

    private final transient OrganizationService organizationService;

    /**
     * Counts teams whose member fetch has succeeded during an organization load;
     * getOrganizationTeamUsers resets it to zero and compares it with the team count to decide
     * when to report success.
     */
    private transient int countSuccess = 0;

    /**
     * Supplies team members on the organization path; the single-team path reads
     * TagSelectService.dataSource instead.
     */
    private TeamMemberDataSource teamMemberDataSource;

    /**
     * Starts with an empty TagList and takes the shared service singletons; no request is made
     * until one of the setup methods runs.
     */
    public TeamTagList(TeamMemberDataSource teamMemberDataSource){
        tagList = new TagList();
        this.teamMemberDataSource = teamMemberDataSource;

        organizationService = OrganizationService.getInstance();
        tagSelectService = TagSelectService.getInstance();
    }

    /**
     * myTeam is stored before the fetch starts because the success callback in
     * getGroupAndUserTagInfo refills this team's entries in place.
     */
    public void setup(TeamResource myTeam, NetworkResultHandler<Void, Void, RetrofitException> networkResultHandler) {
        tagList.myTeam = myTeam;
        getGroupAndUserTagInfo(myTeam, networkResultHandler);
    }

    /**
     * Shares the other instance's TagList rather than copying it; a null argument leaves the
     * current list unchanged.
     */
    public void setData(TeamTagList teamTagList) {
        if ( teamTagList != null ) {
            this.tagList = teamTagList.tagList;
        }
    }

    /**
     * Fetches an organization's teams, registers each one in the TagInfoProvider as the response
     * arrives, then on completion loads every team's members; errors go straight to the caller's
     * handler.
     */
    public void setup(String orgId, final NetworkResultHandler<Void, Void, RetrofitException> networkResultHandler) {
        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchTeams("/v1/organizations/" + orgId + "/teams"),
                new NetworkResultHandler<Void, Teams, RetrofitException>() {

            // Keeps the response from onNext so that onSuccess, which receives no argument, can
            // read it.
            Teams mTeams;

            @Override
            public Void onNext(final Teams teams) {
                this.mTeams = teams;
                TagInfoProvider tagInfoProvider = TagInfoManager.
                        getInstance().tagInfoProvider;
                for ( TeamResource t : mTeams.items ) {
                    tagInfoProvider.putTeam(t.getId(), t);
                }
                return null;
            }

            @Override
            public Void onError(RetrofitException error) {
                networkResultHandler.onError(error);
                return null;
            }

            @Override
            public Void onSuccess() {
                // orgData is created fresh here, so a reload replaces earlier organization data
                // rather than adding to it.
                if ( !mTeams.items.isEmpty() ) {
                    tagList.orgData = new TagList.OrganizationData();
                    tagList.orgData.teams = mTeams.items;
                    getOrganizationTeamUsers(networkResultHandler);
                } else {
                    // no teams in this organization,  just return a success here
                    networkResultHandler.onSuccess();
                }
                return null;
            }
        } );
    }

    /**
     * Looks up the organizations a team belongs to and loads teams and members for the one at
     * index 0 through setup(String, ...); a null or empty collection reports success and leaves
     * orgData as it was.
     */
    public void setUpOrganizationData(String teamId, final NetworkResultHandler<Void, Void,
            RetrofitException> networkResultHandler) {
        TeamService teamService = TeamService.getInstance();
        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchOrganizationCollection("/v1/teams/" + teamId + "/organizations"),
                new NetworkResultHandler<Void, OrganizationCollection, RetrofitException>() {

            OrganizationCollection organizationCollection;

            @Override
            public Void onNext(OrganizationCollection organizationCollection) {
                this.organizationCollection = organizationCollection;
                return null;
            }

            @Override
            public Void onError(RetrofitException error) {
                networkResultHandler.onError(error);
                return null;
            }

            @Override
            public Void onSuccess() {
                // Only the first organization is used.
                if (organizationCollection != null && !organizationCollection.items.isEmpty()) {
                    Organization organization = organizationCollection.items.get(0);
                    // TeamTagList.this is required because the anonymous handler has its own
                    // scope; passing the caller's handler on means the whole chain reports to it
                    // exactly once on success.
                    TeamTagList.this.setup(organization.id, networkResultHandler);
                } else {
                    networkResultHandler.onSuccess();
                }
                return null;
            }
        });
    }

    /**
     * Starts one member request per team at once, and responses may arrive in any order; each
     * successful one adds a TeamUserTagInfos to orgData.userTag. A failed team calls onError, and
     * the remaining requests keep running and can still call the handler.
     */
    private void getOrganizationTeamUsers(final com.galvano.core.networks.services.abstracts.NetworkResultHandler<Void, Void,
            RetrofitException> networkResultHandler) {
        final List<TeamResource> teams = tagList.orgData.teams;
        // Lock object shared only by the subscribers created in this call; it guards the userTag
        // additions and the countSuccess update.
        final Object semaphos = new Object();
        countSuccess = 0;
        // Without this check an empty team list would start no requests, and the handler would
        // never be called.
        if ( teams.isEmpty() ) {
           networkResultHandler.onSuccess();
        } else {
            for (final TeamResource team : teams) {
                ReactiveInteropUtil
                        .toV1Single(teamMemberDataSource.getTeamMembers(new GetTeamMembersRequest(team.getId())))
                        .subscribe(new SingleSubscriber<GalvanoResult<TeamMemberResourceCollection>>() {
                            @Override
                            public void onSuccess(GalvanoResult<TeamMemberResourceCollection> result) {
                                synchronized (semaphos) {
                                    // Any result that is not Success is cast to
                                    // GalvanoResult.Error, and its message is wrapped in a
                                    // RetrofitException so the caller sees a single error type.
                                    if (result instanceof GalvanoResult.Success) {
                                        TeamMemberResourceCollection teamMemberResources =
                                                (TeamMemberResourceCollection) ((GalvanoResult.Success) result).getData();

                                        TeamUserTagInfos teamUserTagInfos = new TeamUserTagInfos();
                                        teamUserTagInfos.setTeam(team);
                                        List<TagInfoT<TeamUserTag>> tagInfoTs = new ArrayList<>();
                                        TagInfoProvider tagInfoProvider = TagInfoManager.getInstance().tagInfoProvider;
                                        // Each member becomes a TeamUserTag tied to this team and
                                        // labelled with the user's name, and the user is
                                        // registered in the provider for lookup by id.
                                        for (TeamMemberResource teamMember : teamMemberResources.getItems()) {
                                            tagInfoProvider.putUser(teamMember.getUser().getId(), teamMember.getUser());
                                            TeamUserTag tag = new TeamUserTag();
                                            tag.setTeamId(team.getId());
                                            tag.setUserId(teamMember.getUser().getId());
                                            tag.setUser(teamMember.getUser());
                                            tag.setText(teamMember.getUser().getName());
                                            tagInfoTs.add(new TagInfoT<>(tag));
                                        }

                                        teamUserTagInfos.setItems(tagInfoTs);
                                        tagList.orgData.userTag.add(teamUserTagInfos);
                                        countSuccess++;
                                        // Success is reported once, when the last team's members
                                        // have been added: with 3 teams the count goes 1, 2, 3,
                                        // and only 3 triggers the call.
                                        if (countSuccess == teams.size()) {
                                            networkResultHandler.onSuccess();
                                        }
                                    } else {
                                        String errorMessage = ((GalvanoResult.Error) result).getMessage();
                                        networkResultHandler.onError(RetrofitException.fromThrowable(new Exception(errorMessage)));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Throwables that are not already RetrofitException are wrapped,
                                // so the handler always receives that type.
                                if (e instanceof RetrofitException) {
                                    networkResultHandler.onError((RetrofitException) e);
                                } else {
                                    networkResultHandler.onError(RetrofitException.fromThrowable(e));
                                }
                            }
                        });
            }
        }
    }

    /**
     * Registers the team, and the user of each fetched member, in the shared provider; a null
     * member list registers only the team. It is synchronized on this instance.
     */
    private synchronized void processUserTags(List<TeamMemberResource> responses, TeamResource team) {
        TagInfoProvider tagInfoProvider = TagInfoManager.getInstance().tagInfoProvider;
        tagInfoProvider.putTeam(team.getId(),team);
        if ( responses != null ) {
            for (TeamMemberResource teamMember : responses) {
                User user = teamMember.getUser();
                tagInfoProvider.putUser(user.getId(),user);
            }
        }
    }

    /**
     * Loads group tags and current members for one team. A null team or an empty id skips the
     * requests and calls onError with a null error.
     */
    public void getGroupAndUserTagInfo(final TeamResource team,
                        final NetworkResultHandler<Void, Void, RetrofitException> networkResultHandler) {
        if (team != null && !Strings.isNullOrEmpty(team.getId())) {
            final String teamId = team.getId();

            NetworkResultHandler<Void, GroupAndMemberTagCollection, RetrofitException> groupAndUserTagResultHandler =
                    new NetworkResultHandler<Void, GroupAndMemberTagCollection, RetrofitException>() {

                        // Set by onNext with the zipped result, and read by onSuccess.
                        GroupAndMemberTagCollection groupAndUserTagCollection;

                        @Override
                        public Void onNext(GroupAndMemberTagCollection groupAndMemberTagCollection) {
                            this.groupAndUserTagCollection = groupAndMemberTagCollection;
                            return null;
                        }

                        // Appends one GroupTagInfos per group tag collection; existing entries are
                        // never cleared, so repeated loads add to tagList.groupTags.
                        private void processGroupTagCollections(){
                            if ( groupAndUserTagCollection != null &&
                                    groupAndUserTagCollection.getGroupTagCollections() != null ) {
                                for ( GroupTagCollection groupTagCollection :
                                        groupAndUserTagCollection.getGroupTagCollections().getItems() ) {
                                    tagList.groupTags.add(new GroupTagInfos(groupTagCollection));
                                }
                            }
                        }

                        @Override
                        public Void onSuccess() {
                            // Replace the team's member entries with the fetched users.
                            TeamResource myTeam = tagList.myTeam;
                            // Clearing and refilling the existing entries list, rather than
                            // assigning a new one, keeps the list object that other holders of
                            // myTeam already reference.
                            List<TeamMemberResource> userCollection = groupAndUserTagCollection.getUsers();
                            List<TeamMemberResource> entries = myTeam.entries;
                            entries.clear();
                            entries.addAll(userCollection);

                            // Group tags and provider entries are filled before onSuccess is
                            // called, so the caller finds tagList complete.
                            processGroupTagCollections();

                            processUserTags(groupAndUserTagCollection.getUsers(), team);

                            networkResultHandler.onSuccess();

                            return null;
                        }

                        @Override
                        public Void onError(RetrofitException error) {
                            networkResultHandler.onError(error);
                            return null;
                        }
                    } ;

            ApiResource apiResource = ServiceGenerator.getApiResource();
            // The member fetch is converted to an RxJava 1 Observable, then filtered, mapped and
            // given an error fallback through ServiceResultMapper instances. It is zipped with the
            // group-tag request, and zip emits only after both sides have produced a value.
            Observable teamMembersObservable = ReactiveInteropUtil.toObservable(
                    TagSelectService.dataSource.getTeamMembers(new GetTeamMembersRequest(teamId)));
            // Combine the team's members with the team's group tags.
            CommonNetworkService.execute(Observable.zip(Observable.unsafeCreate(new OnSubscribeFilter<>(teamMembersObservable, new ServiceResultMapper(2)))
                            .map(new ServiceResultMapper(3))
                            .lift(OperatorOnErrorResumeNextViaFunction.withSingle(new ServiceResultMapper(4))),
                    apiResource.fetchGroupTagCollections("v1/teams/" + teamId + "/settings/annotations/tags/groups"),
                    new ServiceResultMapper(5)), groupAndUserTagResultHandler);
        } else {
            networkResultHandler.onError(null);
        }
    }
}
