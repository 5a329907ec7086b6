/*
 * Runs the home screen: a team header with picture, goal countdown and member strip, a tabbed
 * pager of latest threads, rooms and playlists, a shared top notice slot and two meeting-mode
 * banners. HomePresenter is created with the first view and keeps this fragment as its view; the
 * HomeContract.View overrides, chiefly showUserTeam, showHeader and showNewCount, are how its data
 * reaches the screen. Lifecycle callbacks come in pairs: EventBus registration in onCreate and
 * onDestroy, the selected-team subscription in onStart and onStop, the app-bar listener and
 * meeting-mode observer in onResume and onPause, and the presenter's subscriptions and Realm in
 * onDestroyView. EventBus events posted elsewhere make the tab fragments reload or patch their
 * lists.
 */
package com.galvano.spoch.screens.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem;
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.newsFeed.NewsFeedDataService;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.main.ui.components.meetingMode.ComposableSingletonsMeetingModeContentKt;
import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeParam;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.main.utils.permission.PermissionManager;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;
import com.galvano.spoch.models.common.LifeTime;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.NeedReloadMenuEvent;
import com.galvano.spoch.models.eventbus.PlaylistThreadCreatedEvent;
import com.galvano.spoch.models.eventbus.PlaylistThreadUpdatedEvent;
import com.galvano.spoch.models.eventbus.RoomAddedEvent;
import com.galvano.spoch.models.eventbus.RoomDeleteEvent;
import com.galvano.spoch.models.eventbus.ThreadCommentAddedEvent;
import com.galvano.spoch.models.eventbus.ThreadDeleteEvent;
import com.galvano.spoch.models.eventbus.ThreadTagDrawViewCountRefreshEvent;
import com.galvano.spoch.models.eventbus.UploadSaveEvent;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.threads.previewitems.AnnotationPreviewType;
import com.galvano.spoch.models.threads.previewitems.Item;
import com.galvano.spoch.models.threads.previewitems.ItemType;
import com.galvano.spoch.networks.services.NotificationSummaryService;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.activity.storageaccessfile.LocalVideosSAFActivity;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialog;
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialogArguments;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.screens.fragment.notification.NotificationFragment;
import com.galvano.spoch.screens.fragment.room.RoomFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.utils.GraduatedUserChecker;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.TabAppearanceUtility;
import com.galvano.spoch.utils.URLUtils;
import com.galvano.spoch.utils.ZoomOutPageTransformer;
import com.galvano.spoch.utils.permissions.TeamPermissions;
import com.galvano.spoch.utils.videos.callback.SourceType;
import com.galvano.spoch.views.MessageBannerView;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

