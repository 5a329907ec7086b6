/*
 * Drives the home screen: loads the selected team with its members, builds the header and an
 * optional renewal notice, and keeps a live new-item count from Realm. start resubscribes
 * notifications for an already built header and subscribes to the news service state. refresh
 * either loads the team through the View's GetTeamAndMembersDataService or, when a header exists
 * and loading is false, renders it again. A successful load creates HeaderData, calls
 * subscribeNotifications and renderHeader; every outcome sets isDataLoaded and calls
 * finishLoading, which calls finishScreen on an active view. stop only clears the view reference.
 */
package com.galvano.spoch.screens.fragment.home;

import androidx.annotation.NonNull;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.main.domain.getTeamAndMembers.TeamAndMembersData;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.models.response.NotificationSummaryRealm;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Plan;
import com.galvano.spoch.networks.services.NotificationSummaryService;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.utils.LocaleUtils;
import com.galvano.spoch.utils.MyDateFormat;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.WebLinksGenerator;
import com.galvano.spoch.utils.permissions.TeamPermissions;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.functions.Action1;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.galvano.spoch.R;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Snapshot of one loaded team: team, members and user team plus three permission flags
     * computed once here; header.team is the team that notifications and renderHeader use.
     */
    public static class HeaderData {

        public final boolean canManage;
        public final boolean canUpload;
        public final boolean canCreatePlaylist;
        public TeamResource team;
        public final TeamMemberResourceCollection members;
        public final UserTeamResource userTeam;

        /**
         * Requires a logged-in user, since the session's current user value is dereferenced
         * without a check.
         */
        public HeaderData(@NonNull TeamAndMembersData data, UserSession session) {
            this.team = data.teamResource;
            this.members = data.teamMemberResourceCollection;
            this.userTeam = data.userTeamResource;

            TeamPermissions permissions = new TeamPermissions(team);
            this.canManage = permissions.getCanUpdate();
            this.canUpload = permissions.getCanUpload();
            // The create-playlist flag comes from the team's create-thread permission;
            // buildOptionItems uses it with canUpload.
            this.canCreatePlaylist = permissions.getCanCreateThread();

            TeamMemberResource teamMemberResource = null;
            String loggedInUserId = session.getUserFlow().getValue().getId();

            // Finds the logged-in user's own member entry, stopping at the first match; a null
            // user id or member list leaves it null.
            if (members != null && members.getItems() != null) {
                for (TeamMemberResource _teamMemberResource : members.getItems()) {
                    if (loggedInUserId != null && loggedInUserId.equals(_teamMemberResource.getUser().getId())) {
                        teamMemberResource = _teamMemberResource;
                        break;
                    }
                }
            }

            if (teamMemberResource != null) {
                List<Role> roles = teamMemberResource.getRoles();
                if (roles != null) {
                    for (Role role : roles) {
                        if ("administrator".equals(role.getName())) {
                        } else if ("readonly".equals(role.getName())) {
                        }
                    }
                }
            }
        }
    }


    public HomeContract.View view;
    /**
     * Read by refresh to choose between a full load and a re-render; finishLoading resets it to
     * false.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public HeaderData header;
    /**
     * Set by both the success and error callbacks; finishScreen is only called once it is true,
     * and it is read while holding this presenter's lock.
     */
    public boolean isDataLoaded;

    /**
     * Opened by subscribeNotifications and closed there before each new subscription, together
     * with the results and their change listener.
     */
    public Realm realm;
    public RealmResults notificationResults;
    public Date lastChecked;
    public boolean hasRenewalNotice = false;
    public final NewsService newsService;


    public HomePresenter(HomeContract.View view, NewsService newsService) {
        this.view = view;
        this.newsService = newsService;
    }

    @Override
    public void start() {

        // A header exists only after a successful load, so this restores notifications for that
        // team when the screen starts again.
        if(this.header != null) {
            subscribeNotifications(header.team);
        }

        // News state is collected off the main thread and delivered to NewsFeedSubscriber on the
        // main thread.
        newsSubscription =
                ReactiveInteropUtil.toObservable(newsService.getState())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Action1) new NewsFeedSubscriber(this));

        // Triggered after the subscription is set up.
        newsService.refreshPinnedNews();

    }

    @Override
    public void stop() {
        this.view = null;
    }

    public Subscription teamSubscription;
    public Subscription notificationSubscription;
    public Subscription newsSubscription;

    /**
     * Runs a full load when there is no header yet or loading is set; otherwise it renders the
     * existing header and finishes the screen if data is loaded.
     */
    public void refresh() {

        // refresh the lazy header if it exists and we are not loading the team.
        if(header == null || loading.get()) {
            view.showContent();
            GetTeamAndMembersDataService teamAndMembersDataService = view.getTeamAndMembersService();
            SelectedTeamManager selectedTeamManager = view.getSelectedTeamManager();
            UserSession session = view.getUserSession();
            // The selected team manager must already hold a team resource.
            String teamId = selectedTeamManager.getTeamResource().getId();

            // Cancels an earlier load still running, so only the latest result is applied.
            if (teamSubscription != null) {
                teamSubscription.unsubscribe();
            }

            teamSubscription =
                    ReactiveInteropUtil.toV1Single(teamAndMembersDataService.getTeamAndMembers(teamId))
                    .subscribe(new SingleSubscriber<GalvanoResult<TeamAndMembersData>>() {
                        @Override
                        public void onSuccess(GalvanoResult<TeamAndMembersData> result) {
                            // The Single has finished, so the reference is cleared and the next
                            // refresh does not try to cancel it.
                            teamSubscription = null;
                            isDataLoaded = true;
                            // Results other than Success are handled like errors: an error message
                            // on an active view, then finishLoading.
                            if(result instanceof GalvanoResult.Success) {
                                TeamAndMembersData data = ((GalvanoResult.Success<TeamAndMembersData>) result).getData();
                                // The header is replaced before subscribeNotifications so
                                // notifications follow the team just loaded.
                                header = new HeaderData(data, session);
                                subscribeNotifications(header.team);
                                TeamResource team = data.teamResource;

                                TeamPermissions permissions = new TeamPermissions(team);

                                Plan plan = team.getPlan();
                                // Every condition must hold: a null current period flag counts as
                                // not in renewal, and a null confirmation flag on the next period
                                // does not count as unconfirmed, so either null means no notice.
                                if (permissions.getCanManageSubscription()
                                        && plan != null
                                        && plan.getCurrentPeriod() != null
                                        && Boolean.TRUE.equals(plan.getCurrentPeriod().isRenewalPeriod())
                                        && plan.getNextPeriod() != null
                                        && Boolean.FALSE.equals(plan.getNextPeriod().isSubscriptionConfirmed())) {
                                    hasRenewalNotice = true;
                                    // English gives an abbreviated month, the day and a four-digit
                                    // year; Japanese gives a zero-padded year/month/day.
                                    Locale targetLocale = Locale.ENGLISH;
                                    String targetFormat = "MMM d, yyyy";
                                    if (LocaleUtils.isJapanese(view.getContext())) {
                                        targetLocale = Locale.JAPAN;
                                        targetFormat = "yyyy/MM/dd";
                                    }
                                    // The next renewal is read in the device's default time zone
                                    // before formatting.
                                    String renewalDate = new DateTime(plan.getNextRenewal(), DateTimeZone.getDefault()).toString(targetFormat, targetLocale);
                                    String renewalNotice = view.getContext().getString(R.string.renewal_notice_text, renewalDate);
                                    String paymentUrl = WebLinksGenerator.INSTANCE.buildTeamSubscriptionUrl(team.getId(), session.getUserFlow().getValue().getId());
                                    view.showRenewalNotice(renewalNotice, paymentUrl);
                                } else {
                                    hasRenewalNotice = false;
                                }
                                // finishLoading runs before renderHeader, so finishScreen may be
                                // called before the header is drawn.
                                finishLoading(HomePresenter.this);
                                renderHeader();
                            } else {
                                if (view.isActive()) {
                                    view.showError(2131952328);
                                }
                                finishLoading(HomePresenter.this);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            teamSubscription = null;
                            isDataLoaded = true;
                            if (view.isActive()) {
                                view.showError(2131952328);
                            }
                            finishLoading(HomePresenter.this);
                        }
                    });
        }
        else {
            // Re-render path; the check of isDataLoaded uses the same lock as finishLoading.
            renderHeader();
            synchronized (this){
                if(isDataLoaded){
                    view.finishScreen();
                }
            }
        }
    }

    /**
     * Requires a header; the view is used for three calls before it is checked for null.
     */
    public void renderHeader() {
        view.showHeader(header);
        view.showUserTeam(header.userTeam);
        view.showTeamMembers();

        TeamResource team = header.team;
        if(view == null) {
            return;
        }
        // The next-update line appears only when storage stats and a next update exist and the
        // user can update the team; otherwise null is passed.
        if (team.getStorageStats() != null && team.getStorageStats().getNextUpdate() != null && new TeamPermissions(team).getCanUpdate()) {
            // 24-hour time with year first, such as year/month/day followed by hours and minutes.
            String date = MyDateFormat.format("yyyy/MM/dd HH:mm", team.getStorageStats().getNextUpdate());
            view.showNextUpdate(date);
        } else {
            view.showNextUpdate(null);
        }
    }

    /**
     * Static but locks the presenter itself, the same monitor refresh uses; loading is reset
     * whether or not the view is active.
     */
    public static void finishLoading(HomePresenter presenter) {
        if(presenter.view.isActive()) {
            synchronized (presenter) {
                if(presenter.isDataLoaded) {
                    //all data is loaded.
                    presenter.view.finishScreen();
                }
            }
        }
        presenter.loading.set(false);
    }

    /**
     * Upload comes first, then create playlist; with neither permission the list is empty.
     */
    public ArrayList buildOptionItems(HeaderData headerData) {
        ArrayList optionItems = new ArrayList();
        if (headerData.canUpload) {
            optionItems.add(new OptionItem(DialogMenuOptionKeys.UPLOAD, view.getContext().getString(2131951993), 0xff007aff, true));
        }
        if (headerData.canCreatePlaylist) {
            optionItems.add(new OptionItem(DialogMenuOptionKeys.CREATE_PLAYLIST, view.getContext().getString(2131951992), 0xff007aff, true));
        }
        return optionItems;
    }

    /**
     * String keys that tell the option items apart.
     */
    public class DialogMenuOptionKeys {
        private static final String UPLOAD = "Upload";
        private static final String CREATE_PLAYLIST = "CreatePlaylist";
    }

    /**
     * Tears down the previous listener, Realm and server subscription, in that order, so results
     * are released before their Realm closes; then opens a new Realm and query for this team.
     */
    public void subscribeNotifications(TeamResource teamResource) {
        if (notificationResults != null) {
            notificationResults.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
        if (notificationSubscription != null && !notificationSubscription.isUnsubscribed()) {
            notificationSubscription.unsubscribe();
        }

        realm = Realm.getInstance(view.getRealmConfiguration());
        String key = NotificationSummaryRealm.generateKey(teamResource);
        notificationResults = realm.where(NotificationSummaryRealm.class).equalTo("key", key).findAll();

        // first(null) returns null instead of throwing when no summary is stored yet, so the count
        // is only shown when a cached summary exists.
        NotificationSummaryRealm summaryRealm = (NotificationSummaryRealm) notificationResults.first(null);
        if (summaryRealm != null) {
            lastChecked = summaryRealm.getLastChecked();
            view.showNewCount(summaryRealm.getNewCount());
        }
        // The listener handles later changes to the stored summary, including those written by the
        // fetch below.
        notificationResults.addChangeListener(new NotificationChangeListener(this));

        NotificationSummaryService notificationService = view.getNotificationService();
        NotificationSummaryService.DefaultFetchCompletionHandler fetchCompletionHandler = notificationService.new DefaultFetchCompletionHandler();
        // The fetch is started after the listener is attached, and its subscription is kept so the
        // next call can cancel it.
        this.notificationSubscription = notificationService.fetchSummary(teamResource.getId(), fetchCompletionHandler);
    }

}
