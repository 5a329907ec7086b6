/*
 * Declares the nested dependency-injection component types that Hilt uses for this application,
 * one per Android lifetime: singleton, activity-retained, activity, ViewModel, fragment, view,
 * view-with-fragment and service. The parent-to-child chain follows the builder entry points each
 * component implements. SingletonC hands out ActivityRetainedC and ServiceC builders,
 * ActivityRetainedC hands out ActivityC builders, and ActivityC hands out FragmentC, ViewC and
 * (through the ViewModel creator entry point) ViewModelC builders. FragmentC hands out
 * ViewWithFragmentC builders. Each component also implements the `_GeneratedInjector` interfaces
 * of the Android classes it fills, plus entry-point interfaces that let non-injected code read
 * bindings from it.
 */
package com.galvano.spoch.main.core;

import com.galvano.spoch.main.domain.meetingMode.MeetingModeServiceEntryPoint;
import com.galvano.spoch.main.ui.bootActivity.BootActivity_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.home.latestThreads.LatestThreadsFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.login.LoginActivity;
import com.galvano.spoch.main.ui.screens.login.LoginActivity_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDetailsFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementActivity_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetTagSelectionDialogFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.threadActivityStats.ThreadActivityStatsDialog_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.userCentralActivity.HiltHelpers;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.VideoAnnotationReplyFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewFragment_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.playlist.PlaylistFragmentNew_GeneratedInjector;
import com.galvano.spoch.main.ui.screens.videoPlayer.preview.VideoPreviewFragmentNew_GeneratedInjector;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.networks.ApiResourceSingleton;
import com.galvano.spoch.networks.services.TagSelectService;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.activity.storageaccessfile.HiltWrapper_LocalVideosSAFActivity_ApplicationEntryPoint;
import com.galvano.spoch.screens.activity.storageaccessfile.LocalVideosSAFActivity_GeneratedInjector;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity_GeneratedInjector;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity_GeneratedInjector;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog_GeneratedInjector;
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialog_GeneratedInjector;
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog_GeneratedInjector;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog_GeneratedInjector;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingsPopupMenuDialogFragment_GeneratedInjector;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment_GeneratedInjector;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment_GeneratedInjector;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog_GeneratedInjector;
import com.galvano.spoch.screens.dialog.profileedit.ProfileEditDialog_GeneratedInjector;
import com.galvano.spoch.screens.dialog.profileedit.ProfileEditPresenter;
import com.galvano.spoch.screens.dialog.tagsearch.TagSearchDialog;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment_GeneratedInjector;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity_GeneratedInjector;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.download.DownloadFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView_GeneratedInjector;
import com.galvano.spoch.screens.fragment.home.HomeFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.menu.MenuFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.notification.NotificationFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.notification.notificationtab.NotificationTabFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.notification.uploadtab.UploadTabFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.room.RoomFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.storageaccessfile.LocalVideosSAFFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationPreviewsFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EditPlaylistFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations.TabTimeTagFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist.TabPlaylistFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.TabletPlaylistItemPlayerFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.ReceivingShareTeamSelectionFragment_GeneratedInjector;
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment_GeneratedInjector;
import com.galvano.spoch.utils.videos.CustomDualVideosView_GeneratedInjector;
import com.galvano.spoch.utils.videos.CustomVideoControllerView_GeneratedInjector;
import com.galvano.spoch.views.widgets.EditShapeView_GeneratedInjector;
import com.galvano.spoch.views.widgets.ListAnnotationsController_GeneratedInjector;
import com.galvano.spoch.views.widgets.ShapeViewBase_GeneratedInjector;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Final holder class whose only role is to group the component and builder-module declarations
 * under one outer name, so the rest of the graph refers to them as
 * `SpochApplication_HiltComponents.X`.
 */
public final class SpochApplication_HiltComponents {
    /**
     * Private and empty, so the holder is never instantiated; only its nested types are used.
     */
    private SpochApplication_HiltComponents() {}

