/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ServiceGenerator and
 * UploadApiResourceSingleton turn into callable objects through Retrofit.create. Every method
 * except fetchNotification takes its target address as an @Url argument, so the caller passes the
 * resource URL and the Retrofit base URL is bypassed for full URLs. Each call returns an RxJava 1
 * Observable. Methods that wrap the model in Response expose the status code and headers along
 * with the body. Methods typed Void leave the response body unconverted.
 */
package com.galvano.spoch.networks;

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.adapter.roommember.RoomMembers;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.comment.Comments;
import com.galvano.spoch.models.common.InviteUrl;
import com.galvano.spoch.models.gcm.RegisteredNotification;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.requests.AddMemberToGroupRequest;
import com.galvano.spoch.models.requests.CopyThreadRequest;
import com.galvano.spoch.models.requests.CreateGroupRequest;
import com.galvano.spoch.models.requests.CreateRoomRequest;
import com.galvano.spoch.models.requests.EditMemberRoleRequest;
import com.galvano.spoch.models.requests.EditProfileRequest;
import com.galvano.spoch.models.requests.EditProfileWithPictureRequest;
import com.galvano.spoch.models.requests.EditRoomRequest;
import com.galvano.spoch.models.requests.EditRoomWithPictureRequest;
import com.galvano.spoch.models.requests.EditThreadRequest;
import com.galvano.spoch.models.requests.InviteUrlRequest;
import com.galvano.spoch.models.requests.PatchAppSettingsRequest;
import com.galvano.spoch.models.requests.PatchNotificationsSettingsRequest;
import com.galvano.spoch.models.requests.PatchTagOffsetSettingsRequest;
import com.galvano.spoch.models.requests.PatchTeamSummary;
import com.galvano.spoch.models.requests.PostCommentRequest;
import com.galvano.spoch.models.requests.PostThreadViewerRequest;
import com.galvano.spoch.models.requests.PostVideoCommentRequest;
import com.galvano.spoch.models.requests.ThreadRevisionParams;
import com.galvano.spoch.models.requests.UpdatePrivacyRequest;
import com.galvano.spoch.models.requests.UpdateTagRequest;
import com.galvano.spoch.models.requests.UpdateThreadPlaylistListRequest;
import com.galvano.spoch.models.requests.UploadSessionCreatingRequest;
import com.galvano.spoch.models.response.NotificationsSummary;
import com.galvano.spoch.models.response.getNotifications.Notification;
import com.galvano.spoch.models.response.getNotifications.Notifications;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel;
import com.galvano.spoch.models.tags.refactor.GroupTagCollections;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.models.teams.Teams;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.models.threads.UserViewerCollection;
import com.galvano.spoch.models.uploads.ChunkUploadLinks;
import com.galvano.spoch.models.uploads.Upload;
import com.galvano.spoch.models.uploads.UploadCommitParam;
import com.galvano.spoch.models.uploads.UploadTracker;
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel;
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse;
import com.galvano.spoch.models.videos.annotations.AnnotationsRequest;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.models.videos.annotations.OrganizationCollection;
import com.galvano.spoch.models.videos.annotations.editreply.request.AddReplyRequest;
import com.galvano.spoch.models.videos.annotations.editreply.request.EditReplyRequest;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit Resource for all Api calls.
 */

public interface ApiResource {
    /**
     * Returns the user at the given URL; the two PATCH calls below send partial profile edits and
     * each returns a User as the server answers it.
     */
    @GET
    Observable<User> fetchUser(@Url String url);

    @PATCH
    Observable<User> patchUserProfile(@Url String url, @Body EditProfileRequest editProfileRequest);

    @PATCH
    Observable<User> patchUserProfileWithPicture(@Url String url, @Body EditProfileWithPictureRequest editProfileWithPictureRequest);

    @GET
    Observable<UserAppSettings> fetchAppSettings(@Url String url);

    /**
     * App settings, notification settings and tag offset settings are each PATCHed through their
     * own request type, yet all three return a UserAppSettings, so any single partial change
     * yields the settings model in the response.
     */
    @PATCH
    Observable<UserAppSettings> patchAppSettings(@Url String url, @Body PatchAppSettingsRequest patchAppSettingsRequest);

    @PATCH
    Observable<UserAppSettings> patchNotificationSettings(@Url String url, @Body PatchNotificationsSettingsRequest patchNotificationsSettingsRequest);

    @PATCH
    Observable<UserAppSettings> patchTagOffsetSettings(@Url String url, @Body PatchTagOffsetSettingsRequest patchTagOffsetSettingsRequest);

    /**
     * Wrapped in Response so the caller can check the status code and headers as well as the
     * Groups body; fetchThreadWithHeaders, fetchRoles and fetchGroupTagCollections use the same
     * wrapping.
     */
    @GET
    Observable<Response<Groups>> fetchGroups(@Url String url);

