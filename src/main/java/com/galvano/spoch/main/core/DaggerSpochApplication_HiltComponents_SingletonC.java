/*
 * Builds this app's Hilt dependency graph. An app-wide component sits at the root, and child
 * components for retained activities, activities, fragments, views, view models and services are
 * created on demand by small builder classes that hand their parent components down. Every
 * provider field is lazy. A DoubleCheck wrapper keeps the first object a provider makes, while
 * unwrapped providers and plain getters build new objects on each call. Objects tied to the
 * signed-in user are never cached here: they are read from AppManager.currentSession each time
 * they are asked for, so they follow whichever session is current at that moment. Injection
 * methods copy bindings into fields of the target object, and the view-model key map and provider
 * map must agree on the same class names.
 */
package com.galvano.spoch.main.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.galvano.media.base.storage.ControllerStorage;
import com.galvano.spoch.main.core.imageDownloader.ImageDownloader;
import com.galvano.spoch.main.core.imageDownloader.ImageDownloaderImpl;
import com.galvano.spoch.main.data.acceptInvitation.dataSource.AcceptInvitationDataSourceModule_ProvideAcceptInvitationDataSourceFactory;
import com.galvano.spoch.main.data.acceptInvitation.dataSource.AcceptInvitationRetrofitModule_ProvideAcceptInvitationRetrofitServiceFactory;
import com.galvano.spoch.main.data.acceptInvitation.repository.AcceptInvitationRepositoryModule_ProvideAcceptInvitationRepositoryFactory;
import com.galvano.spoch.main.data.aiSummary.dataSource.AiSummaryDataSourceModule_ProvideKptDataSourceFactory;
import com.galvano.spoch.main.data.aiSummary.dataSource.AiSummaryRetrofitModule;
import com.galvano.spoch.main.data.aiSummary.dataSource.AiSummaryRetrofitModule_ProvideKptRetrofitServiceFactory;
import com.galvano.spoch.main.data.aiSummary.repository.AiSummaryRepository;
import com.galvano.spoch.main.data.aiSummary.repository.AiSummaryRepositoryModule_ProvideKptRepositoryFactory;
import com.galvano.spoch.main.data.comment.dataSource.CommentDataSourceModule_ProvideCommentDataSourceFactory;
import com.galvano.spoch.main.data.comment.dataSource.CommentRetrofitModule_ProvideCommentRetrofitServiceFactory;
import com.galvano.spoch.main.data.comment.repository.CommentRepository;
import com.galvano.spoch.main.data.comment.repository.CommentRepositoryModule_ProvideCommentRepositoryFactory;
import com.galvano.spoch.main.data.newsFeed.dataSource.NewsFeedDataSourceModule_ProvideNewsFeedDataSourceFactory;
import com.galvano.spoch.main.data.newsFeed.dataSource.NewsFeedRetrofitModule_ProvideNewsFeedRetrofitServiceFactory;
import com.galvano.spoch.main.data.newsFeed.repository.NewsFeedRepositoryModule_ProvideNewsFeedRepositoryFactory;
import com.galvano.spoch.main.data.noAuth.remoteDataSource.NoAuthRemoteDataSourceImpl;
import com.galvano.spoch.main.data.noAuth.remoteDataSource.NoAuthRetrofitService;
import com.galvano.spoch.main.data.noAuth.repositories.NoAuthRepositoryImpl;
import com.galvano.spoch.main.data.rooms.dataSource.RoomDataSourceModule_ProvideRoomsDataSourceFactory;
import com.galvano.spoch.main.data.rooms.dataSource.RoomsRetrofitModule_ProvideRoomsRetrofitServiceFactory;
import com.galvano.spoch.main.data.rooms.repository.RoomsRepository;
import com.galvano.spoch.main.data.rooms.repository.RoomsRepositoryModule_ProvideRoomsRepositoryFactory;
import com.galvano.spoch.main.data.tagSet.dataSource.TagSetDataSourceModule_ProvideTagSetDataSourceFactory;
import com.galvano.spoch.main.data.tagSet.dataSource.TagSetRetrofitModule_ProvideTagSetRetrofitServiceFactory;
import com.galvano.spoch.main.data.tagSet.repository.TagSetRepositoryModule_ProvideTeamRepositoryFactory;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamRemoteDataSourceModule_ProvideTeamRemoteDataSourceFactory;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamRetrofitServiceModule_ProvideTeamRetrofitServiceFactory;
import com.galvano.spoch.main.data.team.repositories.TeamRepository;
import com.galvano.spoch.main.data.team.repositories.TeamRepositoryModule_ProvideTeamRepositoryFactory;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberRemoteDataSourceModule_ProvideTeamMemberRemoteDataSourceFactory;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberRetrofitModule_ProvideTeamMemberRetrofitServiceFactory;
import com.galvano.spoch.main.data.teamMember.repositories.TeamMemberRepositoryModule_ProvideTeamMemberRepositoryFactory;
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagModule_ProvideTeamTagDataSourceFactory;
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagRetrofitModule_ProvideTeamTagRetrofitServiceFactory;
import com.galvano.spoch.main.data.teamTag.repositories.TeamTagRepository;
import com.galvano.spoch.main.data.teamTag.repositories.TeamTagRepositoryModule_ProvideTeamTagRepositoryFactory;
import com.galvano.spoch.main.data.thread.remoteDataSource.ThreadRemoteDataSourceModule_ProvideThreadRemoteDataSourceFactory;
import com.galvano.spoch.main.data.thread.remoteDataSource.ThreadRetrofitServiceModule_ProvideThreadRetrofitServiceFactory;
import com.galvano.spoch.main.data.thread.repositories.ThreadRepository;
import com.galvano.spoch.main.data.thread.repositories.ThreadRepositoryModule_ProvideThreadRepositoryFactory;
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.ThreadActivityStatsStatsInterModule_ProvideVideoStatsRemoteDataSourceFactory;
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.ThreadActivityStatsStatsModule_ProvideUVideoStatsRetrofitServiceFactory;
import com.galvano.spoch.main.data.threadActivityStats.repositories.ThreadActivityStatsRepositoryModule_ProvideThreadActivityStatsRepositoryFactory;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.ThreadAnalysisDataSourceModule_ProvideThreadAnalysisDataSourceFactory;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.ThreadAnalysisRetrofitServiceModule_ProvideThreadAnalysisRetrofitServiceFactory;
import com.galvano.spoch.main.data.threadAnalysis.repositories.ThreadAnalysisRepositoryModule_ProvideThreadAnalysisRepositoryFactory;
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.ThreadPreviewDataSourceModule_ProvideThreadPreviewDataSourceFactory;
import com.galvano.spoch.main.data.threadPreview.remoteDataSource.ThreadPreviewRetrofitServiceModule_ProvideThreadPreviewRetrofitServiceFactory;
import com.galvano.spoch.main.data.threadPreview.repositories.ThreadPreviewRepositoryModule_ProvideThreadPreviewRepositoryFactory;
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.ThreadRevisionRemoteDataSourceModule_ProvideThreadRevisionRemoteDataSourceFactory;
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.ThreadRevisionRetrofitServiceModule_ProvideThreadRevisionRetrofitServiceFactory;
import com.galvano.spoch.main.data.threadRevision.repositories.ThreadRevisionRepositoryModule_ProvideUserTeamRepositoryFactory;
import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareIModule_ProvideThreadShareDataSourceFactory;
import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareModule_ProvideThreadShareRetrofitServiceFactory;
import com.galvano.spoch.main.data.threadShare.repositories.ThreadShareRepository;
import com.galvano.spoch.main.data.threadShare.repositories.ThreadShareRepositoryModule_ProvideThreadShareRepositoryFactory;
import com.galvano.spoch.main.data.userAppSetting.remoteDataSource.AppSettingRetrofitModule_ProvideAppSettingsRetrofitServiceFactory;
import com.galvano.spoch.main.data.userAppSetting.remoteDataSource.AppSettingsModule_ProvideAppSettingsDataSourceFactory;
import com.galvano.spoch.main.data.userAppSetting.repositories.AppSettingRepositoryModule_ProvideAppSettingRepositoryFactory;
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.UserTeamRemoteDataSourceModule_ProvideUserTeamRemoteDataSourceFactory;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.UserTeamRetrofitServiceModule_ProvideUserTeamRetrofitServiceFactory;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepositoryModule_ProvideUserTeamRepositoryFactory;
import com.galvano.spoch.main.data.userTutorial.remoteDataSource.UserTutorialIModule_ProvideUserTutorialRemoteDataSourceFactory;
import com.galvano.spoch.main.data.userTutorial.remoteDataSource.UserTutorialModule_ProvideUserTutorialRetrofitServiceFactory;
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository;
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepositoryModule_ProvideUserTutorialRepositoryFactory;
import com.galvano.spoch.main.data.utils.DefaultHttpHeadersHelper;
import com.galvano.spoch.main.data.utils.retrofit.RestApiRetrofitBuilder;
import com.galvano.spoch.main.data.utils.retrofit.RestApiRetrofitNoAuth;
import com.galvano.spoch.main.data.utils.retrofit.RetrofitModule_ProvideRetroFitNoAuthFactory;
import com.galvano.spoch.main.domain.acceptInvitation.AcceptInvitationService;
import com.galvano.spoch.main.domain.acceptInvitation.AcceptInvitationServiceModule_ProvideAcceptInvitationServiceFactory;
import com.galvano.spoch.main.domain.aiSummary.AiSummaryImageDownloadImageServiceImpl;
import com.galvano.spoch.main.domain.aiSummary.AiSummaryService;
import com.galvano.spoch.main.domain.aiSummary.AiSummaryServiceImpl;
import com.galvano.spoch.main.domain.analytics.HSENAnalyticsLogger;
import com.galvano.spoch.main.domain.analytics.MeetingModeAnalyticsLogger;
import com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics.AcceptInvitationAnalytics;
import com.galvano.spoch.main.domain.analytics.acceptInvitationAnalytics.AcceptInvitationAnalyticsImpl;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.editTeam.EditTeamUseCaseImpl;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataServiceModule_ProvideGetTeaAndMembersDataServiceFactory;
import com.galvano.spoch.main.domain.getTeamTagsAndMembers.GetTeamTagsAndMembersDataService;
import com.galvano.spoch.main.domain.invitation.InvitationModule_ProvideInvitationServiceFactory;
import com.galvano.spoch.main.domain.invitation.InvitationService;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeServiceModule_ProvideMeetingModeServiceFactory;
import com.galvano.spoch.main.domain.newsFeed.NewsFeedDataService;
import com.galvano.spoch.main.domain.newsFeed.NewsFeedViewedIdsManager;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.main.domain.newsFeed.NewsServiceModule_ProvideNewsFeedDataServiceFactory;
import com.galvano.spoch.main.domain.newsFeed.NewsServiceModule_ProvideNewsFeedViewedIdsManagerFactory;
import com.galvano.spoch.main.domain.newsFeed.NewsServiceModule_ProvideNewsServiceFactory;
import com.galvano.spoch.main.domain.rooms.RoomsService;
import com.galvano.spoch.main.domain.rooms.RoomsServiceImpl;
import com.galvano.spoch.main.domain.shareVideo.ShareVideoService;
import com.galvano.spoch.main.domain.shareVideo.ShareVideoServiceImpl;
import com.galvano.spoch.main.domain.tagManagement.TagManagementUseCaseImpl;
import com.galvano.spoch.main.domain.tagSet.TagSetUseCaseImpl;
import com.galvano.spoch.main.domain.tagSet.TagsAndMemberUseCaseImpl;
import com.galvano.spoch.main.domain.thread.ThreadUseCaseModule_ProvideThreadUseCaseFactory;
import com.galvano.spoch.main.domain.threadActivityStats.ThreadActivityStatsService;
import com.galvano.spoch.main.domain.threadActivityStats.ThreadActivityStatsServiceModule_ProvideThreadActivityStatsServiceFactory;
import com.galvano.spoch.main.domain.threadPreview.ThreadPreviewService;
import com.galvano.spoch.main.domain.threadPreview.ThreadPreviewServiceModule_ProvideThreadPreviewRepositoryFactory;
import com.galvano.spoch.main.domain.videoComment.VideoCommentService;
import com.galvano.spoch.main.domain.videoComment.VideoCommentServiceImpl;
import com.galvano.spoch.main.ui.bootActivity.BootActivity;
import com.galvano.spoch.main.ui.common.ActivityResultService;
import com.galvano.spoch.main.ui.common.ClickGuard;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamFragment;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel;
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistFragment;
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistViewModel;
import com.galvano.spoch.main.ui.screens.home.latestThreads.LatestThreadsFragment;
import com.galvano.spoch.main.ui.screens.home.latestThreads.LatestThreadsViewModel;
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsViewModel;
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationViewModel;
import com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationViewModel;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedFragment;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;
import com.galvano.spoch.main.ui.screens.newsFeed.analytics.NewsFeedAnalyticsManager;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoViewModel;
import com.galvano.spoch.main.ui.screens.shareVideo.analytics.ShareVideoAnalyticsManager;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragment;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementViewModel;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDetailsFragment;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDetailsViewModel;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementFragment;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementViewModel;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetTagSelectionDialogFragment;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetTagSelectionViewModel;
import com.galvano.spoch.main.ui.screens.threadActivityStats.ThreadActivityStatsViewModel;
import com.galvano.spoch.main.ui.screens.userCentralActivity.OpenedIntentParser;
import com.galvano.spoch.main.ui.screens.userCentralActivity.Router;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralViewModel;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralViewModel_HiltModules;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.AiSummaryAnalyticsManager;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.AiSummaryAnalyticsModule;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyFragment;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew;
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.preview.VideoPreviewViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoControllerModule_ProvideControllerStorageFactory;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManagerImpl;
import com.galvano.spoch.main.utils.CoroutineScopeProviderSource;
import com.galvano.spoch.main.utils.DeviceOrientationListener;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.networks.services.NotificationSummaryService;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog;
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialog;
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingsPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerMenuViewModel;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.screens.dialog.profileedit.ProfileEditDialog;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment;
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewModel;
import com.galvano.spoch.screens.fragment.download.DownloadFragment;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.screens.fragment.menu.MenuFragment;
import com.galvano.spoch.screens.fragment.notification.notificationtab.NotificationTabFragment;
import com.galvano.spoch.screens.fragment.notification.uploadtab.UploadTabFragment;
import com.galvano.spoch.screens.fragment.room.RoomFragment;
import com.galvano.spoch.screens.fragment.storageaccessfile.LocalVideosSAFFragment;
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationsViewModel;
import com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog;
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EditPlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.TabTimeTagFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist.TabPlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.TabletPlaylistItemPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.ReceivingShareTeamSelectionFragment;
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment;
import com.galvano.spoch.utils.TagsDataLoader;
import com.galvano.spoch.utils.TagsDataLoaderModule_ProvideTagsDataLoaderFactory;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.VideoUtilImpl;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.views.widgets.ShapeViewBase;
import com.galvano.sso.GalvanoSignOn;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.realm.RealmConfiguration;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the component tree. SingletonCImpl owns the app-wide providers and ActivityRetainedCImpl
 * the per-retained-activity ones. The Activity, Fragment, View, ViewModel and Service components
 * are created under them by the builder classes. Bindings that need a user session read it from
 * AppManager.currentSession at the moment they are requested.
 */