    @dagger.Module
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
    }

    /**
     * Empty builder module named for FragmentC; it contributes nothing to the graph as written.
     */
    @dagger.Module
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
    }

    /**
     * Empty builder module named for ViewC; it contributes nothing to the graph as written.
     */
    @dagger.Module
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
    }

    /**
     * Empty builder module named for ViewModelC; it contributes nothing to the graph as written.
     */
    @dagger.Module
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
    }

    /**
     * Empty builder module named for ActivityC; it contributes nothing to the graph as written.
     */
    @dagger.Module
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
    }

    /**
     * Empty builder module named for ActivityRetainedC; it contributes nothing to the graph as
     * written.
     */
    @dagger.Module
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
    }

    /**
     * Empty builder module named for ServiceC; it contributes nothing to the graph as written.
     */
    @dagger.Module
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC
            implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Builder that Hilt's view component manager obtains from FragmentC and uses to create a
         * ViewWithFragmentC for one view.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    @Subcomponent
    @FragmentScoped
    public abstract static class FragmentC
            implements EditTeamFragment_GeneratedInjector,
            LatestPlaylistFragment_GeneratedInjector,
            LatestThreadsFragment_GeneratedInjector,
            RoomsFragment_GeneratedInjector,
            AcceptInvitationFragment_GeneratedInjector,
            CreateInvitationFragment_GeneratedInjector,
            NewsFeedFragment_GeneratedInjector,
            ShareVideoFragment_GeneratedInjector,
            TagManagementDialogFragment_GeneratedInjector,
            TagSetDetailsFragment_GeneratedInjector,
            TagSetManagementFragment_GeneratedInjector,
            TagSetTagSelectionDialogFragment_GeneratedInjector,
            ThreadActivityStatsDialog_GeneratedInjector,
            AiSummaryFragment_GeneratedInjector,
            VideoAnnotationReplyFragment_GeneratedInjector,
            AddVideoCommentFragment_GeneratedInjector,
            VideoCommentPreviewFragment_GeneratedInjector,
            VideoEditFragmentNew_GeneratedInjector,
            PlaylistFragmentNew_GeneratedInjector,
            VideoPreviewFragmentNew_GeneratedInjector,
            DrawAnnotationDialog_GeneratedInjector,
            HomeSearchDialog_GeneratedInjector,
            MemberSearchDialog_GeneratedInjector,
            OptionDialog_GeneratedInjector,
            TagSettingsPopupMenuDialogFragment_GeneratedInjector,
            VideoPlaybackPopupMenuDialogFragment_GeneratedInjector,
            PauseTimerPopupMenuDialogFragment_GeneratedInjector,
            ProfileDialog_GeneratedInjector,
            ProfileEditDialog_GeneratedInjector,
            TagSelectionByOverallVideoDialogFragment_GeneratedInjector,
            TagSelectionByVideoTimeFrameDialogFragment_GeneratedInjector,
            AppSettingsFragment_GeneratedInjector,
            DownloadFragment_GeneratedInjector,
            EditMemberFragment_GeneratedInjector,
            BaseVideoView_GeneratedInjector,
            HomeFragment_GeneratedInjector,
            MenuFragment_GeneratedInjector,
            NotificationFragment_GeneratedInjector,
            NotificationTabFragment_GeneratedInjector,
            UploadTabFragment_GeneratedInjector,
            RoomFragment_GeneratedInjector,
            LocalVideosSAFFragment_GeneratedInjector,
            TeamSelectionFragment_GeneratedInjector,
            ThreadAnnotationPreviewsFragment_GeneratedInjector,
            ThreadCommentsFragment_GeneratedInjector,
            ThreadAnalysisFragment_GeneratedInjector,
            ThreadHeaderFragment_GeneratedInjector,
            ThreadFragment_GeneratedInjector,
            EditThreadDetailDialog_GeneratedInjector,
            CreatePlaylistFragment_GeneratedInjector,
            PlaylistFragment_GeneratedInjector,
            PlaylistVideosFragment_GeneratedInjector,
            SelectPlaylistFragment_GeneratedInjector,
            EditPlaylistFragment_GeneratedInjector,
            PlaylistPlayerFragment_GeneratedInjector,
            TabletPlaylistPlayerFragment_GeneratedInjector,
            TabTimeTagFragment_GeneratedInjector,
            TabPlaylistFragment_GeneratedInjector,
            PlaylistItemPlayerFragment_GeneratedInjector,
            TabletPlaylistItemPlayerFragment_GeneratedInjector,
            ReceivingShareTeamSelectionFragment_GeneratedInjector,
            UpdateRoomFragment_GeneratedInjector,
            FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        // Builder that Hilt's fragment component manager obtains from ActivityC (via
        // FragmentComponentBuilderEntryPoint) to create one FragmentC per fragment.
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewC
            implements CustomDualVideosView_GeneratedInjector,
            CustomVideoControllerView_GeneratedInjector,
            EditShapeView_GeneratedInjector,
            ListAnnotationsController_GeneratedInjector,
            ShapeViewBase_GeneratedInjector,
            ViewComponent,
            GeneratedComponent {
        /**
         * Builder requested by the view component manager from ActivityC to create a ViewC for one
         * view.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    @Subcomponent
    @ViewModelScoped
    public abstract static class ViewModelC
            implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        /**
         * Builder that the ViewModel factory uses to create a ViewModelC, one per ViewModel being
         * constructed.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Activity-lifetime component. The injector interfaces add injection methods for the listed
     * activities, from the boot and login screens to the video, editor and annotation screens.
     * HiltHelpers.ActivityComponentEntryPoint lets code holding an activity read activity-scoped
     * bindings directly. The default ViewModel factory entry point and the ViewModel creator entry
     * point serve Hilt ViewModels. The fragment and view builder entry points are what FragmentC
     * and ViewC are created from, so ActivityC must exist before any fragment or view of that
     * activity can be injected.
     */
    @Subcomponent
    @ActivityScoped
    public abstract static class ActivityC
            implements BootActivity_GeneratedInjector,
            LoginActivity_GeneratedInjector,
            TagSetManagementActivity_GeneratedInjector,
            HiltHelpers.ActivityComponentEntryPoint,
            UserCentralActivity_GeneratedInjector,
            VideoActivity_GeneratedInjector,
            LocalVideosSAFActivity_GeneratedInjector,
            VideoEditorActivity_GeneratedInjector,
            DrawAnnotationActivity_GeneratedInjector,
            TagSelectionByVideoTimeFrameActivity_GeneratedInjector,
            ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {
        /**
         * Builder obtained from ActivityRetainedC through ActivityComponentBuilderEntryPoint, used
         * to create one ActivityC per activity instance.
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    @Subcomponent
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC
            implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        /**
         * Builder obtained from SingletonC through the ActivityRetainedComponentBuilderEntryPoint
         * it implements.
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC
            implements FirebaseMessagingListenerService_GeneratedInjector,
            ServiceComponent,
            GeneratedComponent {
        /**
         * Builder obtained from SingletonC through ServiceComponentBuilderEntryPoint, used once
         * per service instance.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root component of the graph. It is annotated with both the jakarta and javax `Singleton` so
     * that bindings scoped with either annotation are accepted at this level. The nested
     * `MyEntryPoint`, `HiltEntryPoint` and `ApplicationEntryPoint` interfaces of the listed
     * classes let code that is not field-injected pull application-wide bindings from it.
     * SpochApplication_GeneratedInjector adds the method that injects the application object. The
     * retained and service builder entry points make this the parent of ActivityRetainedC and
     * ServiceC.
     */
    @Component
    @Singleton
    @javax.inject.Singleton
    public abstract static class SingletonC
            implements NewsServicesBooter.MyEntryPoint,
            SelectedTeamResolver.HiltEntryPoint,
            SpochApplication_GeneratedInjector,
            MeetingModeServiceEntryPoint,
            LoginActivity.ApplicationEntryPoint,
            HiltHelpers.ApplicationEntryPoint,
            LegacyUserSession.LegacyUserSessionInterface,
            ApiResourceSingleton.HiltEntryPoint,
            TagSelectService.HiltEntryPoint,
            TeamService.HiltEntryPoint,
            HiltWrapper_LocalVideosSAFActivity_ApplicationEntryPoint,
            VideoEditorActivity.ApplicationEntryPoint,
            ProfileEditPresenter.HiltEntryPoint,
            TagSearchDialog.MyEntryPoint,
            GalvanoAlertDialog.MyEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent {
    }
}