    @GET
    Observable<Teams> fetchTeams(@Url String url);

    @POST
    Observable<Group> createGroup(@Url String url, @Body CreateGroupRequest createGroupRequest);

    /**
     * With a Void result Retrofit does not convert the response body, so the caller learns only
     * whether the request succeeded or failed.
     */
    @POST
    Observable<Void> postGroupMember(@Url String url, @Body AddMemberToGroupRequest addMemberToGroupRequest);

    /**
     * deleteEntity, deleteObject, deleteRecord, deleteItem, deleteEntry, deleteResource and
     * deleteTarget all send a bodiless DELETE to the given URL with a Void result, so at this
     * level they are interchangeable; deleteUnspecified differs only by typing its result as
     * Object.
     */
    @DELETE
    Observable<Void> deleteEntity(@Url String url);

    /**
     * fetchThreads, fetchThreadFeed and fetchMediaItems share the Threads result type and differ
     * only in the URL the caller supplies.
     */
    @GET
    Observable<Threads> fetchThreads(@Url String url);

    /**
     * @param url based on the given RequestParam
     * @return Collection Of Thread FeedSummaries
     */
    @GET
    Observable<Threads> fetchThreadFeed(@Url String url);

    @GET
    Observable<RoomResource> fetchRoomResource(@Url String url);

    /**
     * Collection counterpart of fetchRoomResource, parsed into RoomResourceCollection rather than
     * a single RoomResource.
     */
    @GET
    Observable<RoomResourceCollection> fetchRoomResourceCollection(@Url String url);

    /**
     * Room creation and the three room PATCH calls below all return a RoomResource; updateRoom,
     * patchRoomWithPicture and updateRoomPrivacy differ only in the request body they send.
     */
    @POST
    Observable<RoomResource> createRoom(@Url String url, @Body CreateRoomRequest createRoomRequest);

    @PATCH
    Observable<RoomResource> updateRoom(@Url String url, @Body EditRoomRequest editRoomRequest);

    @PATCH
    Observable<RoomResource> patchRoomWithPicture(@Url String url, @Body EditRoomWithPictureRequest editRoomWithPictureRequest);

    @PATCH
    Observable<RoomResource> updateRoomPrivacy(@Url String url, @Body UpdatePrivacyRequest updatePrivacyRequest);

    /**
     * Sends an InviteUrlRequest and returns the InviteUrl model built by the server.
     */
    @POST
    Observable<InviteUrl> postInviteUrl(@Url String url, @Body InviteUrlRequest inviteUrlRequest);

    @GET
    Observable<RoomMembers> fetchRoomMembers(@Url String url);

    /**
     * postThreadPlaylist and postPlaylistUpdate send the same UpdateThreadPlaylistListRequest
     * body; this one parses the reply as a Thread, while postPlaylistUpdate leaves it unconverted.
     */
    @POST
    Observable<Thread> postThreadPlaylist(@Url String url, @Body UpdateThreadPlaylistListRequest updateThreadPlaylistListRequest);

    @GET
    Observable<PlaylistContentItem> fetchPlaylistContentItem(@Url String url);

    @PATCH
    Observable<Thread> patchThread(@Url String url, @Body EditThreadRequest editThreadRequest);

    @POST
    Observable<Void> postPlaylistUpdate(@Url String url, @Body UpdateThreadPlaylistListRequest params);

    /**
     * Copying and posting a revision both return the resulting Thread, so the caller gets the new
     * thread without another fetch.
     */
    @POST
    Observable<Thread> copyThread(@Url String url, @Body CopyThreadRequest params);

    @POST
    Observable<Thread> postThreadRevision(@Url String url, @Body ThreadRevisionParams params);


    /**
     * @param url Url of the Media Item.
     * @return A single Media Item.
     */
    @GET
    Observable<Thread> fetchThread(@Url String url);

    @GET
    Observable<Response<Thread>> fetchThreadWithHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Observable<Comments> fetchComments(@Url String url);

    @GET
    Observable<Comment> fetchComment(@Url String url);

    /**
     * Plain comments and video comment annotations (postVideoComment) are both posted to a comment
     * URL and both return the created Comment.
     */
    @POST
    Observable<Comment> postComment(@Url String url, @Body PostCommentRequest postCommentRequest);

    /**
     * Use this to create a comment annotation
     *
     * @param url                    Url of on Comment Root
     * @param postVideoCommentRequest Params for posting an item.
     * @return The item Posted.
     */
    @POST
    Observable<Comment> postVideoComment(@Url String url, @Body PostVideoCommentRequest postVideoCommentRequest);