@DaggerGenerated
public final class DaggerSpochApplication_HiltComponents_SingletonC {
  /**
   * The outer class is only a namespace for the nested component and builder classes, so it is
   * never instantiated.
   */
  private DaggerSpochApplication_HiltComponents_SingletonC() {

  }

  /**
   * Holds the three module instances that SingletonCImpl needs. SingletonCImpl's constructor takes
   * them in a different order: analytics module, Retrofit module, then context module. Any caller
   * that builds the app component must pass them in that order, not in field order.
   */
  public static final class Builder {
    /**
     * Every Context and Application used in this graph comes through this module. Callers pass the
     * context it yields to Preconditions.checkNotNullFromProvides on each read, so a null context
     * fails at the point of use.
     */
    public ApplicationContextModule applicationContextModule;

    public AiSummaryAnalyticsModule aiSummaryAnalyticsModule;

    /**
     * This is the one module instance passed into a provide call in this graph.
     * getAiSummaryRepository hands it to the AI summary Retrofit service factory together with the
     * session Retrofit and the app manager.
     */
    public AiSummaryRetrofitModule aiSummaryRetrofitModule;

    private Builder() {
    }

    /**
     * The public constructor takes a throwaway int and forwards to the private no-argument one,
     * which leaves all three module fields null until the caller sets them.
     */
    public Builder(int ignored) {
      this();
    }
  }