import app.callbacks.MultiCallback;
import app.ui.newsfeed.NewsFeedTeamTopComposable;
import app.subscription.SubscriptionTeamTopNoticeFunction;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import rx.Subscription;
import rx.functions.Action1;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment
        implements HomeContract.View, SwipyRefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener , OnVideoPreviewItemClickedListener {

    /**
     * Used two ways: through its raw analytics instance for view_item events, and through logEvent
     * for the typed tab-switch events.
     */
    @Inject
    public FirebaseAnalyticsLogger analyticsLogger;
    /**
     * Handed to HomePresenter in onCreateView; onRefresh reaches it again through the presenter's
     * own newsService field.
     */
    @Inject
    public NewsService newsService;

    /**
     * View references bound by findViewById each time onCreateView runs, so after a view is
     * recreated they point at the new views.
     */
    public SwipyRefreshLayout refreshLayout;
    public LinearLayout teamInfoLayout;
    public FloatingActionButton fab;
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    public SwipeableViewPager viewPager;
    public ImageView teamPictureView;
    public ViewGroup goalContainer;
    public TextView goalTitleText;
    public TextView teamNameText;
    public TextView goalDaysText;
    public TextView membersHeaderText;
    public RecyclerView memberList;
    public TextView inviteText;
    public View membersSection;
    public TextView membersCountText;
    public View inviteSection;
    /**
     * Compose hosts for meeting-mode content, set in onCreateView; onViewCreated hides both and
     * gives each its own click handler.
     */
    public ComposeView meetingModeTopView;
    public ComposeView meetingModeBottomView;

    public TextView subtitleText;
    /**
     * Badge inside the notifications menu item's action view. It is assigned in
     * onPrepareOptionsMenu, so it stays null until the menu is prepared, which is why showNewCount
     * checks it.
     */
    public TextView badgeText;
    /**
     * Shared slot for either the renewal notice or a news item; whichever show method runs last
     * sets its content.
     */
    public ComposeView topNoticeView;

    @Inject
    public PermissionManagerImpl permissionManager;
    @Inject
    public SelectedTeamManager selectedTeamManager;
    /**
     * realmConfiguration, userSession, notificationSummaryService, selectedTeamManager and
     * teamAndMembersService are handed to the presenter through the getters below.
     */
    @Inject
    public RealmConfiguration realmConfiguration;
    @Inject
    public UserSession userSession;
    @Inject
    public NotificationSummaryService notificationSummaryService;
    @Inject
    public DeviceInfo deviceInfo;
    /**
     * Source of the meeting-mode events subscribed to in showHeader and onResume.
     */
    @Inject
    public MeetingModeService meetingModeService;
    @Inject
    public NewsFeedDataService newsFeedDataService;

    @Inject
    public GetTeamAndMembersDataService teamAndMembersService;
    /**
     * Notification-permission request started in onViewCreated and released in onDestroy.
     */
    public Subscription permissionSubscription;
    /**
     * Built once by the first showUserTeam and kept across view recreation, so a new ViewPager is
     * given the same adapter.
     */
    public HomePagerAdapter pagerAdapter;
    public TabAppearanceUtility tabAppearanceUtility;
    /**
     * Kept to at most one live subscription: showHeader disposes it before subscribing, onResume
     * subscribes only when it is null or disposed, and onPause disposes it.
     */
    public LambdaObserver meetingModeObserver;
    /**
     * Held so onDestroyView can remove it from tabLayout.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Created together with the presenter in onCreateView and filled by showMembers.
     */
    public HomeMemberListAdapter memberListAdapter;

    // the presenter
    public HomePresenter presenter;
    /**
     * Selected-team flow subscription, alive only between onStart and onStop; it is separate from
     * presenter.teamSubscription, which onDestroyView releases.
     */
    public Subscription teamSubscription;
    public Boolean enabledFlag = false;

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment reaches CREATED. onViewCreated passes this launcher to permissionManager, and
     * every result is handed back to it through deliverResult.
     */
    public final ActivityResultLauncher<String[]> permissionRequestLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> permissionManager.deliverResult(permissions)
            );

    /**
     * Works in two modes: when the ViewPager has no adapter yet, on the first call or after the
     * view was recreated, it attaches the adapter and the page and tab listeners; otherwise it
     * only asks each existing tab fragment to reload. The adapter and its click handler are built
     * only once, so a recreated view gets the adapter built with the first userTeam.
     */
    @Override
    public void showUserTeam(UserTeamResource userTeam) {
        // Without a bound pager there is nothing to fill; the call is dropped and not retried.
        if (viewPager == null) return;
        if (viewPager.getAdapter() == null) {
            if (pagerAdapter == null) {
                pagerAdapter = new HomePagerAdapter((Context) contextRef.get(), getChildFragmentManager(), userTeam);
                pagerAdapter.homeFragment = this;

                // Each click opens a detail screen in R.id.container with replace and
                // addToBackStack, so Back returns to home.
                OnItemClicked itemClicked = new OnItemClicked() {
                    @Override
                    public void onLatestThreadClicked(Thread thread) {
                        if (thread != null) {
                            // The thread's context id goes in as a separate first argument; the
                            // title is left null.
                            ThreadFragment threadFragment = ThreadFragment.newInstance(thread.getContext().id, thread, null);
                            FragmentTransaction transaction = createTransaction();
                            transaction.replace(R.id.container, threadFragment, null);
                            transaction.addToBackStack(null).commit();
                        }
                    }

                    @Override
                    public void onRoomClicked(RoomItem item) {
                        if (item != null) {
                            FragmentTransaction transaction = createTransaction();
                            RoomFragment fragment = new RoomFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_ROOM_ID", item.getId());
                            bundle.putString("EXTRA_ROOM_NAME", item.getTitle());
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.container, fragment, null);
                            transaction.addToBackStack(null).commit();
                        }
                    }

                    @Override
                    public void onPlaylistThreadClicked(Thread thread) {
                        // Only threads whose content is a ThreadContentPlaylist open the playlist
                        // screen; anything else is ignored.
                        if (thread == null) return;
                        if (!(thread.getContent() instanceof ThreadContentPlaylist))
                            return;
                        PlaylistFragment fragment = PlaylistFragment.newInstance(thread);
                        FragmentTransaction transaction = createTransaction();
                        transaction.replace(R.id.container, fragment, null);
                        transaction.addToBackStack(null).commit();
                    }
                };
                pagerAdapter.onItemClicked = itemClicked;
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Every tab change logs view_item at least once with content_type and item_name;
                // for the three known tabs the same bundle is logged again with item_id added,
                // followed by a typed analytics event. So each switch to Rooms, Playlists or
                // AllThreads gives two view_item events.
                @Override
                public void onPageSelected(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "home");
                    bundle.putString("item_name", "select tab");
                    analyticsLogger.analytics.logEvent("view_item", bundle);
                    HomePagerAdapter.Tabs t = pagerAdapter.getTabAt(position);
                    switch (t) {
                        case Rooms:
                            bundle.putString("item_id", "tab room");
                            analyticsLogger.analytics.logEvent("view_item", bundle);
                            analyticsLogger.logEvent(AnalyticsEventType.HomeSwitchRooms);
                            break;
                        case Playlists:
                            bundle.putString("item_id", "tab playlist");
                            analyticsLogger.analytics.logEvent("view_item", bundle);
                            analyticsLogger.logEvent(AnalyticsEventType.HomeSwitchPlaylist);
                            break;
                        case AllThreads:
                            bundle.putString("item_id", "tab latest");
                            analyticsLogger.analytics.logEvent("view_item", bundle);
                            analyticsLogger.logEvent(AnalyticsEventType.HomeSwitchLatest);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // setupWithViewPager builds the tabs from the adapter, so it must run after
            // setAdapter; TabAppearanceUtility is then built over those tabs.
            tabLayout.setupWithViewPager(viewPager);
            tabAppearanceUtility = new TabAppearanceUtility(tabLayout, pagerAdapter, 0, false);
            // Forwards all three tab callbacks unchanged to the utility's own listener.
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tabAppearanceUtility.getMOnTabSelectedListener().onTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tabAppearanceUtility.getMOnTabSelectedListener().onTabUnselected(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    tabAppearanceUtility.getMOnTabSelectedListener().onTabReselected(tab);
                }
            };
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        } else {
            if (pagerAdapter.getThreadsFragment() != null){
                pagerAdapter.getThreadsFragment().getViewModel().getLatestThreads();
            }
            if (pagerAdapter.getRoomsFragment() != null){
                pagerAdapter.getRoomsFragment().getViewModel().loadRooms();
            }
            if (pagerAdapter.getPlaylistFragment() != null){
                pagerAdapter.getPlaylistFragment().getViewModel().getLatestPlayList();
            }
        }
    }

    /**
     * A null or empty date hides the subtitle; otherwise the date is put into the next_update___
     * format string.
     */
    @Override
    public void showNextUpdate(String nextUpdateDate) {
        if (Strings.isNullOrEmpty(nextUpdateDate)) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(String.format(getString(R.string.next_update___), nextUpdateDate));
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads. Bottom pulls are ignored. loading is set before
        // refresh() so that this refresh reloads. News and notices are refreshed through the
        // presenter's NewsService.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            HomePresenter presenter = this.presenter;
            presenter.loading.set(true);
            presenter.refresh();
            NewsService newsService = presenter.newsService;
            newsService.refreshNewsSummary();
            newsService.refreshPinnedNews();
        }
    }

    /**
     * A positive count is shown as its number, e.g. 3 shows "3"; zero or below hides the badge.
     * Calls made before onPrepareOptionsMenu set badgeText do nothing.
     */
    @Override
    public void showNewCount(Integer newCount) {
        if (badgeText == null) return;
        if (newCount > 0) {
            badgeText.setText(String.valueOf(newCount));
            badgeText.setVisibility(View.VISIBLE);
        } else
            badgeText.setVisibility(View.GONE);
    }

    /**
     * These getters give the presenter the injected services through its view reference.
     */
    @Override
    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    @Override
    public NotificationSummaryService getNotificationService() {
        return notificationSummaryService;
    }

    /**
     * Hides the shared top slot, whatever it currently holds.
     */
    @Override
    public void hideRenewalNotice() {
        topNoticeView.setVisibility(View.GONE);
    }

    /**
     * ctaText is passed as the URL opened in the browser, not shown as text; subject is the
     * notice's text.
     */
    @Override
    public void showRenewalNotice(String subject, String ctaText) {

        topNoticeView.setVisibility(View.VISIBLE);
        SubscriptionTeamTopNoticeParam param = new SubscriptionTeamTopNoticeParam(
                subject,
                () -> {
                    // The call to action opens the payment page in the browser.
                    URLUtils.Companion.openUrlInBrowser(requireActivity(), ctaText);
                    return Unit.INSTANCE;
                }
        );
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view and not the window.
        topNoticeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Setting content replaces whatever the slot showed before, such as a news item.
        topNoticeView.setContent((Function2) new ComposableLambdaImpl(-878040092, true,
                new SubscriptionTeamTopNoticeFunction(param)));
    }

    /**
     * Needs at least one tag on the item, since only the first one is passed on with the title and
     * published date.
     */
    @Override
    public void showNewsItem(@NonNull NewsItem newsItem) {
        String subject = newsItem.getTitle();
        String publishedOn = newsItem.getPublished();
        NewsTag tag = newsItem.getTags().get(0);
        topNoticeView.setVisibility(View.VISIBLE);

        // The actions object holds this fragment so the composable's callbacks can act on the home
        // screen.
        HomeScreenActions homeScreenActions = new HomeScreenActions(this);

        topNoticeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        topNoticeView.setContent((Function2) new ComposableLambdaImpl(40740622, true,
                new NewsFeedTeamTopComposable(subject, publishedOn, tag, homeScreenActions)));
    }

    @Override
    public UserSession getUserSession() {
        return this.userSession;
    }

    @Override
    public SelectedTeamManager getSelectedTeamManager() {
        return selectedTeamManager;
    }

    @Override
    public GetTeamAndMembersDataService getTeamAndMembersService() {
        return teamAndMembersService;
    }

    // Pull to refresh is only enabled at offset 0
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 only when the app bar is fully expanded; any collapse, e.g. -40, turns
        // the pull gesture off so scrolling the content back is not taken as a refresh.
        refreshLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * Inform the view a background action is taking place
     */
    @Override
    public void showContent() {
        // Turns the spinner on; finishScreen turns it off.
        refreshLayout.setRefreshing(true);
    }

    /**
     * Inform the view information has loaded
     */
    @Override
    public void finishScreen() {
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /**
     * Starts LocalVideosSAFActivity on top of the current activity.
     */
    @Override
    public void showNewsLoading() {
        startActivity(new Intent(getActivity(), LocalVideosSAFActivity.class));
    }

    /**
     * Opens CreatePlaylistFragment with empty arguments. Unlike the other screens opened here it
     * uses add instead of replace, so the home view stays beneath it; it still goes on the back
     * stack.
     */
    @Override
    public void hideNewsLoading() {
        CreatePlaylistFragment fragment = new CreatePlaylistFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.onFinishCreating = new MemberClickListener(this, 1);
        fragment.delegate = new ServiceResultMapper(23);
        FragmentTransaction transaction = createTransaction();
        transaction.add(R.id.container, fragment, null);
        transaction.addToBackStack(null).commit();
    }

    /**
     * Applies a header in order: team-info strip, floating action button, a NeedReloadMenuEvent,
     * picture, name and goal, member strip, invite and member sections by canManage, and finally a
     * fresh meeting-mode subscription bound to this team's permissions. A null header changes
     * nothing.
     */
    @Override
    public void showHeader(HomePresenter.HeaderData header) {
        if (header == null) {
            return;
        }

        // The team-info strip appears only for a read-only team; a null team counts as not
        // read-only.
        if (header.team != null && header.team.isReadOnly()) {
            if (teamInfoLayout != null) teamInfoLayout.setVisibility(View.VISIBLE);
        } else {
            if (teamInfoLayout != null) teamInfoLayout.setVisibility(View.GONE);
        }

        MenuShow();

        // Every header update posts this event with the team now shown.
        NeedReloadMenuEvent event = new NeedReloadMenuEvent();
        event.currentTeam = header.team;
        EventBus.getDefault().post(event);

        TeamResource team = header.team;
        showTeamInfo(team);

        TeamMemberResourceCollection members = header.members;
        // Members are redrawn only when the collection has at least one item; a null or empty
        // collection leaves the previous list in the adapter.
        if (members != null && members.getItems() != null && members.getItems().size() > 0) {
            int numberMembers = members.getItems().size();
            DisplayMetrics displayMetrics = ((Context) this.contextRef.get())
                    .getResources().getDisplayMetrics();
            int deviceWidth = displayMetrics.widthPixels;

            // measure(0, 0) means UNSPECIFIED in both directions, which gives the text's natural
            // width even before layout.
            membersHeaderText.measure(0, 0);
            int membersHeaderActualWidth = membersHeaderText.getMeasuredWidth();

            Context context = requireContext().getApplicationContext();
            int padding = context.getResources().getDimensionPixelSize(R.dimen.default_padding_16dp);
            int spaceBetweenAvatars =
                    context.getResources().getDimensionPixelSize(R.dimen.margin_small_4dp);
            int avatarSize = context.getResources().getDimensionPixelSize(
                    R.dimen.icon_circle_big
            ); // min for phones
            boolean isOnTablet = deviceInfo.isTablet;

            if (isOnTablet) {
                padding = context.getResources()
                        .getDimensionPixelSize(R.dimen.default_padding_24dp);
                avatarSize = ((Context) contextRef.get()).getResources().getDimensionPixelSize(
                        R.dimen.icon_circle_mid
                );
                spaceBetweenAvatars = ((Context) contextRef.get()).getResources()
                        .getDimensionPixelSize(R.dimen.margin_smaller_2dp);
            }

            int remainW = deviceWidth - (padding * 2);
            if (!header.canManage) {
                membersHeaderActualWidth = 0;
            }
            remainW -= membersHeaderActualWidth;
            remainW -= spaceBetweenAvatars;

            int maxCanDisplay = remainW / (spaceBetweenAvatars + avatarSize);

            if (maxCanDisplay >= (numberMembers - 1)) {
                showMembers(members);
            } else {
                showMembers(members);
            }
        }

        // Listeners are created again on each header so they capture the team just shown.
        inviteText.setOnClickListener(new ActionClickListener(4, this, team));
        membersHeaderText.setOnClickListener(new ContactOptionButtonContent(this, 2));

        // Non-managers lose the invite link and the members header, and both sections show only
        // when there is at least one member; managers always see both sections and both controls.
        if (!header.canManage) {
            inviteText.setVisibility(View.GONE);
            membersHeaderText.setVisibility(View.GONE);
            TeamMemberResourceCollection currentMembers = header.members;
            if (currentMembers != null && currentMembers.getItems() != null && currentMembers.getItems().size() > 0) {
                membersSection.setVisibility(View.VISIBLE);
                inviteSection.setVisibility(View.VISIBLE);
            } else {
                membersSection.setVisibility(View.GONE);
                inviteSection.setVisibility(View.GONE);
            }

        } else {
            inviteSection.setVisibility(View.VISIBLE);
            membersSection.setVisibility(View.VISIBLE);
            inviteText.setVisibility(View.VISIBLE);
            membersHeaderText.setVisibility(View.VISIBLE);

        }
        TeamPermissions permissions = new TeamPermissions(team);
        // Dispose of any earlier subscription first so only one observer stays live.
        if (meetingModeObserver != null && !meetingModeObserver.isDisposed()) {
            meetingModeObserver.dispose();
        }
        // Events are fetched on the io scheduler and delivered on the main thread to the callback
        // built with this team and its permissions; the empty consumer does nothing on subscribe.
        meetingModeObserver = (LambdaObserver) meetingModeService.getMeetingModeEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiCallback(9, this, permissions, team), new ServiceResultMapper(21), new ThreadHeaderAction(0), Functions.emptyConsumer());
    }

    /**
     * The fab is shown only when the presenter builds at least one option item for
     * presenter.header; an empty list hides it. Both branches skip a layout without a fab.
     */
    private void MenuShow() {
        boolean noOptionItems = this.presenter.buildOptionItems(this.presenter.header).isEmpty();
        if (!noOptionItems) {
            if (fab != null) {
                fab.show();
            }
        } else {
            if (fab != null) {
                fab.hide();
            }
        }
    }

    /**
     * Only invalidates the options menu, so onPrepareOptionsMenu runs again with the current
     * header.
     */
    @Override
    public void showTeamMembers() {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * A null team clears the name and hides the goal; the picture is loaded only when one exists,
     * so otherwise the earlier image stays.
     */
    private void showTeamInfo(TeamResource team) {
        if (team != null && team.getPicture() != null) {
            ImageUtil.loadImageIntoView(team.getPicture().getUrl(), teamPictureView);
        }

        if (team != null && !Strings.isNullOrEmpty(team.getName()))
            teamNameText.setText(team.getName());
        else
            teamNameText.setText("");

        // The goal block needs both a non-empty title and a goal date.
        if (team != null && !Strings.isNullOrEmpty(team.getGoalTitle()) && team.getGoalDate() != null) {
            goalContainer.setVisibility(View.VISIBLE);
            goalTitleText.setText(team.getGoalTitle());

            String daysLeftFormat = ((Context) contextRef.get()).getString(R.string.X_days_left);
            String dayText = ((Context) contextRef.get()).getString(R.string.day);
            Date goalDate = team.getGoalDate();

            DateTime start = new DateTime(goalDate);
            DateTime end = new DateTime(new DateTime());

            // Whole days left, rounded up: a goal 1.5 days ahead gives 129,600,000 ms, which is
            // one full day of 86,400,000 plus a positive remainder, so 2 days. Exactly one day
            // gives 1. Past goals give zero or less, and the next line clamps them to 0.
            long millis = start.getMillis() - end.getMillis();
            long days = millis / (1000 * 60 * 60 * 24) + (millis % (1000 * 60 * 60 * 24) > 0 ? 1 : 0);
            days = days > 0 ? days : 0;

            // The format receives the day word first and the count second.
            String daysText = String.format(daysLeftFormat, dayText, days);
            goalDaysText.setText(daysText);
        } else {
            goalContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int errorResId) {

        // show the error
        this.onShowError(errorResId);
    }

    /**
     * Replaces the adapter's list in place with the collection's items, and null or empty items
     * clear it. The count text is shown only when non-zero, e.g. 5 members fills members_format
     * with 5.
     */
    public void showMembers(@NonNull TeamMemberResourceCollection members) {
        HomeMemberListAdapter adapter = this.memberListAdapter;
        if (members.getItems() == null || members.getItems().isEmpty()) {
            adapter.members.clear();
            adapter.members.addAll(new ArrayList<>());
            adapter.notifyDataSetChanged();
        } else {
            List items = members.getItems();
            if (items != null) {
                adapter.members.clear();
                adapter.members.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }

        String membersFormat = getString(R.string.members_format);
        int membersCount = members.getItems().size();

        if (membersCount != 0) {
            membersCountText.setVisibility(View.VISIBLE);
            membersCountText.setText(String.format(membersFormat, membersCount));
        } else membersCountText.setVisibility(View.GONE);
    }

    /**
     * Registered here and unregistered in onDestroy, so events keep arriving while the fragment
     * has no view, e.g. while it sits on the back stack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
    }

    /**
     * Runs each time the view is created, including on return from the back stack. Binds views,
     * creates the presenter and member adapter on the first call only and otherwise points the
     * existing presenter back at this fragment. It then starts the presenter and installs the
     * member strip, refresh listener and meeting-mode content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.refresh_layout);
        teamInfoLayout = (LinearLayout) view.findViewById(R.id.team_info_layout);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (SwipeableViewPager) view.findViewById(R.id.pager);
        MessageBannerView messageBannerView = (MessageBannerView) view.findViewById(R.id.new_updates);
        teamPictureView = (ImageView) view.findViewById(R.id.team_picture);
        goalContainer = (ViewGroup) view.findViewById(R.id.goal_container);
        goalTitleText = (TextView) view.findViewById(R.id.goal_title);
        teamNameText = (TextView) view.findViewById(R.id.team_name);
        goalDaysText = (TextView) view.findViewById(R.id.goal_days);
        membersHeaderText = (TextView) view.findViewById(R.id.members_header_text);
        memberList = (RecyclerView) view.findViewById(R.id.member_list);
        inviteText = (TextView) view.findViewById(R.id.invite_now);
        membersSection = view.findViewById(R.id.members_section);
        membersCountText = (TextView) view.findViewById(R.id.members_count);
        inviteSection = view.findViewById(R.id.invite_section);
        meetingModeTopView = (ComposeView) view.findViewById(R.id.meetingModeShow);
        meetingModeBottomView = (ComposeView) view.findViewById(R.id.meetingModeStart);
        subtitleText = (TextView) view.findViewById(R.id.subtitle);
        topNoticeView = (ComposeView) view.findViewById(R.id.topNoticeView);
        if(teamInfoLayout!=null) {
            View btnShowDetail = view.findViewById(R.id.btnShowDetail);
            if (btnShowDetail != null) {
                btnShowDetail.setOnClickListener(new ContactOptionButtonContent(this, 6));
            }
        }

        if(fab!=null){
            fab.setOnClickListener(new ContactOptionButtonContent(this, 7));
        }
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        this.setHasOptionsMenu(true);
        if (this.presenter == null) {
            this.presenter = new HomePresenter(this, newsService);
            this.memberListAdapter = new HomeMemberListAdapter(super.getContext());
            this.memberListAdapter.memberClickListener = new MemberClickListener(this, 3);
        } else {
            // A reused presenter keeps its state, such as header, across view recreation.
            this.presenter.view = this;
        }
        // start runs on every view creation, after the presenter has its view.
        this.presenter.start();
        setActionBarTitle("");
        if (memberList != null) {
            memberList.setAdapter(memberListAdapter);
            // Horizontal strip; nested scrolling is off so swipes on it do not dispatch nested
            // scrolls to the app bar.
            memberList.setLayoutManager(new LinearLayoutManager(super.getContext(), RecyclerView.HORIZONTAL, false));
            memberList.setNestedScrollingEnabled(false);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        if (meetingModeTopView != null) {
            meetingModeTopView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            meetingModeTopView.setContent((Function2) ComposableSingletonsMeetingModeContentKt.INSTANCE.getContentLambda1());
        }
        if (meetingModeBottomView != null) {
            meetingModeBottomView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            meetingModeBottomView.setContent((Function2) ComposableSingletonsMeetingModeContentKt.INSTANCE.getContentLambda2());
        }
        return view;
    }

    /**
     * Releases what outlives the view: the permission request, the EventBus registration and the
     * presenter's link back to this fragment.
     */
    @Override
    public void onDestroy() {
        if (permissionSubscription != null && !permissionSubscription.isUnsubscribed()) permissionSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        presenter.view = null;
        super.onDestroy();
    }

    /**
     * Frees the presenter's view-time resources: subscriptions, Realm change listeners and the
     * Realm instance, most of them nulled afterwards. The listeners are removed before
     * realm.close(), since Realm rejects calls on results of a closed instance.
     */
    @Override
    public void onDestroyView() {
        HomePresenter presenter = this.presenter;
        if (presenter.teamSubscription != null && !presenter.teamSubscription.isUnsubscribed()) {
            presenter.teamSubscription.unsubscribe();
        }
        if (presenter.newsSubscription != null) {
            presenter.newsSubscription.unsubscribe();
            presenter.newsSubscription = null;
        }
        if (presenter.notificationResults != null) {
            presenter.notificationResults.removeAllChangeListeners();
            presenter.notificationResults = null;
        }
        if (presenter.realm != null) {
            presenter.realm.close();
            presenter.realm = null;
        }
        if (presenter.notificationSubscription != null && !presenter.notificationSubscription.isUnsubscribed()) {
            presenter.notificationSubscription.unsubscribe();
            presenter.notificationSubscription = null;
        }
        if (tabLayout != null && tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        super.onDestroyView();
    }

    /**
     * Search opens HomeSearchDialog only when a team is known and no dialog with that tag is
     * already showing, which keeps repeated taps from stacking dialogs. Every other item opens
     * NotificationFragment with the header's canUpload flag and the presenter's lastChecked.
     * commitAllowingStateLoss lets that commit go through even after state was saved.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home_search) {
            FragmentActivity fm = this.getActivity();
            TeamResource team = presenter.header != null ? presenter.header.team : null;
            if (team != null && fm != null) {
                FragmentManager fragmentManager = fm.getSupportFragmentManager();
                if (fragmentManager.findFragmentByTag("HomeSearchDialogXA") == null) {
                    HomeSearchDialogArguments arg = new HomeSearchDialogArguments(team);
                    HomeSearchDialog homeSearchDialog = new HomeSearchDialog(arg);
                    homeSearchDialog.show(fragmentManager, "HomeSearchDialogXA");
                }
            }
            return true;
        }
        NotificationFragment notificationsFragment = NotificationFragment.newInstance(
                presenter.header.canUpload,
                presenter.lastChecked,
                0
        );
        FragmentTransaction transaction = createTransaction();
        transaction.replace(R.id.container, notificationsFragment, null);
        transaction.addToBackStack(null).commitAllowingStateLoss();
        return true;
    }

    /**
     * Detaches this from the app bar that onResume attached it to. The meeting mode observer is
     * disposed here and is re-created in onResume or by the next showHeader.
     */
    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        if (this.meetingModeObserver != null && !this.meetingModeObserver.isDisposed()) {
            this.meetingModeObserver.dispose();
        }
    }

    /**
     * Runs after each invalidateOptionsMenu. The badge is looked up again in the new action view
     * and stays hidden until showNewCount sets it. The notifications item is visible only when
     * isNotGraduated is false, and keeps its default visibility while the header or userTeam is
     * unknown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem notificationMenuItem = menu.findItem(R.id.action_notifications);
        View actionView = notificationMenuItem.getActionView();
        actionView.setOnClickListener(new ContactOptionButtonContent(this, 3));
        badgeText = actionView.findViewById(R.id.badge_text);
        badgeText.setVisibility(View.GONE);

        if (this.presenter != null && this.presenter.header != null && this.presenter.header.userTeam != null) {
            boolean isNotGraduated = GraduatedUserChecker.Companion.isNotGraduated(this.presenter.header.userTeam);
            notificationMenuItem.setVisible(!isNotGraduated);
        }
    }

    /**
     * Subscribes again only when a header exists and no live observer remains, as after onPause;
     * before the first header arrives there are no permissions to bind.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.appBarLayout.addOnOffsetChangedListener(this);
        HomePresenter.HeaderData header = this.presenter.header;
        if (header != null && (this.meetingModeObserver == null || this.meetingModeObserver.isDisposed())) {
            TeamPermissions permissions = new TeamPermissions(header.team);
            meetingModeObserver = (LambdaObserver) meetingModeService.getMeetingModeEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiCallback(9, this, permissions, header.team), new ServiceResultMapper(21), new ThreadHeaderAction(0), Functions.emptyConsumer());
        }
    }

    /**
     * Calls hideLogoImage(false) on UserCentralActivity, and onStop calls it with true. If a
     * header is already loaded, its team is replaced by the one now selected and the header is
     * redrawn. The selected-team flow is then subscribed until onStop.
     */
    @Override
    public void onStart() {
        FragmentActivity parentActivity = this.getActivity();
        if (parentActivity instanceof UserCentralActivity) {
            ((UserCentralActivity) parentActivity).hideLogoImage(false);
        }
        super.onStart();
        TeamResource team = this.selectedTeamManager.getTeamResource();
        if (this.isActive()) {
            // Show team header to get the profile and photo
            HomePresenter.HeaderData header = this.presenter.header;
            if (header != null) {
                header.team = team;
                if (this.presenter.view.isActive()) {
                    this.presenter.view.showHeader(this.presenter.header);
                }
            }
        }
        // Each emitted team goes to the MemberClickListener built with this fragment.
        this.teamSubscription = ReactiveInteropUtil.toObservable(selectedTeamManager.getSelectedTeamFlow())
                .subscribe((Action1) new MemberClickListener(this, 0));
    }

    @Override
    public void onStop() {
        FragmentActivity parentActivity = this.getActivity();
        if (parentActivity instanceof UserCentralActivity) {
            ((UserCentralActivity) parentActivity).hideLogoImage(true);
        }
        super.onStop();
        if (this.teamSubscription != null && !this.teamSubscription.isUnsubscribed()) {
            this.teamSubscription.unsubscribe();
            this.teamSubscription = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentAdded(ThreadCommentAddedEvent event) {
        if (pagerAdapter != null && pagerAdapter.getThreadsFragment() != null) {
            pagerAdapter.getThreadsFragment().getViewModel().getLatestThreads();
        }
    }

    /**
     * Rooms are reloaded only while the fragment is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAdded(RoomAddedEvent event) {
        if (isActive() && (pagerAdapter != null && pagerAdapter.getRoomsFragment() != null)) {
            pagerAdapter.getRoomsFragment().getViewModel().loadRooms();
        }
    }

    /**
     * The deleted room id is passed to every tab fragment the adapter currently holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomDeleted(RoomDeleteEvent event) {
        if (pagerAdapter != null) {
            if (pagerAdapter.getRoomsFragment() != null) {
                pagerAdapter.getRoomsFragment().getViewModel().onRoomDeleted(event.getRoomId());
            }
            if (pagerAdapter.getThreadsFragment() != null) {
                pagerAdapter.getThreadsFragment().handleRoomDeleted(event.getRoomId());
            }
            if (pagerAdapter.getPlaylistFragment() != null){
                pagerAdapter.getPlaylistFragment().onRoomDeleted(event.getRoomId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistCreated(PlaylistThreadCreatedEvent event) {
        updateThreadInList(event.thread);
    }

    /**
     * Reloads the threads and playlists tabs from their view models; HomePlaylistModifierListener
     * calls it as well.
     */
    public void updateThreadInList(@NonNull Thread t) {
        if (pagerAdapter != null) {
            if (pagerAdapter.getThreadsFragment() != null) {
                pagerAdapter.getThreadsFragment().getViewModel().getLatestThreads();
            }
            if (pagerAdapter.getPlaylistFragment() != null) {
                pagerAdapter.getPlaylistFragment().getViewModel().getLatestPlayList();
            }
        }
    }

    /**
     * The updated thread is patched into both tabs instead of reloading them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistThreadUpdated(PlaylistThreadUpdatedEvent event) {
        if (pagerAdapter != null) {
            if (pagerAdapter.getThreadsFragment() != null) {
                pagerAdapter.getThreadsFragment().getViewModel().onThreadUpdated(event.thread);
            }
            if (pagerAdapter.getPlaylistFragment() != null) {
                pagerAdapter.getPlaylistFragment().updatePlaylistThread(event.thread);
            }
        }
    }

    /**
     * The deleted thread is removed from both tabs the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadDeleted(ThreadDeleteEvent event) {
        if (pagerAdapter != null) {
            if (pagerAdapter.getThreadsFragment() != null) {
                pagerAdapter.getThreadsFragment().getViewModel().onThreadDeleted(event.thread);
            }
            if (pagerAdapter.getPlaylistFragment() != null) {
                pagerAdapter.getPlaylistFragment().onThreadDeleted(event.thread);
            }
        }
    }

    /**
     * While active, runs ClickListener 400 ms later on the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadStarted(UploadSaveEvent event) {
        if (isActive()) {
            new Handler(Looper.getMainLooper()).postDelayed(new ClickListener(this), 400);
        }
    }

    /**
     * Tag view-count changes reload only the latest-threads tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagCountUpdate(ThreadTagDrawViewCountRefreshEvent event) {
        if (pagerAdapter != null) {
            if (pagerAdapter.getThreadsFragment() != null) {
                pagerAdapter.getThreadsFragment().getViewModel().getLatestThreads();
            }
        }
    }

    /**
     * Starts the notification-permission request through the launcher field, with its result
     * handled on the main thread by the MemberClickListener. It then refreshes the presenter,
     * installs the back handler and hides both meeting-mode views, giving each a click handler.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        this.permissionSubscription = ReactiveInteropUtil.toObservable(
                this.permissionManager.requestPermissions(
                        PermissionManager.Companion.getNotificationPermissions(),
                        this.permissionRequestLauncher
                )
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Action1) new MemberClickListener(this, 2));

        this.presenter.refresh();
        // Bound to getViewLifecycleOwner, so the callback is removed with the view and not added
        // twice when the view is recreated.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(
                true
        ) {
            @Override
            public void handleOnBackPressed() {
                // Disables itself before forwarding; otherwise the activity's onBackPressed would
                // dispatch straight back to this still-enabled callback.
                setEnabled(false);
                HomeFragment.this.requireActivity().onBackPressed();
            }
        });
        View bottomView = this.meetingModeBottomView;
        if (bottomView != null) {
            // Both meeting-mode views start hidden.
            bottomView.setVisibility(View.GONE);
            bottomView.setOnClickListener(new ContactOptionButtonContent(this, 4));
        }
        View meetingModeTopView = this.meetingModeTopView;
        if (meetingModeTopView != null) {
            meetingModeTopView.setVisibility(View.GONE);
            meetingModeTopView.setOnClickListener(new ContactOptionButtonContent(this, 5));
        }
    }

    /**
     * Annotation previews open VideoActivity at the annotation's start, comment previews open the
     * thread's comments, and other types or a null type do nothing. Types are matched to the enum
     * names ignoring case.
     */
    @Override
    public void onVideoPreviewItemClicked(String threadId, String contextId, ThreadContentType threadContentType, Item previewItem) {
        if (previewItem.getType() == null) return;
        if (previewItem.getType().equalsIgnoreCase(ItemType.Annotation.toString())) {
            Intent intent = new Intent(super.getContext(), VideoActivity.class);
            AnnotationPreviewType annotationPreviewType = (AnnotationPreviewType) previewItem;
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_source", SourceType.THREAD_HEADER_SOURCE);
            bundle.putSerializable("thread_id", threadId);
            bundle.putSerializable("room_id", contextId);
            LifeTime lifeTime = annotationPreviewType.getLifeTime();
            Double start;
            double startSeconds;
            // A missing lifeTime or start means 0. Seconds become milliseconds, truncated: e.g. a
            // start of 12.75 gives 12750.
            if (lifeTime != null && (start = lifeTime.getStart()) != null) {
                startSeconds = start;
            } else {
                startSeconds = 0.0;
            }
            bundle.putLong("StartPosition", (long) (startSeconds * 1000));
            bundle.putSerializable("thread_content_type", threadContentType);
            bundle.putSerializable("videoDestination", VideoDestination.PREVIEW);
            intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
            intent.putExtra("ARG_IS_FROM_PLAYLIST", false);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (previewItem.getType().equalsIgnoreCase(ItemType.Comment.toString())) {
            commentItemClicked(threadId, contextId);
        }
    }
    /**
     * Builds a Thread holding only the thread id and a Context with the given id, then opens
     * ThreadFragment for it titled with the comments string.
     */
    private void commentItemClicked(String threadId, String contextId) {
        FragmentTransaction transaction = createTransaction();
        String fragmentTitle = ((Context) contextRef.get()).getString(R.string.comments);
        Thread thread = new Thread();
        thread.setId(threadId);
        com.galvano.spoch.models.threads.Context context = new com.galvano.spoch.models.threads.Context();
        context.id = contextId;
        thread.setContext(context);
        Fragment threadFragment = ThreadFragment.newInstance(thread.getContext().id, thread, fragmentTitle);
        transaction.replace(R.id.container, threadFragment, null);
        transaction.addToBackStack(null).commit();
    }
}