    /**
     * The only endpoint with a fixed path: Retrofit resolves the leading-slash path against the
     * host of the base URL and appends the token, so a token of abc gives
     * /v1/notifications?token=abc; a null token leaves the parameter out.
     */
    @GET("/v1/notifications")
    Observable<Notification> fetchNotification(@Query("token") String notificationToken);

    @GET
    Observable<Notifications> fetchNotifications(@Url String url);

    @GET
    Observable<NotificationsSummary> fetchNotificationsSummary(@Url String url);

    /**
     * The PATCH body is a PatchTeamSummary, but the reply is parsed as a NotificationsSummary, the
     * same type fetchNotificationsSummary returns.
     */
    @PATCH
    Observable<NotificationsSummary> patchTeamSummary(@Url String url, @Body PatchTeamSummary patchTeamSummary);

    /**
     * The body is a free-form map that the converter serializes with one member per key, so the
     * keys are not checked at compile time.
     */
    @POST
    Observable<RegisteredNotification> postRegisteredNotification(@Url String url, @Body Map<String, Object> params);

    @DELETE
    Observable<Void> deleteObject(@Url String url);

    @DELETE
    Observable<Void> deleteRecord(@Url String url);

    @GET
    Observable<Threads> fetchMediaItems(@Url String url);

    /**
     * Opens an upload session and returns its Upload model; fetchUploadTracker,
     * fetchChunkUploadLinks, putUploadBody and postUploadTracker are the other upload calls in
     * this interface.
     */
    @POST
    Observable<Upload> createUploadSession(@Url String url, @Body UploadSessionCreatingRequest uploadSessionCreatingRequest);

    @GET
    Observable<UploadTracker> fetchUploadTracker(@Url String url);

    /**
     * skip is a primitive int, so it is always sent, including 0; for example, skip 3 appends
     * skip=3 to the given URL.
     */
    @GET
    Observable<ChunkUploadLinks> fetchChunkUploadLinks(@Url String url, @Query("skip") int skip);

    /*
            Use this url @param url for uploading the video
     */
    @PUT
    Observable<Response<ResponseBody>> putUploadBody(@Url String url, @Body RequestBody requestBody);

    /**
     * Sends an UploadCommitParam and returns an UploadTracker, the same type fetchUploadTracker
     * reads.
     */
    @POST
    Observable<UploadTracker> postUploadTracker(@Url String url, @Body UploadCommitParam uploadCommitParam);

    @DELETE
    Observable<Void> deleteItem(@Url String url);

    /**
     * Posts an AnnotationsRequest and discards the reply body, like the other Void calls.
     */
    @POST
    Observable<Void> postAnnotations(@Url String url, @Body AnnotationsRequest annotationsRequest);

    @GET
    Observable<CanvasAnnotation> fetchCanvasAnnotation(@Url String url);

    @GET
    Observable<OrganizationCollection> fetchOrganizationCollection(@Url String url);

    @GET
    Observable<Response<Roles>> fetchRoles(@Url String url);

    @DELETE
    Observable<Object> deleteUnspecified(@Url String url);

    @DELETE
    Observable<Void> deleteEntry(@Url String url);

    @DELETE
    Observable<Void> deleteResource(@Url String url);

    @DELETE
    Observable<Void> deleteTarget(@Url String url);

    /**
     * Reading, adding and editing annotation replies share the AnnotationRepliesModel type, except
     * this call, which parses an AnnotationReplyResponse.
     */
    @GET
    Observable<AnnotationReplyResponse> fetchAnnotationReplyResponse(@Url String url);

    @GET
    Observable<AnnotationRepliesModel> fetchAnnotationReplies(@Url String url);

    @POST
    Observable<AnnotationRepliesModel> postAnnotationReply(@Url String url, @Body AddReplyRequest addReplyRequest);

    @PATCH
    Observable<AnnotationRepliesModel> patchAnnotationReply(@Url String url, @Body EditReplyRequest editReplyRequest);

    /**
     * Posts viewer data for a thread and returns the resulting UserViewerCollection.
     */
    @POST
    Observable<UserViewerCollection> postThreadViewers(@Url String url, @Body PostThreadViewerRequest postThreadViewerRequest);

    @GET
    Observable<TagSet> fetchTagSet(@Url String url);

    @GET
    Observable<TagSetListModel> fetchTagSetList(@Url String url);

    /**
     * Changes a member's role with a POST and returns the TeamMemberResource from the reply.
     */
    @POST
    Observable<TeamMemberResource> postTeamMemberRole(@Url String url, @Body EditMemberRoleRequest editMemberRoleRequest);

    /**
     * Tag updates return no parsed body, so the caller re-fetches if it needs the new tag state.
     */
    @PATCH
    Observable<Void> patchTagUpdate(@Url String url, @Body UpdateTagRequest updateTagRequest);

    @GET
    Observable<Response<GroupTagCollections>> fetchGroupTagCollections(@Url String url);
}