  /**
   * Collects the View for a view nested inside a fragment.
   * FragmentCImpl.viewWithFragmentComponentBuilder supplies all four parent components, so the
   * built component sits below fragment, activity, retained-activity and app scope.
   */
  public static final class ViewWithFragmentCBuilder implements SpochApplication_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int ignored) {
      // The int only selects this public constructor and is dropped. All builders in this graph
      // follow the same pattern.
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      // A null view fails here with a NullPointerException, before build() is ever reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws IllegalStateException naming View when view(...) was never called, so the caller
      // must set the view first.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build makes a new component. Nothing is cached between builds, even for the same
      // view.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for views that belong directly to an activity.
   * ActivityCImpl.viewComponentBuilder passes the app, retained and activity components, so view
   * injection can reach any of those scopes.
   */
  public static final class ViewCBuilder implements SpochApplication_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      // Null is rejected immediately with a NullPointerException rather than deferred to build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Fails with IllegalStateException if no view was given, so view(...) must precede build().
      Preconditions.checkBuilderRequirement(view, View.class);
      // Every build returns a new ViewCImpl. Its injection methods resolve bindings at call time,
      // so two views injected at different moments may receive objects from different sessions.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a fragment component from the parents supplied by
   * ActivityCImpl.fragmentComponentBuilder, so fragment injection can reach the host Activity and
   * the retained VideoEventManager.
   */
  public static final class FragmentCBuilder implements SpochApplication_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment fails immediately with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Fails with IllegalStateException when fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // One new FragmentCImpl per build. Objects created inside its injection methods, such as
      // PermissionManagerImpl or ClickGuard, therefore belong to that single injection.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds one view-model component. ActivityCImpl creates it either through
   * getViewModelComponentBuilder or inside the factory from getHiltInternalFactoryFactory, and
   * fragments reach the same path through their activity. It needs a SavedStateHandle and a
   * ViewModelLifecycle before build().
   */
  public static final class ViewModelCBuilder implements SpochApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle retainedLifecycleImpl;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Unlike the view, fragment and activity setters, this one accepts null silently. A missing
      // handle is caught only when build() runs.
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle retainedLifecycleImpl) {
      // Also stores null without complaint. The check happens later in build().
      this.retainedLifecycleImpl = retainedLifecycleImpl;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both requirements are checked before anything is created. Either one missing throws
      // IllegalStateException naming the absent type.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(retainedLifecycleImpl, ViewModelLifecycle.class);
      // Each build gives a fresh ViewModelCImpl. The DoubleCheck-wrapped services inside it are
      // therefore cached per component, not per app.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, retainedLifecycleImpl);
    }
  }

  /**
   * Declares no injection methods and keeps none of its constructor arguments, so building it
   * yields an empty component.
   */
  public static final class ViewWithFragmentCImpl extends SpochApplication_HiltComponents.ViewWithFragmentC {
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
    }
  }

  /**
   * Keeps only the app component, because every binding its injection methods hand out comes from
   * app scope.
   */
  public static final class ViewCImpl extends SpochApplication_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void inject(ListAnnotationsController controller) {
      // deviceInfoProvider is DoubleCheck-wrapped, so this view gets the same DeviceInfo object as
      // every other view, fragment and view model served by this app component.
      controller.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // The analytics logger is also cached at app scope, so every injected object logs through
      // one FirebaseAnalyticsLogger.
      controller.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      // getUserSession casts the current session to UserAppSession and null-checks its user
      // session. Injecting this controller while no such session is current throws
      // ClassCastException or NullPointerException.
      controller.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectEditShapeView(EditShapeView view) {
      view.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Both fields receive the identical cached DeviceInfo object, because the provider returns
      // its first result on every later get.
      view.deviceInfo2 = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void inject(CustomDualVideosView view) {
      // The download manager is read from the current session on each injection, not cached. A
      // view injected after a session switch gets the new session's manager.
      view.downloadManager = singletonCImpl.getSpochDownloadManager();
    }

    @Override
    public void injectShapeViewBase(ShapeViewBase base) {
      // Receives the same app-wide DeviceInfo instance as the other shape views.
      base.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void inject(CustomVideoControllerView view) {
      view.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      view.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      // Requires a current UserAppSession with a non-null user session, exactly as for
      // ListAnnotationsController.
      view.userSession = singletonCImpl.getUserSession();
    }
  }

  /**
   * Per-fragment component. It keeps references to all three parents so injection can reach app
   * singletons, the retained VideoEventManager and the host Activity for permission handling.
   */
  public static final class FragmentCImpl extends SpochApplication_HiltComponents.FragmentC {
    /**
     * A self-reference passed down when this component builds the view-with-fragment builder.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's factory, so fragment-hosted view models are resolved
      // through the same key map and ViewModelCBuilder path as activity-hosted ones.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The trailing 0 only picks the public builder constructor. This component passes itself as
      // the fragment parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }

    @Override
    public void inject(EditTeamFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // A new PermissionManagerImpl is made for every injection, bound to the host Activity rather
      // than the fragment, and is never shared between fragments.
      fragment.permissionManager = new PermissionManagerImpl(activityCImpl.activity);
    }

    @Override
    public void inject(TagManagementDialogFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Throws unless a UserAppSession with a non-null user session is current at injection time.
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectDownloadFragment(DownloadFragment fragment) {
      // The download manager comes from the current session, so the fragment holds whatever
      // manager that session had when it was injected.
      fragment.downloadManager = singletonCImpl.getSpochDownloadManager();
    }

    @Override
    public void inject(ThreadCommentsFragment fragment) {
      // getMeetingModeService calls its module provide method afresh on each call, passing the app
      // manager, app coroutine scope, current selected team manager and the cached meeting-mode
      // analytics logger.
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
      fragment.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public void inject(DrawAnnotationDialog dialog) {
      // Only the cached DeviceInfo is set, so this dialog has no session dependency at injection.
      dialog.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectTabTimeTagFragment(TabTimeTagFragment fragment) {
      // getUserTeamRepository rebuilds its Retrofit service, data source and repository chain on
      // each call from the session Retrofit, the app scope and the app manager.
      fragment.userTeamRepository = singletonCImpl.getUserTeamRepository();
    }

    @Override
    public void inject(RoomFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Each getMeetingModeService call reads the selected team manager from the current session,
      // so it also needs a UserAppSession.
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
    }

    @Override
    public void inject(ThreadFragment fragment) {
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // The selected team manager is read again from the current session. Nothing in this
      // component caches it between fragments.
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectFragment(
        TagSelectionByOverallVideoDialogFragment fragment) {
      // getTeamMemberDataSource builds its Retrofit service and data source per call, passing a
      // new DefaultHttpHeadersHelper every time.
      fragment.teamMemberDataSource = singletonCImpl.getTeamMemberDataSource();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectEditPlaylistFragment(EditPlaylistFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Needs a current UserAppSession, because the meeting mode service reads the selected team
      // manager.
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
    }

    @Override
    public void injectUpdateRoomFragment(UpdateRoomFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // A new PermissionManagerImpl tied to the host Activity, the same as for EditTeamFragment.
      fragment.permissionManager = new PermissionManagerImpl(activityCImpl.activity);
    }

    @Override
    public void injectEditThreadDetailDialog(EditThreadDetailDialog dialog) {
      dialog.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void inject(HomeFragment fragment) {
      // Builds the team-and-members service inline from three parts: the user team repository, a
      // team member repository wrapping a per-call team member data source, and the app manager.
      // Every part is rebuilt for each HomeFragment injection.
      fragment.teamAndMembersService = GetTeamAndMembersDataServiceModule_ProvideGetTeaAndMembersDataServiceFactory.provideGetTeaAndMembersDataService(singletonCImpl.getUserTeamRepository(), TeamMemberRepositoryModule_ProvideTeamMemberRepositoryFactory.provideTeamMemberRepository(singletonCImpl.getTeamMemberDataSource(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get());
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
      // getNewsFeedDataService runs its news feed retrofit service, data source and repository
      // factories on each call. Whether those return stored objects is decided inside the modules.
      fragment.newsFeedDataService = singletonCImpl.getNewsFeedDataService();
      // getNewsService needs both a selected team manager and a news feed data service, so it
      // requires a current UserAppSession.
      fragment.newsService = singletonCImpl.getNewsService();
      fragment.permissionManager = new PermissionManagerImpl(activityCImpl.activity);
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      fragment.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      fragment.userSession = singletonCImpl.getUserSession();
      // The current session is cast to UserAppSession. A session of another type throws
      // ClassCastException, and a null Realm configuration throws NullPointerException from the
      // next check.
      AppSession appSession = singletonCImpl.provideAppManagerProvider.get().currentSession;
      RealmConfiguration realmConfiguration = ((UserAppSession) appSession).userRealmDatabase;
      Preconditions.checkNotNullFromProvides(realmConfiguration);
      fragment.realmConfiguration = realmConfiguration;
      // The session is read again rather than reusing appSession. Each read returns whatever
      // currentSession holds at that instant.
      AppSession summaryAppSession = singletonCImpl.provideAppManagerProvider.get().currentSession;
      NotificationSummaryService summaryService = ((UserAppSession) summaryAppSession).notificationSummaryService;
      // Fails with NullPointerException if the session carries no notification summary service.
      Preconditions.checkNotNullFromProvides(summaryService);
      fragment.notificationSummaryService = summaryService;
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
    }

    /**
     * VideoAnnotationReplyFragment has no injected fields.
     */
    @Override
    public void injectVideoAnnotationReplyFragment(VideoAnnotationReplyFragment fragment) {
    }

    @Override
    public void inject(CreatePlaylistFragment fragment) {
      // The fragment needs only the selected team manager, which means a current UserAppSession.
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
    }

    @Override
    public void inject(HomeSearchDialog dialog) {
      // A new GetTeamTagsAndMembersDataService per dialog, built from the team tag repository and
      // a team member repository, both assembled through per-call factory chains.
      dialog.dataService = new GetTeamTagsAndMembersDataService(singletonCImpl.getTeamTagRepository(), TeamMemberRepositoryModule_ProvideTeamMemberRepositoryFactory.provideTeamMemberRepository(singletonCImpl.getTeamMemberDataSource(), singletonCImpl.provideAppManagerProvider.get()));
      dialog.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public void injectPauseTimerPopupMenuDialogFragment(PauseTimerPopupMenuDialogFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // This is the retained-activity VideoEventManager. It is the same object this activity's
      // video view models receive, so this menu and those view models share one event manager.
      fragment.videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
    }


    @Override
    public void injectPlaylistVideosFragment(PlaylistVideosFragment fragment) {
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
      // The field is named mDeviceInfo here, but it receives the same cached DeviceInfo object as
      // the other fragments.
      fragment.mDeviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectAddVideoCommentFragment(AddVideoCommentFragment fragment) {
      // A new ClickGuard per injection, so no guard object is shared between fragments or with
      // view models.
      fragment.clickGuard = new ClickGuard();
    }

    @Override
    public void injectUploadTabFragment(UploadTabFragment fragment) {
      fragment.userTeamRepository = singletonCImpl.getUserTeamRepository();
      // Both the repository chain and the selected team manager depend on the current session at
      // injection time.
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
    }

    @Override
    public void injectMenuFragment(MenuFragment fragment) {
      fragment.userTeamRepository = singletonCImpl.getUserTeamRepository();
      fragment.userSession = singletonCImpl.getUserSession();
      // teamManager() casts the current session and null-checks its team manager. It throws
      // without a UserAppSession.
      fragment.teamManager = singletonCImpl.teamManager();
      // The news service is rebuilt here, not cached, so it reflects the selected team manager
      // current at injection.
      fragment.newsService = singletonCImpl.getNewsService();
    }

    @Override
    public void inject(NewsFeedFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectProfileEditDialog(ProfileEditDialog dialog) {
      // Only a PermissionManagerImpl for the host Activity is injected.
      dialog.permissionManager = new PermissionManagerImpl(activityCImpl.activity);
    }

    @Override
    public void inject(MemberSearchDialog dialog) {
      dialog.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }


    @Override
    public void inject(TagSettingsPopupMenuDialogFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Injection throws if no UserAppSession with a user session is current.
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectLatestPlaylistFragment(LatestPlaylistFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectMembers(ProfileDialog dialog) {
      dialog.meetingModeService = singletonCImpl.getMeetingModeService();
      // Needs a current session, because the meeting mode service reads the selected team manager.
      dialog.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectFragment(PlaylistItemPlayerFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Both values are app-scoped cached objects, so injection does not depend on the session.
      fragment.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public void injectFragment(BaseVideoView view) {
      // BaseVideoView is injected through the fragment component. Its download manager comes from
      // the current session.
      view.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      view.downloadManager = singletonCImpl.getSpochDownloadManager();
    }

    @Override
    public void injectOptionDialog(OptionDialog dialog) {
      dialog.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectFragment(ThreadAnalysisFragment fragment) {
      // Assembles the analysis repository from the inside out: a Retrofit service from the session
      // Retrofit and app manager, then a data source with the app coroutine scope, then the
      // repository. Nothing is cached, so each injection makes a new chain.
      fragment.threadAnalysisRepository = ThreadAnalysisRepositoryModule_ProvideThreadAnalysisRepositoryFactory.provideThreadAnalysisRepository(ThreadAnalysisDataSourceModule_ProvideThreadAnalysisDataSourceFactory.provideThreadAnalysisDataSource(ThreadAnalysisRetrofitServiceModule_ProvideThreadAnalysisRetrofitServiceFactory.provideThreadAnalysisRetrofitService(singletonCImpl.getRetrofit(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get());
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void inject(TabletPlaylistItemPlayerFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Same bindings as PlaylistItemPlayerFragment, both app-scoped.
      fragment.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public void injectFragment(
        TagSelectionByVideoTimeFrameDialogFragment fragment) {
      // Four values read at injection time, three of which come from the current session.
      fragment.teamMemberDataSource = singletonCImpl.getTeamMemberDataSource();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
      fragment.userSession = singletonCImpl.getUserSession();
      fragment.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public void injectTabletPlaylistPlayerFragment(TabletPlaylistPlayerFragment fragment) {
      fragment.teamMemberDataSource = singletonCImpl.getTeamMemberDataSource();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // The team member data source and selected team manager both need a current UserAppSession.
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
    }

    @Override
    public void injectMembers(
        VideoPlaybackPopupMenuDialogFragment fragment) {
      // The shared retained VideoEventManager, also given to the pause timer menu and this
      // activity's video view models.
      fragment.videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void inject(TagSetManagementFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void inject(ReceivingShareTeamSelectionFragment fragment) {
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
      // Both bindings are resolved against the session that is current when the fragment is
      // injected.
      fragment.userTeamRepository = singletonCImpl.getUserTeamRepository();
    }

    @Override
    public void inject(NotificationTabFragment fragment) {
      // Reads the session's Realm configuration exactly as HomeFragment does, with the same
      // ClassCastException and NullPointerException failure modes.
      AppSession appSession = singletonCImpl.provideAppManagerProvider.get().currentSession;
      RealmConfiguration realmConfiguration = ((UserAppSession) appSession).userRealmDatabase;
      Preconditions.checkNotNullFromProvides(realmConfiguration);
      fragment.realmConfiguration = realmConfiguration;
      // A second, separate read of currentSession for the notification summary service.
      AppSession summaryAppSession = singletonCImpl.provideAppManagerProvider.get().currentSession;
      NotificationSummaryService summaryService = ((UserAppSession) summaryAppSession).notificationSummaryService;
      Preconditions.checkNotNullFromProvides(summaryService);
      fragment.summaryService = summaryService;
    }

    @Override
    public void injectFragment(TeamSelectionFragment fragment) {
      fragment.userTeamRepository = singletonCImpl.getUserTeamRepository();
      fragment.newsService = singletonCImpl.getNewsService();
      fragment.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      fragment.teamManager = singletonCImpl.teamManager();
      // The returned session is not stored. The call still casts the current session and
      // null-checks its user session, so injection of this fragment fails without a current
      // UserAppSession.
      singletonCImpl.getUserSession();
    }

    @Override
    public void injectFragment(ThreadHeaderFragment fragment) {
      fragment.downloadManager = singletonCImpl.getSpochDownloadManager();
      fragment.tutorialRepository = singletonCImpl.getUserTutorialRepository();
      fragment.teamRepository = singletonCImpl.getUserTeamRepository();
      fragment.userSession = singletonCImpl.getUserSession();
      // The selected team manager and the cached analytics logger are fetched first and then
      // combined into a new AiSummaryAnalyticsManager for this fragment.
      SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
      FirebaseAnalyticsLogger analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      fragment.aiSummaryAnalyticsManager = new AiSummaryAnalyticsManager(selectedTeamManager, analyticsLogger);
      // The thread use case combines three things: a thread revision repository (Retrofit service,
      // remote data source with app scope, repository, built inside out), a per-call thread
      // repository and the app manager. Every layer is rebuilt for each injection.
      fragment.threadUseCase = ThreadUseCaseModule_ProvideThreadUseCaseFactory.proxyProvideThreadUseCase(ThreadRevisionRepositoryModule_ProvideUserTeamRepositoryFactory.provideThreadRevisionRepository(ThreadRevisionRemoteDataSourceModule_ProvideThreadRevisionRemoteDataSourceFactory.provideThreadRevisionRemoteDataSource(ThreadRevisionRetrofitServiceModule_ProvideThreadRevisionRetrofitServiceFactory.provideThreadRevisionRetrofitService(singletonCImpl.getRetrofit(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.getThreadRepository(), singletonCImpl.provideAppManagerProvider.get());
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
    }

    @Override
    public void injectPlaylistPlayerFragment(PlaylistPlayerFragment fragment) {
      fragment.teamMemberDataSource = singletonCImpl.getTeamMemberDataSource();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Same bindings as the tablet player fragment, each read when this fragment is injected.
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
    }

    @Override
    public void inject(TagSetDetailsFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Throws if no UserAppSession with a user session is current.
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectEditMemberFragment(EditMemberFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectFragment(LatestThreadsFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectPlaylistFragment(PlaylistFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
      // Selected team manager and user session are both read from the current session at
      // injection.
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void inject(TagSetTagSelectionDialogFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      fragment.userSession = singletonCImpl.getUserSession();
    }

    @Override
    public void injectLocalVideosSAFFragment(LocalVideosSAFFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // A new PermissionManagerImpl for the host Activity, as with the other permission-using
      // fragments.
      fragment.permissionManager = new PermissionManagerImpl(activityCImpl.activity);
    }

    @Override
    public void injectVideoEditFragmentNew(VideoEditFragmentNew fragment) {
      // Gets its own ClickGuard, separate from the one made for AddVideoCommentFragment.
      fragment.clickGuard = new ClickGuard();
    }

    @Override
    public void injectFragment(TabPlaylistFragment fragment) {
      fragment.meetingModeService = singletonCImpl.getMeetingModeService();
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
    }

    @Override
    public void injectSelectPlaylistFragment(SelectPlaylistFragment fragment) {
      fragment.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      // Both bindings are resolved at injection, and the selected team manager requires a current
      // session.
      fragment.selectedTeamManager = singletonCImpl.getSelectedTeamManager();
    }
  }

  /**
   * Per-view-model component. Its 29 SwitchingProviders are numbered 0 to 28. View-model providers
   * make a new object on each get, and service providers are cached for this component's life by
   * DoubleCheck wrappers.
   */
  public static final class ViewModelCImpl extends SpochApplication_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Cached per component, so the AcceptInvitationViewModel built at id 0 gets one service
     * instance however often the provider is read here.
     */
    public final Provider<AcceptInvitationService> acceptInvitationServiceProvider;

    /**
     * Raw provider that makes a new AcceptInvitationAnalyticsImpl on every get. Id 0 reads the
     * cached wrapper below, not this field.
     */
    public final Provider<AcceptInvitationAnalytics> acceptInvitationAnalyticsImplProvider;

    public final Provider<AcceptInvitationAnalytics> acceptInvitationAnalyticsProvider;

    /**
     * Not cached here. Each get builds a new AcceptInvitationViewModel, and keeping it alive is
     * left to the ViewModelStore that requested it.
     */
    public final Provider<AcceptInvitationViewModel> acceptInvitationViewModelProvider;

    public final Provider<AddVideoCommentViewModel> addVideoCommentViewModelProvider;

    /**
     * Raw id 5 provider. The AI summary view model reads the cached aiSummaryServiceProvider
     * instead.
     */
    public final Provider<AiSummaryService> aiSummaryServiceImplProvider;

    public final Provider<AiSummaryService> aiSummaryServiceProvider;

    public final Provider<AiSummaryViewModel> aiSummaryViewModelProvider;

    public final Provider<AppSettingsViewModel> appSettingsViewModelProvider;

    public final Provider<CreateInvitationViewModel> createInvitationViewModelProvider;

    public final Provider<EditTeamViewModel> editTeamViewModelProvider;

    public final Provider<LatestPlaylistViewModel> latestPlaylistViewModelProvider;

    public final Provider<LatestThreadsViewModel> latestThreadsViewModelProvider;

    public final Provider<NewsFeedViewModel> newsFeedViewModelProvider;

    public final Provider<PauseTimerMenuViewModel> pauseTimerMenuViewModelProvider;

    /**
     * Raw id 14 provider, wrapped below so RoomsViewModel receives at most one RoomsService per
     * component.
     */
    public final Provider<RoomsService> roomsServiceImplProvider;

    public final Provider<RoomsService> roomsServiceProvider;

    public final Provider<RoomsViewModel> roomsViewModelProvider;

    /**
     * Raw id 16 provider, read only through its cached wrapper by the share view model.
     */
    public final Provider<ShareVideoService> shareVideoServiceImplProvider;

    public final Provider<ShareVideoService> shareVideoServiceProvider;

    public final Provider<ShareVideoViewModel> shareVideoViewModelProvider;

    public final Provider<TagManagementViewModel> tagManagementViewModelProvider;

    public final Provider<TagSetDetailsViewModel> tagSetDetailsViewModelProvider;

    public final Provider<TagSetManagementViewModel> tagSetManagementViewModelProvider;

    public final Provider<TagSetTagSelectionViewModel> tagSetTagSelectionViewModelProvider;

    public final Provider<ThreadActivityStatsViewModel> threadActivityStatsViewModelProvider;

    public final Provider<ThreadAnnotationsViewModel> threadAnnotationsViewModelProvider;

    public final Provider<UserCentralViewModel> userCentralViewModelProvider;

    public final Provider<VideoAnnotationReplyViewModel> videoAnnotationReplyViewModelProvider;

    /**
     * Raw id 26 provider. VideoCommentPreviewViewModel reads the cached wrapper.
     */
    public final Provider<VideoCommentService> videoCommentServiceImplProvider;

    public final Provider<VideoCommentService> videoCommentServiceProvider;

    public final Provider<VideoCommentPreviewViewModel> videoCommentPreviewViewModelProvider;

    public final Provider<VideoEditViewModel> videoEditViewModelProvider;

    public final Provider<VideoPreviewViewModel> videoPreviewViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      // Creating providers runs no bindings. Each SwitchingProvider only records its id, and
      // objects are built on the first get.
      this.acceptInvitationServiceProvider = DoubleCheck.provider(new SwitchingProvider<AcceptInvitationService>(singletonCImpl, activityRetainedCImpl, this, 1));
      this.acceptInvitationAnalyticsImplProvider = new SwitchingProvider<AcceptInvitationAnalytics>(singletonCImpl, activityRetainedCImpl, this, 2);
      // Wrapping the raw id 2 provider means AcceptInvitationAnalyticsImpl is made at most once
      // per component.
      this.acceptInvitationAnalyticsProvider = DoubleCheck.provider(acceptInvitationAnalyticsImplProvider);
      // Id 0 reads acceptInvitationServiceProvider and acceptInvitationAnalyticsProvider through
      // viewModelCImpl at get time. It relies only on those fields being set before the first get,
      // which the constructor ensures.
      this.acceptInvitationViewModelProvider = new SwitchingProvider<AcceptInvitationViewModel>(singletonCImpl, activityRetainedCImpl, this, 0);
      this.addVideoCommentViewModelProvider = new SwitchingProvider<AddVideoCommentViewModel>(singletonCImpl, activityRetainedCImpl, this, 3);
      this.aiSummaryServiceImplProvider = new SwitchingProvider<AiSummaryService>(singletonCImpl, activityRetainedCImpl, this, 5);
      // Cached AI summary service. Id 4 calls get on this wrapper, so a second AiSummaryViewModel
      // from the same component would share the service.
      this.aiSummaryServiceProvider = DoubleCheck.provider(aiSummaryServiceImplProvider);
      this.aiSummaryViewModelProvider = new SwitchingProvider<AiSummaryViewModel>(singletonCImpl, activityRetainedCImpl, this, 4);
      this.appSettingsViewModelProvider = new SwitchingProvider<AppSettingsViewModel>(singletonCImpl, activityRetainedCImpl, this, 6);
      this.createInvitationViewModelProvider = new SwitchingProvider<CreateInvitationViewModel>(singletonCImpl, activityRetainedCImpl, this, 7);
      this.editTeamViewModelProvider = new SwitchingProvider<EditTeamViewModel>(singletonCImpl, activityRetainedCImpl, this, 8);
      this.latestPlaylistViewModelProvider = new SwitchingProvider<LatestPlaylistViewModel>(singletonCImpl, activityRetainedCImpl, this, 9);
      this.latestThreadsViewModelProvider = new SwitchingProvider<LatestThreadsViewModel>(singletonCImpl, activityRetainedCImpl, this, 10);
      this.newsFeedViewModelProvider = new SwitchingProvider<NewsFeedViewModel>(singletonCImpl, activityRetainedCImpl, this, 11);
      this.pauseTimerMenuViewModelProvider = new SwitchingProvider<PauseTimerMenuViewModel>(singletonCImpl, activityRetainedCImpl, this, 12);
      this.roomsServiceImplProvider = new SwitchingProvider<RoomsService>(singletonCImpl, activityRetainedCImpl, this, 14);
      // The rooms service is cached per component. Id 13 reads it here rather than calling id 14
      // directly.
      this.roomsServiceProvider = DoubleCheck.provider(roomsServiceImplProvider);
      this.roomsViewModelProvider = new SwitchingProvider<RoomsViewModel>(singletonCImpl, activityRetainedCImpl, this, 13);
      this.shareVideoServiceImplProvider = new SwitchingProvider<ShareVideoService>(singletonCImpl, activityRetainedCImpl, this, 16);
      // Caches the share service made by id 16 for the share view model at id 15.
      this.shareVideoServiceProvider = DoubleCheck.provider(shareVideoServiceImplProvider);
      this.shareVideoViewModelProvider = new SwitchingProvider<ShareVideoViewModel>(singletonCImpl, activityRetainedCImpl, this, 15);
      this.tagManagementViewModelProvider = new SwitchingProvider<TagManagementViewModel>(singletonCImpl, activityRetainedCImpl, this, 17);
      this.tagSetDetailsViewModelProvider = new SwitchingProvider<TagSetDetailsViewModel>(singletonCImpl, activityRetainedCImpl, this, 18);
      this.tagSetManagementViewModelProvider = new SwitchingProvider<TagSetManagementViewModel>(singletonCImpl, activityRetainedCImpl, this, 19);
      this.tagSetTagSelectionViewModelProvider = new SwitchingProvider<TagSetTagSelectionViewModel>(singletonCImpl, activityRetainedCImpl, this, 20);
      this.threadActivityStatsViewModelProvider = new SwitchingProvider<ThreadActivityStatsViewModel>(singletonCImpl, activityRetainedCImpl, this, 21);
      this.threadAnnotationsViewModelProvider = new SwitchingProvider<ThreadAnnotationsViewModel>(singletonCImpl, activityRetainedCImpl, this, 22);
      // UserCentralViewModel is served by id 23 and keyed in the map through a constant rather
      // than a string literal.
      this.userCentralViewModelProvider = new SwitchingProvider<UserCentralViewModel>(singletonCImpl, activityRetainedCImpl, this, 23);
      this.videoAnnotationReplyViewModelProvider = new SwitchingProvider<VideoAnnotationReplyViewModel>(singletonCImpl, activityRetainedCImpl, this, 24);
      this.videoCommentServiceImplProvider = new SwitchingProvider<VideoCommentService>(singletonCImpl, activityRetainedCImpl, this, 26);
      // Caches the comment service made by id 26. Only the preview view model at id 25 reads it.
      this.videoCommentServiceProvider = DoubleCheck.provider(videoCommentServiceImplProvider);
      this.videoCommentPreviewViewModelProvider = new SwitchingProvider<VideoCommentPreviewViewModel>(singletonCImpl, activityRetainedCImpl, this, 25);
      this.videoEditViewModelProvider = new SwitchingProvider<VideoEditViewModel>(singletonCImpl, activityRetainedCImpl, this, 27);
      this.videoPreviewViewModelProvider = new SwitchingProvider<VideoPreviewViewModel>(singletonCImpl, activityRetainedCImpl, this, 28);
    }

    // Maps each view model class name to the provider that creates it.
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names held as strings. Renaming or moving a view model
      // means changing its string here and in ActivityCImpl.getViewModelKeys. The two
      // key sets must list the same 23 classes, one for one. A new map is built on every call.
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put("com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationViewModel", acceptInvitationViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentViewModel", addVideoCommentViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel", aiSummaryViewModelProvider);
      builder.put("com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewModel", appSettingsViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationViewModel", createInvitationViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel", editTeamViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistViewModel", latestPlaylistViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.home.latestThreads.LatestThreadsViewModel", latestThreadsViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel", newsFeedViewModelProvider);
      builder.put("com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerMenuViewModel",
          pauseTimerMenuViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsViewModel", roomsViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoViewModel", shareVideoViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.tagManagement.TagManagementViewModel", tagManagementViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.tagSet.TagSetDetailsViewModel", tagSetDetailsViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementViewModel", tagSetManagementViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.tagSet.TagSetTagSelectionViewModel", tagSetTagSelectionViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.threadActivityStats.ThreadActivityStatsViewModel", threadActivityStatsViewModelProvider);
      builder.put("com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationsViewModel", threadAnnotationsViewModelProvider);
      // The key is the lazyClassKeyName constant. getViewModelKeys pairs its counterpart constant
      // with KeyModule.provide() instead of Boolean.TRUE.
      builder.put(UserCentralViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userCentralViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyViewModel", videoAnnotationReplyViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewViewModel", videoCommentPreviewViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditViewModel", videoEditViewModelProvider);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.preview.VideoPreviewViewModel", videoPreviewViewModelProvider);
      // buildOrThrow throws IllegalArgumentException if any key appears twice. LazyClassKeyMap
      // then answers lookups by Class by matching the class's name against these strings.
      return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // No assisted view model is registered, so this map is always empty.
      return ImmutableMap.of();
    }

    /**
     * Unscoped: each view model that asks gets its own listener, built on the application Context
     * and never on an Activity.
     */
    public DeviceOrientationListener deviceOrientationListener() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return new DeviceOrientationListener(context);
    }

    public TagSetUseCaseImpl tagSetUseCaseImpl() {
      // A new use case over a freshly assembled tag set chain on each call: Retrofit service, data
      // source with the app scope, then repository. Ids 18, 19 and 20 each call this for their own
      // view model.
      return new TagSetUseCaseImpl(TagSetRepositoryModule_ProvideTeamRepositoryFactory.provideTeamRepository(TagSetDataSourceModule_ProvideTagSetDataSourceFactory.provideTagSetDataSource(TagSetRetrofitModule_ProvideTagSetRetrofitServiceFactory.provideTagSetRetrofitService(singletonCImpl.getRetrofit(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get()));
    }

    public VideoUtilImpl videoUtilImpl() {
      // Every call makes a new VideoUtilImpl, but all of them share the app coroutine scope and
      // the cached DeviceInfo.
      return new VideoUtilImpl(singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.deviceInfoProvider.get());
    }

    /**
     * One class serves every binding in this component: get() switches on the id fixed at
     * construction. Ids must match those assigned in the ViewModelCImpl constructor.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. It selects which case in get() runs, and an id outside 0 to 28 ends
       * in AssertionError.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      // Creates the binding selected by id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds its object from scratch on every call. Caching happens only where the
        // caller wrapped this provider in DoubleCheck.
        switch (id) {
          case 0: {
            // The team manager and user team repository are read from the current session at get
            // time, while the service and analytics come from this component's cached wrappers.
            TeamManager teamManager = singletonCImpl.teamManager();
            AcceptInvitationService service = viewModelCImpl.acceptInvitationServiceProvider.get();
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            AcceptInvitationAnalytics analytics = viewModelCImpl.acceptInvitationAnalyticsProvider.get();
            // Contexts.getApplication walks from the application Context to the Application. Each
            // case that needs the Application repeats this lookup.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new AcceptInvitationViewModel(teamManager, service, repository, analytics, application);
          }

          case 1:
          // Builds the accept-invitation service over a repository, data source and Retrofit
          // service chain. The app manager is passed separately to each layer, and the result is
          // cached by acceptInvitationServiceProvider.
          return (T) AcceptInvitationServiceModule_ProvideAcceptInvitationServiceFactory.provideAcceptInvitationService(singletonCImpl.provideAppManagerProvider.get(), AcceptInvitationRepositoryModule_ProvideAcceptInvitationRepositoryFactory.provideAcceptInvitationRepository(AcceptInvitationDataSourceModule_ProvideAcceptInvitationDataSourceFactory.provideAcceptInvitationDataSource(singletonCImpl.bindCoroutineScopeProvider.get(), AcceptInvitationRetrofitModule_ProvideAcceptInvitationRetrofitServiceFactory.provideAcceptInvitationRetrofitService(singletonCImpl.getRetrofit(), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get()));

          case 2:
          // Makes a new analytics wrapper around the cached app-wide Firebase logger. Its caching
          // comes from the wrapper field.
          return (T) new AcceptInvitationAnalyticsImpl(singletonCImpl.getFirebaseAnalyticsLoggerProvider.get());

          // Eleven dependencies are gathered in constructor order. The VideoEventManager comes
          // from the retained activity component, so this view model shares it with other view
          // models and fragments of the same activity.
          case 3: {
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            UserSession session = singletonCImpl.getUserSession();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            // A new VideoUtilImpl for this view model only.
            VideoUtilImpl videoUtil = viewModelCImpl.videoUtilImpl();
            FirebaseAnalyticsLogger analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
            DeviceInfo deviceInfo = singletonCImpl.deviceInfoProvider.get();
            DeviceOrientationListener orientationListener = viewModelCImpl.deviceOrientationListener();
            // ControllerStorage is rebuilt on each call from the application Context and the app
            // manager.
            ControllerStorage storage = singletonCImpl.getControllerStorage();
            VideoEventManager videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
            // ActivityResultService is app-scoped: one object shared by this view model, other
            // view models and the activities that take it.
            ActivityResultService activityResultService = singletonCImpl.activityResultServiceProvider.get();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new AddVideoCommentViewModel(repository, session, selectedTeamManager, videoUtil, analyticsLogger, deviceInfo,
                orientationListener, storage, videoEventManager, activityResultService, application);
          }

          case 4: {
            // Reads the cached AI summary service, so the id 5 construction runs at most once in
            // this component.
            AiSummaryService aiSummaryService = viewModelCImpl.aiSummaryServiceProvider.get();
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            DeviceOrientationListener orientationListener = viewModelCImpl.deviceOrientationListener();
            ControllerStorage storage = singletonCImpl.getControllerStorage();
            DeviceInfo deviceInfo = singletonCImpl.deviceInfoProvider.get();
            MeetingModeService meetingModeService = singletonCImpl.getMeetingModeService();
            // owner is the same SingletonCImpl object as singletonCImpl, because both come from
            // the argument passed to the ViewModelCImpl constructor.
            SingletonCImpl owner = viewModelCImpl.singletonCImpl;
            // The image downloader is the app-scoped instance, while the AI summary repository
            // chain is built fresh for this view model.
            ImageDownloader imageDownloader = owner.getImageDownloaderProvider.get();
            AiSummaryRepository aiSummaryRepository = owner.getAiSummaryRepository();
            AiSummaryImageDownloadImageServiceImpl imageDownloadService = new AiSummaryImageDownloadImageServiceImpl(imageDownloader,
                aiSummaryRepository);
            VideoEventManager videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
            UserTutorialRepository tutorialRepository = singletonCImpl.getUserTutorialRepository();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            FirebaseAnalyticsLogger analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
            // A new analytics manager per view model, combining the current selected team manager
            // with the shared logger.
            AiSummaryAnalyticsManager analyticsManager = new AiSummaryAnalyticsManager(selectedTeamManager, analyticsLogger);
            UserSession session = singletonCImpl.getUserSession();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            // Twelve arguments in the view model's constructor order. Changing that constructor
            // means changing this call.
            return (T) new AiSummaryViewModel(aiSummaryService, repository, orientationListener, storage, deviceInfo, meetingModeService, imageDownloadService,
                videoEventManager, tutorialRepository, analyticsManager, session, application);
          }

          // Builds the AI summary service over three per-call repositories. The cached wrapper at
          // aiSummaryServiceProvider keeps the first result for this component.
          case 5: {
            ThreadRepository threadRepository = singletonCImpl.getThreadRepository();
            UserAppSettingsRepository settingsRepository = singletonCImpl.getUserAppSettingsRepository();
            AiSummaryRepository aiSummaryRepository = singletonCImpl.getAiSummaryRepository();
            return (T) new AiSummaryServiceImpl(threadRepository, settingsRepository, aiSummaryRepository);
          }

          case 6: {
            MeetingModeService meetingModeService = singletonCImpl.getMeetingModeService();
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            TeamManager teamManager = singletonCImpl.teamManager();
            // The instance id manager is app-scoped and comes from
            // FirebaseAppInstanceIdManager.Companion.getInstance() on first use.
            FirebaseAppInstanceIdManager instanceIdManager = singletonCImpl.firebaseAppInstanceIdManagerProvider.get();
            UserSession session = singletonCImpl.getUserSession();
            return (T) new AppSettingsViewModel(meetingModeService, repository, teamManager, instanceIdManager, session);
          }

          case 7: {
            // The invitation service is built from the team-and-members service (user team
            // repository, team member repository, app manager), the app-scoped TeamService and the
            // app manager, all assembled inline.
            InvitationService invitationService = InvitationModule_ProvideInvitationServiceFactory.provideInvitationService(GetTeamAndMembersDataServiceModule_ProvideGetTeaAndMembersDataServiceFactory.provideGetTeaAndMembersDataService(singletonCImpl.getUserTeamRepository(),
                TeamMemberRepositoryModule_ProvideTeamMemberRepositoryFactory.provideTeamMemberRepository(singletonCImpl.getTeamMemberDataSource(),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.teamServiceProvider.get(),
                singletonCImpl.provideAppManagerProvider.get());
            UserSession session = singletonCImpl.getUserSession();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new CreateInvitationViewModel(invitationService, session, application);
          }

          case 8: {
            // owner is the same app component as singletonCImpl. The team repository chain is
            // built from the session Retrofit, the app scope and the app manager.
            SingletonCImpl owner = viewModelCImpl.singletonCImpl;
            TeamRepository teamRepository = TeamRepositoryModule_ProvideTeamRepositoryFactory.provideTeamRepository(TeamRemoteDataSourceModule_ProvideTeamRemoteDataSourceFactory.provideTeamRemoteDataSource(TeamRetrofitServiceModule_ProvideTeamRetrofitServiceFactory.provideTeamRetrofitService(owner.getRetrofit(),
                owner.provideAppManagerProvider.get()), owner.bindCoroutineScopeProvider.get(), owner.provideAppManagerProvider.get()),
                owner.provideAppManagerProvider.get());
            // The edit-team use case wraps only the freshly built team repository.
            EditTeamUseCaseImpl editTeamUseCase = new EditTeamUseCaseImpl(teamRepository);
            UserTeamRepository userTeamRepository = singletonCImpl.getUserTeamRepository();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            // The HSEN analytics logger is cached at app scope and built over the shared Firebase
            // logger.
            HSENAnalyticsLogger hsenAnalyticsLogger = singletonCImpl.hSENAnalyticsLoggerProvider.get();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new EditTeamViewModel(editTeamUseCase, userTeamRepository, selectedTeamManager, hsenAnalyticsLogger, application);
          }

          case 9: {
            // Needs only the Application, so creating it does not touch the session.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new LatestPlaylistViewModel(application);
          }

          case 10: {
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            MeetingModeService meetingModeService = singletonCImpl.getMeetingModeService();
            // The thread preview service is assembled inside out: Retrofit service, data source
            // with the app scope, repository, then service. The app manager is passed into every
            // layer.
            ThreadPreviewService threadPreviewService = ThreadPreviewServiceModule_ProvideThreadPreviewRepositoryFactory.proxyProvideThreadPreviewService(ThreadPreviewRepositoryModule_ProvideThreadPreviewRepositoryFactory.provideThreadPreviewRepository(ThreadPreviewDataSourceModule_ProvideThreadPreviewDataSourceFactory.provideThreadPreviewDataSource(ThreadPreviewRetrofitServiceModule_ProvideThreadPreviewRetrofitServiceFactory.provideThreadPreviewRetrofitService(singletonCImpl.getRetrofit(),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get());
            return (T) new LatestThreadsViewModel(application, meetingModeService, threadPreviewService);
          }

          case 11: {
            NewsService newsService = singletonCImpl.getNewsService();
            NewsFeedDataService newsFeedDataService = singletonCImpl.getNewsFeedDataService();
            // getNewsFeedViewedIdsManager builds its own news feed data service, separate from the
            // one read just above.
            NewsFeedViewedIdsManager viewedIdsManager = singletonCImpl.getNewsFeedViewedIdsManager();
            UserSession session = singletonCImpl.getUserSession();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            SingletonCImpl owner = viewModelCImpl.singletonCImpl;
            // A separate read of the selected team manager for the analytics manager. Both reads
            // return the current session's object.
            SelectedTeamManager analyticsTeamManager = owner.getSelectedTeamManager();
            FirebaseAnalyticsLogger analyticsLogger = owner.getFirebaseAnalyticsLoggerProvider.get();
            NewsFeedAnalyticsManager analyticsManager = new NewsFeedAnalyticsManager(analyticsTeamManager, analyticsLogger);
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new NewsFeedViewModel(newsService, newsFeedDataService, viewedIdsManager, session, selectedTeamManager, analyticsManager,
                application);
          }

          case 12:
          // Takes no dependencies, so it can be created without a session or Application.
          return (T) new PauseTimerMenuViewModel();

          case 13: {
            // Reads the cached rooms service, so id 14 runs at most once in this component.
            RoomsService roomsService = viewModelCImpl.roomsServiceProvider.get();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new RoomsViewModel(roomsService, application);
          }

          case 14: {
            // Rooms repository chain. The data source factory here takes the coroutine scope
            // before the Retrofit service, unlike most other chains.
            RoomsRepository roomsRepository = RoomsRepositoryModule_ProvideRoomsRepositoryFactory.provideRoomsRepository(RoomDataSourceModule_ProvideRoomsDataSourceFactory.provideRoomsDataSource(singletonCImpl.bindCoroutineScopeProvider.get(),
                RoomsRetrofitModule_ProvideRoomsRetrofitServiceFactory.provideRoomsRetrofitService(singletonCImpl.getRetrofit(),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get());
            UserAppSettingsRepository settingsRepository = singletonCImpl.getUserAppSettingsRepository();
            // The rooms service combines the new rooms repository with a per-call app settings
            // repository.
            return (T) new RoomsServiceImpl(roomsRepository, settingsRepository);
          }

          case 15: {
            ShareVideoService shareVideoService = viewModelCImpl.shareVideoServiceProvider.get();
            // App-scoped: the share analytics manager keeps the selected team manager that was
            // current when it was first built.
            ShareVideoAnalyticsManager analyticsManager = singletonCImpl.shareVideoAnalyticsManagerProvider.get();
            // Takes a plain Context, checked for null, instead of an Application, unlike most view
            // models here.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new ShareVideoViewModel(shareVideoService, analyticsManager, context);
          }

          case 16: {
            // Thread share chain: Retrofit service, data source with the app scope, then
            // repository. The result is cached per component through shareVideoServiceProvider.
            ThreadShareRepository threadShareRepository = ThreadShareRepositoryModule_ProvideThreadShareRepositoryFactory.provideThreadShareRepository(ThreadShareIModule_ProvideThreadShareDataSourceFactory.provideThreadShareDataSource(ThreadShareModule_ProvideThreadShareRetrofitServiceFactory.provideThreadShareRetrofitService(singletonCImpl.getRetrofit(),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()),
                singletonCImpl.provideAppManagerProvider.get());
            return (T) new ShareVideoServiceImpl(threadShareRepository);
          }

          case 17: {
            // The team tag repository chain is rebuilt per call and wrapped in a new management
            // use case.
            TeamTagRepository teamTagRepository = viewModelCImpl.singletonCImpl.getTeamTagRepository();
            TagManagementUseCaseImpl tagManagementUseCase = new TagManagementUseCaseImpl(teamTagRepository);
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            return (T) new TagManagementViewModel(tagManagementUseCase, selectedTeamManager);
          }

          case 18: {
            // A fresh tag set use case. The details, management and selection view models never
            // share one.
            TagSetUseCaseImpl tagSetUseCase = viewModelCImpl.tagSetUseCaseImpl();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new TagSetDetailsViewModel(tagSetUseCase, selectedTeamManager, application);
          }

          case 19: {
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            // Same inputs as id 18, but the Application comes first in this view model's
            // constructor.
            TagSetUseCaseImpl tagSetUseCase = viewModelCImpl.tagSetUseCaseImpl();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            return (T) new TagSetManagementViewModel(application, tagSetUseCase, selectedTeamManager);
          }

          case 20: {
            TagSetUseCaseImpl tagSetUseCase = viewModelCImpl.tagSetUseCaseImpl();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            SingletonCImpl owner = viewModelCImpl.singletonCImpl;
            // The tags data loader is built from a team member data source, the selected team
            // manager and the app manager, all read when this view model is created.
            TagsDataLoader tagsDataLoader = TagsDataLoaderModule_ProvideTagsDataLoaderFactory.provideTagsDataLoader(owner.getTeamMemberDataSource(), owner.getSelectedTeamManager(),
                owner.provideAppManagerProvider.get());
            // The tags-and-members use case wraps that single loader.
            TagsAndMemberUseCaseImpl tagsAndMemberUseCase = new TagsAndMemberUseCaseImpl(tagsDataLoader);
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new TagSetTagSelectionViewModel(tagSetUseCase, selectedTeamManager, tagsAndMemberUseCase, application);
          }

          case 21: {
            // Stats service chain, built inside out: Retrofit service, remote data source with the
            // app scope, repository, then service.
            ThreadActivityStatsService statsService = ThreadActivityStatsServiceModule_ProvideThreadActivityStatsServiceFactory.proxyProvideThreadActivityStatsService(ThreadActivityStatsRepositoryModule_ProvideThreadActivityStatsRepositoryFactory.provideThreadActivityStatsRepository(ThreadActivityStatsStatsInterModule_ProvideVideoStatsRemoteDataSourceFactory.provideVideoStatsRemoteDataSource(ThreadActivityStatsStatsModule_ProvideUVideoStatsRetrofitServiceFactory.provideVideoStatsRetrofitService(singletonCImpl.getRetrofit(),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.provideAppManagerProvider.get());
            MeetingModeService meetingModeService = singletonCImpl.getMeetingModeService();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            return (T) new ThreadActivityStatsViewModel(statsService, meetingModeService, application);
          }

          case 22: {
            MeetingModeService meetingModeService = singletonCImpl.getMeetingModeService();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            UserSession session = singletonCImpl.getUserSession();
            // All three dependencies depend on the current session, so creating this view model
            // without a UserAppSession throws.
            return (T) new ThreadAnnotationsViewModel(meetingModeService, selectedTeamManager, session);
          }

          case 23: {
            UserSession session = singletonCImpl.getUserSession();
            NewsService newsService = singletonCImpl.getNewsService();
            // Needs a user session and a news service, so it requires a current UserAppSession.
            return (T) new UserCentralViewModel(session, newsService);
          }

          case 24: {
            VideoUtilImpl videoUtil = viewModelCImpl.videoUtilImpl();
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            MeetingModeService meetingModeService = singletonCImpl.getMeetingModeService();
            VideoEventManager videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
            DeviceOrientationListener orientationListener = viewModelCImpl.deviceOrientationListener();
            ActivityResultService activityResultService = singletonCImpl.activityResultServiceProvider.get();
            ControllerStorage storage = singletonCImpl.getControllerStorage();
            DeviceInfo deviceInfo = singletonCImpl.deviceInfoProvider.get();
            // A ClickGuard owned by this view model alone.
            ClickGuard clickGuard = new ClickGuard();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            // Ten arguments in constructor order, including the shared retained VideoEventManager.
            return (T) new VideoAnnotationReplyViewModel(videoUtil, repository, meetingModeService, videoEventManager, orientationListener,
                activityResultService, storage, deviceInfo, clickGuard, application);
          }

          case 25: {
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            ControllerStorage storage = singletonCImpl.getControllerStorage();
            VideoEventManager videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            DeviceOrientationListener orientationListener = viewModelCImpl.deviceOrientationListener();
            // The comment service comes from the cached wrapper, so id 26 runs at most once here.
            VideoCommentService videoCommentService = viewModelCImpl.videoCommentServiceProvider.get();
            return (T) new VideoCommentPreviewViewModel(repository, storage, videoEventManager, application, orientationListener,
                videoCommentService);
          }

          case 26: {
            UserAppSettingsRepository settingsRepository = singletonCImpl.getUserAppSettingsRepository();
            ThreadRepository threadRepository = singletonCImpl.getThreadRepository();
            // The comment repository factory takes the app manager first, then the data source,
            // which is built from the Retrofit service, the app scope and the app manager. The
            // getOrCreate methods decide for themselves whether they return a stored object.
            CommentRepository commentRepository = CommentRepositoryModule_ProvideCommentRepositoryFactory.getOrCreateCommentRepository(singletonCImpl.provideAppManagerProvider.get(),
                CommentDataSourceModule_ProvideCommentDataSourceFactory.getOrCreateCommentDataSource(CommentRetrofitModule_ProvideCommentRetrofitServiceFactory.getOrCreateCommentRetrofitService(singletonCImpl.getRetrofit(),
                singletonCImpl.provideAppManagerProvider.get()), singletonCImpl.bindCoroutineScopeProvider.get(), singletonCImpl.provideAppManagerProvider.get()));
            // The video comment service combines per-call settings and thread repositories with
            // the comment repository above.
            return (T) new VideoCommentServiceImpl(settingsRepository, threadRepository, commentRepository);
          }

          case 27: {
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            VideoUtilImpl videoUtil = viewModelCImpl.videoUtilImpl();
            UserSession session = singletonCImpl.getUserSession();
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            VideoEventManager videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            DeviceOrientationListener orientationListener = viewModelCImpl.deviceOrientationListener();
            ControllerStorage storage = singletonCImpl.getControllerStorage();
            DeviceInfo deviceInfo = singletonCImpl.deviceInfoProvider.get();
            FirebaseAnalyticsLogger analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
            ActivityResultService activityResultService = singletonCImpl.activityResultServiceProvider.get();
            // Eleven arguments. The VideoEventManager and ActivityResultService are shared, and
            // the others are made or read for this call.
            return (T) new VideoEditViewModel(repository, videoUtil, session, selectedTeamManager, videoEventManager, application,
                orientationListener, storage, deviceInfo, analyticsLogger, activityResultService);
          }

          case 28: {
            ControllerStorage storage = singletonCImpl.getControllerStorage();
            UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
            DeviceOrientationListener orientationListener = viewModelCImpl.deviceOrientationListener();
            VideoEventManager videoEventManager = activityRetainedCImpl.videoEventManagerProvider.get();
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            // Needs storage, a repository, a new orientation listener, the shared event manager
            // and the Application.
            return (T) new VideoPreviewViewModel(storage, repository, orientationListener, videoEventManager, application);
          }

          // Reached only if an id outside 0 to 28 was passed to the constructor. The
          // AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It holds the host Activity and a cached Router, supplies the
   * view-model key set and factory, and builds fragment and view child components.
   */
  public static final class ActivityCImpl extends SpochApplication_HiltComponents.ActivityC {
    /**
     * A self-reference handed to child builders and to the Router provider.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The host Activity. Fragment injection passes it to each new PermissionManagerImpl.
     */
    public final Activity activity;

    /**
     * Cached once per activity component. The Router is built on the first router() call, not when
     * the activity is created.
     */
    public final Provider<Router> routerProvider;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
      // Building the provider runs nothing. The Router's session-dependent inputs are read only on
      // first get.
      this.routerProvider = DoubleCheck.provider(new SwitchingProvider<Router>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    // Marks the view model classes that Hilt can create.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds a new key set on every call. The values only mark which
      // class names are present. The set must name exactly the classes mapped in
      // ViewModelCImpl.getHiltViewModelMap.
      ImmutableMap.Builder builder = ImmutableMap.builder();
      // One TRUE object marks every class present except UserCentralViewModel, whose value comes
      // from its key module.
      Boolean provided = Boolean.TRUE;
      builder.put("com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel", provided);
      builder.put("com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.editTeam.EditTeamViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.home.latestThreads.LatestThreadsViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel", provided);
      builder.put("com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerMenuViewModel",
          provided);
      builder.put("com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.tagManagement.TagManagementViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.tagSet.TagSetDetailsViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.tagSet.TagSetTagSelectionViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.threadActivityStats.ThreadActivityStatsViewModel", provided);
      builder.put("com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationsViewModel", provided);
      // The value here comes from UserCentralViewModel_HiltModules.KeyModule.provide() rather than
      // the shared TRUE.
      builder.put(UserCentralViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
          UserCentralViewModel_HiltModules.KeyModule.provide());
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditViewModel", provided);
      builder.put("com.galvano.spoch.main.ui.screens.videoPlayer.preview.VideoPreviewViewModel", provided);
      // Duplicate keys throw IllegalArgumentException from buildOrThrow on every call, so a copied
      // line breaks view-model creation for the activity.
      return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Every call rebuilds the key map and a new ViewModelCBuilder. Hilt's factory uses the keys
      // to decide which classes it creates and the builder to make one ViewModelCImpl per view
      // model.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call. It needs both setters to be called before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public void injectBootActivity(BootActivity activity) {
      // None of the bindings injected here read currentSession, so the boot activity can be
      // injected before any user session exists.
      activity.appManager = singletonCImpl.provideAppManagerProvider.get();
      activity.deviceInfo = singletonCImpl.deviceInfoProvider.get();
      activity.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      // Creates a new NoAuthRetrofitService from the app-scoped no-auth Retrofit on each
      // injection. The repository and data source built on it are new as well.
      NoAuthRetrofitService noAuthRetrofitService = singletonCImpl.provideRetroFitNoAuthProvider.get().create(NoAuthRetrofitService.class);
      activity.noAuthRepository = new NoAuthRepositoryImpl(new NoAuthRemoteDataSourceImpl(noAuthRetrofitService, singletonCImpl.bindCoroutineScopeProvider.get()));
      // The same cached instance id manager that AppManager and the sign-on initializer receive.
      activity.firebaseAppInstanceIdManager = singletonCImpl.firebaseAppInstanceIdManagerProvider.get();
    }

    @Override
    public void injectActivity(TagSelectionByVideoTimeFrameActivity activity) {
      // This activity, DrawAnnotationActivity and several video view models all receive the one
      // app-scoped ActivityResultService.
      activity.activityResultService = singletonCImpl.activityResultServiceProvider.get();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Children of this builder see this activity as their parent. The 0 only selects the public
      // constructor.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    @Override
    public void inject(DrawAnnotationActivity activity) {
      activity.activityResultService = singletonCImpl.activityResultServiceProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets a new FragmentCImpl through this builder, with this component as its
      // activity parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    @Override
    public void injectUserCentralActivity(UserCentralActivity activity) {
    }

    @Override
    public Router router() {
      // The first call needs a current UserAppSession with a Realm configuration and throws
      // otherwise. Later calls return that same Router without re-reading the session.
      return routerProvider.get();
    }

    /**
     * Serves the single binding of the activity component, the Router. The activity-retained
     * argument is accepted but not kept.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityCImpl activityCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is valid. Any other value throws AssertionError with the id.
        if (id != 0) {
          throw new AssertionError(id);
        }
        TeamManager teamManager = singletonCImpl.teamManager();
        UserTeamRepository repository = singletonCImpl.getUserTeamRepository();
        UserSession session = singletonCImpl.getUserSession();
        // activityCImpl.singletonCImpl is the same app component as singletonCImpl. The parser
        // receives the cached AppManager.
        OpenedIntentParser parser = new OpenedIntentParser(activityCImpl.singletonCImpl.provideAppManagerProvider.get());
        CoroutineScope scope = singletonCImpl.bindCoroutineScopeProvider.get();
        AppSession appSession = singletonCImpl.provideAppManagerProvider.get().currentSession;
        // The Router stores the Realm configuration of the session current at first get, and the
        // cast throws if that session is not a UserAppSession.
        RealmConfiguration realmConfiguration = ((UserAppSession) appSession).userRealmDatabase;
        Preconditions.checkNotNullFromProvides(realmConfiguration);
        return (T) new Router(teamManager, repository, session, parser, scope, realmConfiguration);
      }
    }
  }

  /**
   * Retained-activity component. It owns a RetainedLifecycleImpl and the single VideoEventManager
   * shared by that activity's fragments and view models.
   */
  public static final class ActivityRetainedCImpl extends SpochApplication_HiltComponents.ActivityRetainedC {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    /**
     * Cached, so every caller of getActivityRetainedLifecycle gets the same lifecycle object.
     */
    public final Provider<RetainedLifecycleImpl> provideActivityRetainedLifecycleProvider;

    /**
     * Raw provider for id 1. Only the cached wrapper below is read elsewhere.
     */
    public final Provider<VideoEventManager> videoEventManagerImplProvider;

    /**
     * One VideoEventManagerImpl per retained component, shared by the pause timer and playback
     * menus and the video view models of the same activity.
     */
    public final Provider<VideoEventManager> videoEventManagerProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      // Providers are only recorded here. The lifecycle and event manager are created on first
      // get.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<RetainedLifecycleImpl>(singletonCImpl, activityRetainedCImpl, 0));
      this.videoEventManagerImplProvider = new SwitchingProvider<VideoEventManager>(singletonCImpl, activityRetainedCImpl, 1);
      this.videoEventManagerProvider = DoubleCheck.provider(videoEventManagerImplProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this component's VideoEventManager.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves the two bindings of this scope by id. The activity-retained argument is not kept.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 1 yields the event manager running on the app coroutine scope, id 0 the lifecycle,
        // and any other id throws AssertionError.
        if (id != 0) {
          if (id != 1) {
            throw new AssertionError(id);
          }
          return (T) new VideoEventManagerImpl(singletonCImpl.bindCoroutineScopeProvider.get());
        }
        return (T) new RetainedLifecycleImpl();
      }
    }
  }

  /**
   * App-wide component. DoubleCheck-wrapped providers hold singletons for its life, and plain
   * getters rebuild repositories or read session fields on every call.
   */
  public static final class SingletonCImpl extends SpochApplication_HiltComponents.SingletonC {
    /**
     * A self-reference passed to every SwitchingProvider so providers can read sibling fields at
     * get time.
     */
    public final SingletonCImpl singletonCImpl = this;

    public final ApplicationContextModule applicationContextModule;

    /**
     * Stored from the constructor. None of the bindings shown here pass it to a provide method.
     */
    public final AiSummaryAnalyticsModule aiSummaryAnalyticsModule;

    public final AiSummaryRetrofitModule aiSummaryRetrofitModule;

    /**
     * App coroutine scope from CoroutineScopeProviderSource. Nearly every data source, the
     * VideoEventManager and the AppManager run on this one cached scope.
     */
    public final Provider<CoroutineScope> bindCoroutineScopeProvider;

    public final Provider<FirebaseAnalyticsLogger> getFirebaseAnalyticsLoggerProvider;

    public final Provider<FirebaseAppInstanceIdManager> firebaseAppInstanceIdManagerProvider;

    public final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * The sign-on initializer is cached and read only while building the AppManager at id 1.
     */
    public final Provider<GalvanoSignOnInitializer> galvanoSignOnInitializerProvider;

    public final Provider<NetworkStateTracker> bindNetworkStateTrackerProvider;

    public final Provider<Interceptor[]> interceptorsProvider;

    /**
     * Cached no-auth Retrofit. BootActivity and AppManager each create their own
     * NoAuthRetrofitService from it.
     */
    public final Provider<Retrofit> provideRetroFitNoAuthProvider;

    /**
     * The AppManager is cached for the component's life. Every session-dependent getter starts by
     * calling get() on this provider.
     */
    public final Provider<AppManager> provideAppManagerProvider;

    public final Provider<MeetingModeAnalyticsLogger> getMeetingModeAnalyticsLoggerProvider;

    public final Provider<ActivityResultService> activityResultServiceProvider;

    /**
     * A separate OkHttpClient used only by the image downloader.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<ImageDownloader> getImageDownloaderProvider;

    public final Provider<TeamService> teamServiceProvider;

    public final Provider<HSENAnalyticsLogger> hSENAnalyticsLoggerProvider;

    /**
     * App-scoped, so it keeps the selected team manager from the session that was current when it
     * was first requested.
     */
    public final Provider<ShareVideoAnalyticsManager> shareVideoAnalyticsManagerProvider;

    public SingletonCImpl(AiSummaryAnalyticsModule aiSummaryAnalyticsModuleParam,
        AiSummaryRetrofitModule aiSummaryRetrofitModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.aiSummaryAnalyticsModule = aiSummaryAnalyticsModuleParam;
      this.aiSummaryRetrofitModule = aiSummaryRetrofitModuleParam;
      // Providers are assigned out of id order. This is harmless because no get() runs during
      // construction, and each SwitchingProvider reads sibling fields through singletonCImpl only
      // when asked.
      this.bindCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 0));
      this.getFirebaseAnalyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsLogger>(singletonCImpl, 3));
      this.firebaseAppInstanceIdManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAppInstanceIdManager>(singletonCImpl, 4));
      this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfo>(singletonCImpl, 5));
      this.galvanoSignOnInitializerProvider = DoubleCheck.provider(new SwitchingProvider<GalvanoSignOnInitializer>(singletonCImpl, 2));
      this.bindNetworkStateTrackerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStateTracker>(singletonCImpl, 6));
      this.interceptorsProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor[]>(singletonCImpl, 7));
      this.provideRetroFitNoAuthProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      // Id 1 builds the AppManager. Its case reads no session getter, which avoids calling back
      // into this provider while it is still building.
      this.provideAppManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppManager>(singletonCImpl, 1));
      this.getMeetingModeAnalyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<MeetingModeAnalyticsLogger>(singletonCImpl, 9));
      this.activityResultServiceProvider = DoubleCheck.provider(new SwitchingProvider<ActivityResultService>(singletonCImpl, 10));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 12));
      this.getImageDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageDownloader>(singletonCImpl, 11));
      this.teamServiceProvider = DoubleCheck.provider(new SwitchingProvider<TeamService>(singletonCImpl, 13));
      this.hSENAnalyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<HSENAnalyticsLogger>(singletonCImpl, 14));
      this.shareVideoAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<ShareVideoAnalyticsManager>(singletonCImpl, 15));
    }

    @Override
    public SelectedTeamManager getSelectedTeamManager() {
      // Reads the current session each call. A non-UserAppSession throws ClassCastException, and a
      // null selected team manager throws NullPointerException from the next check.
      AppSession appSession = provideAppManagerProvider.get().currentSession;
      SelectedTeamManager selectedTeamManager = ((UserAppSession) appSession).selectedTeamManager;
      Preconditions.checkNotNullFromProvides(selectedTeamManager);
      return selectedTeamManager;
    }

    @Override
    public AppManager appManager() {
      // The entry-point accessor for the cached AppManager. Its first call builds the whole
      // AppManager dependency set.
      return provideAppManagerProvider.get();
    }

    public FirebaseAnalyticsLogger getFirebaseAnalyticsLogger() {
      return getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public UserSession getUserSession() {
      // Same pattern as getSelectedTeamManager: cast, read the field, null-check. The result is
      // never cached, so a session switch is seen by the next call.
      AppSession appSession = provideAppManagerProvider.get().currentSession;
      UserSession userSession = ((UserAppSession) appSession).userSession;
      Preconditions.checkNotNullFromProvides(userSession);
      return userSession;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service component builder per call. The Service must be set before build.
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    @Override
    public DeviceInfo deviceInfo() {
      return deviceInfoProvider.get();
    }

    public UserTeamRepository getUserTeamRepository() {
      // Assembled inside out on every call: Retrofit service from the session Retrofit, remote
      // data source with the app scope, then repository. The app manager is passed into each
      // layer.
      return UserTeamRepositoryModule_ProvideUserTeamRepositoryFactory.provideUserTeamRepository(UserTeamRemoteDataSourceModule_ProvideUserTeamRemoteDataSourceFactory.provideUserTeamRemoteDataSource(UserTeamRetrofitServiceModule_ProvideUserTeamRetrofitServiceFactory.provideUserTeamRetrofitService(getRetrofit(), provideAppManagerProvider.get()), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    public SpochDownloadManager getSpochDownloadManager() {
      // The download manager belongs to the current session and is re-read on each call, never
      // cached.
      AppSession appSession = provideAppManagerProvider.get().currentSession;
      SpochDownloadManager downloadManager = ((UserAppSession) appSession).downloadsManager;
      Preconditions.checkNotNullFromProvides(downloadManager);
      return downloadManager;
    }

    public TeamMemberDataSource getTeamMemberDataSource() {
      // Builds a new DefaultHttpHeadersHelper and team member data source chain per call over the
      // session Retrofit.
      return TeamMemberRemoteDataSourceModule_ProvideTeamMemberRemoteDataSourceFactory.provideTeamMemberDataSource(TeamMemberRetrofitModule_ProvideTeamMemberRetrofitServiceFactory.provideTeamMemberRetrofitService(getRetrofit(), provideAppManagerProvider.get()), new DefaultHttpHeadersHelper(), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get());
    }

    public NewsFeedViewedIdsManager getNewsFeedViewedIdsManager() {
      // The viewed-ids manager is built from the application Context, a new news feed data
      // service, the app scope and the app manager.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return NewsServiceModule_ProvideNewsFeedViewedIdsManagerFactory.provideNewsFeedViewedIdsManager(context, getNewsFeedDataService(), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get());
    }

    public NewsService getNewsService() {
      // Each call combines the current selected team manager with a newly assembled news feed data
      // service, so it needs a current UserAppSession.
      return NewsServiceModule_ProvideNewsServiceFactory.provideNewsService(getSelectedTeamManager(), getNewsFeedDataService(), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get());
    }

    /**
     * Goes straight to the GalvanoSignOn singleton and never touches
     * galvanoSignOnInitializerProvider, so calling it does not build the initializer.
     */
    public GalvanoSignOn getGalvanoSignOn() {
      return GalvanoSignOn.Companion.getInstance();
    }

    // Entry-point accessors under the names each entry point declares (LoginActivity,
    // NewsServicesBooter, SelectedTeamResolver, VideoEditorActivity); they resolve the same
    // bindings as the accessors above.
    @Override
    public GalvanoSignOn signOn() {
      return getGalvanoSignOn();
    }

    @Override
    public FirebaseAnalyticsLogger analyticsLogger() {
      // The same cached logger as getFirebaseAnalyticsLogger and
      // getFirebaseAnalyticsLoggerProvider.get().
      return getFirebaseAnalyticsLoggerProvider.get();
    }

    @Override
    public NewsService newsService() {
      return getNewsService();
    }

    @Override
    public NewsFeedViewedIdsManager newsFeedViewedIdsManager() {
      return getNewsFeedViewedIdsManager();
    }

    @Override
    public UserTeamRepository userTeamRepository() {
      // The same per-call repository chain as getUserTeamRepository.
      return getUserTeamRepository();
    }

    @Override
    public TeamMemberDataSource teamMemberDataSource() {
      return getTeamMemberDataSource();
    }

    @Override
    public UserSession userSession() {
      // Delegates to getUserSession, with the same ClassCastException and NullPointerException
      // failure modes.
      return getUserSession();
    }

    @Override
    public SpochDownloadManager downloadManager() {
      return getSpochDownloadManager();
    }

    @Override
    public SelectedTeamManager selectedTeamManager() {
      return getSelectedTeamManager();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves Hilt's fragment getContext flag at its default.
      return ImmutableSet.of();
    }

    @Override
    public MeetingModeService getMeetingModeService() {
      // A new provide call each time, with the current selected team manager and the cached
      // meeting-mode analytics logger.
      return MeetingModeServiceModule_ProvideMeetingModeServiceFactory.provideMeetingModeService(provideAppManagerProvider.get(), bindCoroutineScopeProvider.get(), getSelectedTeamManager(), getMeetingModeAnalyticsLoggerProvider.get());
    }

    @Override
    public void injectSpochApplication(SpochApplication application) {
      // Sets the cached AppManager on the Application. If nothing asked for it before, this call
      // builds the AppManager and everything it depends on.
      application.appManager = provideAppManagerProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each retained-activity component built here gets its own VideoEventManager.
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    public AiSummaryRepository getAiSummaryRepository() {
      // Gathers the scope, the session Retrofit and the app manager first, then builds Retrofit
      // service, data source and repository. Only this chain passes a module instance,
      // aiSummaryRetrofitModule.
      CoroutineScope scope = bindCoroutineScopeProvider.get();
      Retrofit retrofit = getRetrofit();
      AppManager appManager = provideAppManagerProvider.get();
      return AiSummaryRepositoryModule_ProvideKptRepositoryFactory.provideKptRepository(AiSummaryDataSourceModule_ProvideKptDataSourceFactory.provideKptDataSource(scope, AiSummaryRetrofitModule_ProvideKptRetrofitServiceFactory.provideKptRetrofitService(aiSummaryRetrofitModule, retrofit, appManager), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    public ControllerStorage getControllerStorage() {
      // Null-checks the application Context and builds a new ControllerStorage with the app
      // manager on each call.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return VideoControllerModule_ProvideControllerStorageFactory.provideControllerStorage(context, provideAppManagerProvider.get());
    }

    public NewsFeedDataService getNewsFeedDataService() {
      // Chain of getOrCreate factory calls: Retrofit service, data source with the app scope,
      // repository, then data service. The app manager is passed into every layer.
      return NewsServiceModule_ProvideNewsFeedDataServiceFactory.provideNewsFeedDataService(NewsFeedRepositoryModule_ProvideNewsFeedRepositoryFactory.getOrCreateNewsFeedRepository(NewsFeedDataSourceModule_ProvideNewsFeedDataSourceFactory.getOrCreateNewsFeedDataSource(bindCoroutineScopeProvider.get(), NewsFeedRetrofitModule_ProvideNewsFeedRetrofitServiceFactory.getOrCreateNewsFeedRetrofitService(getRetrofit(), provideAppManagerProvider.get()), provideAppManagerProvider.get()), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    public Retrofit getRetrofit() {
      // The authenticated Retrofit belongs to the current session, unlike the app-scoped no-auth
      // one. Every repository chain in this graph starts from this call and so needs a
      // UserAppSession.
      AppSession appSession = provideAppManagerProvider.get().currentSession;
      Retrofit retrofit = ((UserAppSession) appSession).retrofit;
      Preconditions.checkNotNullFromProvides(retrofit);
      return retrofit;
    }

    public TeamTagRepository getTeamTagRepository() {
      // Team tag chain built per call: Retrofit service, data source with the app scope,
      // repository.
      return TeamTagRepositoryModule_ProvideTeamTagRepositoryFactory.provideTeamTagRepository(TeamTagModule_ProvideTeamTagDataSourceFactory.provideTeamTagDataSource(TeamTagRetrofitModule_ProvideTeamTagRetrofitServiceFactory.provideTeamTagRetrofitService(getRetrofit(), provideAppManagerProvider.get()), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    public ThreadRepository getThreadRepository() {
      // Thread chain built per call from the session Retrofit, the app scope and the app manager.
      return ThreadRepositoryModule_ProvideThreadRepositoryFactory.provideThreadRepository(ThreadRemoteDataSourceModule_ProvideThreadRemoteDataSourceFactory.provideThreadRemoteDataSource(ThreadRetrofitServiceModule_ProvideThreadRetrofitServiceFactory.provideThreadRetrofitService(getRetrofit(), provideAppManagerProvider.get()), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    @Override
    public TeamManager teamManager() {
      // Reads the session's team manager on each call, failing when the session is not a
      // UserAppSession or the field is null.
      AppSession appSession = provideAppManagerProvider.get().currentSession;
      TeamManager teamManager = ((UserAppSession) appSession).teamManager;
      Preconditions.checkNotNullFromProvides(teamManager);
      return teamManager;
    }

    public UserAppSettingsRepository getUserAppSettingsRepository() {
      // App settings chain rebuilt per call and used by the AI summary, rooms and video comment
      // services.
      return AppSettingRepositoryModule_ProvideAppSettingRepositoryFactory.provideAppSettingRepository(AppSettingsModule_ProvideAppSettingsDataSourceFactory.provideAppSettingsDataSource(AppSettingRetrofitModule_ProvideAppSettingsRetrofitServiceFactory.provideAppSettingsRetrofitService(getRetrofit(), provideAppManagerProvider.get()), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    public UserTutorialRepository getUserTutorialRepository() {
      // Tutorial chain rebuilt per call from the session Retrofit.
      return UserTutorialRepositoryModule_ProvideUserTutorialRepositoryFactory.provideUserTutorialRepository(UserTutorialIModule_ProvideUserTutorialRemoteDataSourceFactory.provideUserTutorialRemoteDataSource(UserTutorialModule_ProvideUserTutorialRetrofitServiceFactory.provideUserTutorialRetrofitService(getRetrofit(), provideAppManagerProvider.get()), bindCoroutineScopeProvider.get(), provideAppManagerProvider.get()), provideAppManagerProvider.get());
    }

    /**
     * Serves the app component's bindings by id. Each case runs once per component because every
     * field that uses this class wraps it in DoubleCheck.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      // Creates the binding selected by id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Takes the scope from CoroutineScopeProviderSource's companion. The wrapper caches it
          // as the app's single scope.
          return (T) CoroutineScopeProviderSource.Companion.getCoroutineScope();

          // Builds the AppManager from nine inputs. None of these steps reads currentSession, so
          // the manager can exist before any user session.
          case 1: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            CoroutineScope scope = singletonCImpl.bindCoroutineScopeProvider.get();
            // Getting the initializer may build it at id 2, which in turn pulls the analytics
            // logger, instance id manager and DeviceInfo.
            GalvanoSignOnInitializer initializer = singletonCImpl.galvanoSignOnInitializerProvider.get();
            NetworkStateTracker tracker = singletonCImpl.bindNetworkStateTrackerProvider.get();
            // The Context is read and null-checked again for each consumer. Every read returns the
            // module's application Context.
            Context resolverContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(resolverContext);
            // A new SelectedTeamResolver on the application Context and app scope, owned by the
            // AppManager.
            SelectedTeamResolver resolver = new SelectedTeamResolver(resolverContext, singletonCImpl.bindCoroutineScopeProvider.get());
            FirebaseAppInstanceIdManager instanceIdManager = singletonCImpl.firebaseAppInstanceIdManagerProvider.get();
            Context builderContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(builderContext);
            FirebaseAppInstanceIdManager builderInstanceIdManager = singletonCImpl.firebaseAppInstanceIdManagerProvider.get();
            Interceptor[] interceptors = singletonCImpl.interceptorsProvider.get();
            // The authenticated Retrofit builder gets the application Context, the cached instance
            // id manager and the empty interceptor array from id 7.
            RestApiRetrofitBuilder retrofitBuilder = new RestApiRetrofitBuilder(builderContext, builderInstanceIdManager, interceptors);
            CoroutineScope repositoryScope = singletonCImpl.bindCoroutineScopeProvider.get();
            // The pre-session repository talks through the no-auth Retrofit, the only network path
            // that does not need a session.
            NoAuthRetrofitService noAuthRetrofitService = singletonCImpl.provideRetroFitNoAuthProvider.get().create(NoAuthRetrofitService.class);
            NoAuthRemoteDataSourceImpl noAuthDataSource = new NoAuthRemoteDataSourceImpl(noAuthRetrofitService, singletonCImpl.bindCoroutineScopeProvider.get());
            NoAuthRepositoryImpl noAuthRepository = new NoAuthRepositoryImpl(noAuthDataSource);
            // Combines the app scope with the no-auth repository built just above.
            AppManagerPreUserSessionStartRepository preSessionRepository = new AppManagerPreUserSessionStartRepository(repositoryScope,
                noAuthRepository);
            return (T) new AppManager(context, scope, initializer, tracker, resolver, instanceIdManager, retrofitBuilder,
                preSessionRepository);
          }

          case 2: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            FirebaseAnalyticsLogger analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
            FirebaseAppInstanceIdManager instanceIdManager = singletonCImpl.firebaseAppInstanceIdManagerProvider.get();
            DeviceInfo deviceInfo = singletonCImpl.deviceInfoProvider.get();
            // deviceInfo.isTablet is read once here, and the initializer receives that boolean
            // value rather than DeviceInfo.
            return (T) new GalvanoSignOnInitializer(context, analyticsLogger, instanceIdManager, deviceInfo.isTablet);
          }

          case 3: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // One Firebase logger on the application Context. Every analytics wrapper in the graph
            // is built around it.
            return (T) new FirebaseAnalyticsLogger(context);
          }

          case 4:
          // Taken from the companion's shared instance. The wrapper caches that reference.
          return (T) FirebaseAppInstanceIdManager.Companion.getInstance();

          case 5: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // DeviceInfo is built once on the application Context and then returned to every
            // caller.
            return (T) new DeviceInfo(context);
          }

          case 6:
          // The network state tracker is the companion's shared instance, passed to the
          // AppManager.
          return (T) NetworkStateTracker.Companion.getInstance();

          case 7:
          // An empty array, so the authenticated Retrofit builder receives no extra interceptors.
          // Every reader gets the same array object.
          return (T) new Interceptor[0];

          case 8: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The no-auth Retrofit is created once from the application Context.
            return (T) RetrofitModule_ProvideRetroFitNoAuthFactory.createNoAuthRetrofit(context);
          }

          case 9:
          // Meeting-mode analytics wraps the shared Firebase logger.
          return (T) new MeetingModeAnalyticsLogger(singletonCImpl.getFirebaseAnalyticsLoggerProvider.get());

          case 10:
          return (T) new ActivityResultService();

          case 11: {
            // Image downloads use the OkHttpClient from id 12, not the session Retrofit, so they
            // do not depend on the session.
            OkHttpClient client = singletonCImpl.okHttpClientProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            CoroutineScope scope = singletonCImpl.bindCoroutineScopeProvider.get();
            // Built with the app scope, so downloads run on the application's single coroutine
            // scope.
            return (T) new ImageDownloaderImpl(client, context, scope);
          }

          case 12: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // OkHttpClient created by RestApiRetrofitNoAuth from the application Context.
            return (T) RestApiRetrofitNoAuth.createOkHttpClient(context);
          }

          case 13:
          // TeamService comes from its own static getInstance.
          return (T) TeamService.getInstance();

          case 14:
          // HSEN analytics also wraps the shared Firebase logger.
          return (T) new HSENAnalyticsLogger(singletonCImpl.getFirebaseAnalyticsLoggerProvider.get());

          case 15: {
            // Reads the selected team manager from the current session on first get. Afterwards
            // the cached manager keeps that reference.
            SelectedTeamManager selectedTeamManager = singletonCImpl.getSelectedTeamManager();
            FirebaseAnalyticsLogger analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
            return (T) new ShareVideoAnalyticsManager(selectedTeamManager, analyticsLogger);
          }

          // Reached only for an id that no provider field uses. The AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service component. Only the app component is a parent, so services reach nothing at
   * activity scope.
   */
  public static final class ServiceCBuilder implements SpochApplication_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl, int ignored) {
      this(singletonCImpl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // A null Service fails immediately with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException when service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Per-service component. Its injection needs only app-scoped bindings, so it does not depend on
   * a user session.
   */
  public static final class ServiceCImpl extends SpochApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectService(FirebaseMessagingListenerService service) {
      // The messaging service gets the cached analytics logger and AppManager, so it can run
      // before sign-in.
      service.analyticsLogger = singletonCImpl.getFirebaseAnalyticsLoggerProvider.get();
      service.appManager = singletonCImpl.provideAppManagerProvider.get();
    }
  }

  /**
   * Builds the retained-activity component. It requires a SavedStateHandleHolder before build.
   */
  public static final class ActivityRetainedCBuilder implements SpochApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int ignored) {
      this(singletonCImpl);
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Stores the holder without a null check. A missing holder is caught only in build().
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // A new ActivityRetainedCImpl per build, each with its own VideoEventManager and lifecycle.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds the per-activity component beneath a given retained component.
   */
  public static final class ActivityCBuilder implements SpochApplication_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null Activity is rejected here with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException when activity(...) was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // One ActivityCImpl per build. Its Router is cached only within that component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
