/*
 * Drives the menu from two sources: the user's team list, loaded on start and again on
 * NeedReloadMenuEvent, and the news state stream that feeds the badge. reloadTeams turns the team
 * collection into menu items plus current-team and collection permissions, then pushes them to the
 * view along with a progress flag that can be true only for Japanese. start registers on EventBus
 * and subscribes to news. stop cancels the news subscription and nulls the view, so every
 * asynchronous callback checks view before use. The fragment unregisters this presenter from
 * EventBus in its onDestroyView.
 */
package com.galvano.spoch.screens.fragment.menu;

import androidx.annotation.NonNull;

import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.models.eventbus.NeedReloadMenuEvent;
import com.galvano.spoch.utils.GraduatedUserChecker;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.permissions.TeamPermissions;
import com.galvano.spoch.utils.permissions.UserTeamCollectionPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuPresenter implements MenuContract.Presenter {
    /**
     * Set to null by stop, so callbacks that arrive later see null and do nothing.
     */
    public MenuContract.View view;
    public Subscription subscription;
    public final NewsService newsService;

    public MenuPresenter(MenuContract.View view, NewsService newsService) {
        this.view = view;
        this.newsService = newsService;
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
        reloadTeams(true);
        // Work is subscribed on the io scheduler and results are observed on the main thread,
        // where setBadgeCount updates views; MenuCallback index 2 takes its presenter branch.
        subscription = ReactiveInteropUtil.toObservable(newsService.getState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1) new MenuCallback(this, 2));
    }

    @Override
    public void stop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    public void reloadTeams(Boolean forceRefresh) {
        // start passes true and shows the content first; the event path passes false and skips
        // this step.
        if (forceRefresh && view != null) {
            view.showContent();
        }

        if (view == null) return;

        ReactiveInteropUtil.toV1Single(view.getUserTeamRepository().getUserTeams())
                .subscribe(new SingleSubscriber<GalvanoResult<UserTeamResourceCollection>>() {
                    @Override
                    public void onSuccess(GalvanoResult<UserTeamResourceCollection> value) {
                        // Any result that isn't Success gets the same empty menu as onError.
                        if (value instanceof GalvanoResult.Success) {
                            if (view != null && view.isActive()) {
                                GalvanoResult.Success success =
                                        (GalvanoResult.Success<UserTeamResourceCollection>) value;
                                UserTeamResourceCollection userTeams = (UserTeamResourceCollection) success.getData();

                                String currentTeamId = getCurrentTeamId();
                                List<UserTeamItemMenu> teams = new ArrayList<>();
                                TeamPermissions currentTeamPermissions = null;
                                UserTeamCollectionPermissions userTeamCollectionPermissions = null;
                                boolean isGraduatedUser = false;
                                // With no current team the id is "" and this block is skipped, so
                                // the view gets an empty list and null for both permissions.
                                if (userTeams != null && !currentTeamId.trim().isEmpty()) {
                                    Optional<UserTeamResource> userTeamResource =
                                            userTeams.getItems()
                                                    .stream()
                                                    .filter(item -> item.getTeam().getId().equals(currentTeamId))
                                                    .findFirst();

                                    if (userTeamResource.isPresent()) {
                                        currentTeamPermissions = new TeamPermissions(userTeamResource.get().getTeam());
                                        // isGraduatedUser takes the result of
                                        // GraduatedUserChecker.isNotGraduated for the current
                                        // team's membership.
                                        isGraduatedUser = GraduatedUserChecker.Companion.isNotGraduated(userTeamResource.get());
                                    }

                                    // Menu items cover every membership, not only the current
                                    // team.
                                    teams = userTeams.getItems().stream()
                                            .map(UserTeamItemMenu::fromResource)
                                            .collect(Collectors.toList());
                                    userTeamCollectionPermissions = new UserTeamCollectionPermissions(userTeams);
                                }

                                if (view != null && view.isActive()) {
                                    // On every path that updates the view, finishScreen runs
                                    // before showTeamMenu.
                                    view.finishScreen();
                                    view.showTeamMenu(
                                            teams, currentTeamPermissions,
                                            userTeamCollectionPermissions);

                                    boolean languageJapan = Locale.getDefault().getLanguage().equalsIgnoreCase("ja");
                                    // True only when isGraduatedUser is true and the locale
                                    // language is Japanese; for example, an English locale always
                                    // passes false.
                                    view.setProgressVisible(isGraduatedUser && languageJapan);
                                }
                            }
                        } else {
                            if (view != null && view.isActive()) {
                                view.finishScreen();
                                view.showTeamMenu(
                                        new ArrayList<>(), null, null);
                                view.setProgressVisible(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null && view.isActive()) {
                            view.finishScreen();
                            view.showTeamMenu(
                                    new ArrayList<>(), null, null);
                            view.setProgressVisible(false);
                        }
                    }
                });
    }

    @NonNull
    public String getCurrentTeamId() {
        // view must be non-null here; this method is called only from the success path after that
        // check.
        TeamManager teamManager = view.getTeamManager();
        // Returns "" when teamManager reports no team or has no current team.
        TeamResource team = teamManager.getHasTeam() ? teamManager.getCurrentTeam() : null;
        String currentTeamId = "";
        if (team != null) currentTeamId = team.getId();
        return currentTeamId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuNeedRefresh(NeedReloadMenuEvent event) {
        // A null currentTeam with a live view clears the menu without loading; otherwise
        // reloadTeams(false) runs, and it returns at once if the view is gone.
        if(event.currentTeam == null && view != null) {
            view.showTeamMenu(
                    new ArrayList<>(), null, null);
        } else {
            reloadTeams(false);
        }
    }

}
