/*
 * A single callback object whose integer kind picks the mapping it performs in RxJava chains and
 * in view inset handling. The one-argument call filters out loading results, unwraps team member
 * results, turns HTTP 403 errors into empty member collections, builds local video models from
 * files, or copies a list. The two-, three- and four-argument calls combine members, roles,
 * groups, tags, threads and playlist data. They treat a 403 response as empty data and throw on
 * any other HTTP error. The window inset listener applies system insets as padding.
 */
package com.galvano.spoch.networks.services;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.responsehandler.ResponseHelper;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError;
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError;
import com.galvano.spoch.models.adapter.roommember.RoomMemberWithRoleAndGroupInfo;
import com.galvano.spoch.models.adapter.roommember.RoomMembers;
import com.galvano.spoch.models.customs.LocalVideoPathsModel;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.room.RoomAnThreads;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.models.tags.GroupAndMemberTagCollection;
import com.galvano.spoch.models.tags.refactor.GroupTagCollections;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.models.threads.UserPlaylistContentItem;
import com.galvano.spoch.screens.fragment.storageaccessfile.LocalVideosSAFPresenter;
import com.galvano.spoch.screens.fragment.storageaccessfile.adapter.LocalVideoModel;
import com.galvano.spoch.screens.fragment.thread.detail.SwipeRefreshCallback;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment;
import com.galvano.spoch.utils.TeamRolesUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;

public final class ServiceResultMapper implements Func1, Func2, Func3, Func4, OnApplyWindowInsetsListener,
        Consumer, SelectPlaylistFragment.Delegate, SwipeRefreshCallback {
    /**
     * Chooses the branch in call(Object), call(Object, Object) and onApplyWindowInsets; unlisted
     * values fall to each switch's default branch, and the other methods ignore it.
     */
    public final int kind;

    public ServiceResultMapper(LocalVideosSAFPresenter presenter, int kind) {
        this.kind = kind;
    }

    public ServiceResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        // Errors are ignored.
    }

    @Override
    public int getValue() {
        // Returns the same container view id whatever the kind: UserCentralActivity's container.
        return com.galvano.spoch.R.id.container;
    }

    @Override
    public Object call(Object o) {
        switch (kind) {
            case 2:
            case 10:
            case 14:
            case 18:
                // Returns a Boolean for use as a filter: true for Success, Error or any other
                // value that is not Loading.
                return !(o instanceof GalvanoResult.Loading);
            case 3:
            case 7:
            case 11:
            case 15:
                {
                    GalvanoResult result = (GalvanoResult) o;
                    // Anything that is not Success, including Loading or an Error other than an
                    // HTTP 403, ends in an unexpected-error exception.
                    if (!(result instanceof GalvanoResult.Success)) {
                        if (result instanceof GalvanoResult.Error) {
                            GalvanoResultError error = ((GalvanoResult.Error) result).getCause();
                            // A forbidden request yields an empty member collection.
                            if (error instanceof HttpError && ((HttpError) error).getCode() == 403) {
                                return new TeamMemberResourceCollection(new ArrayList<>(), new ArrayList<>());
                            }
                        }
                        throw RetrofitException.unexpectedError(null);
                    }
                    return (TeamMemberResourceCollection) ((GalvanoResult.Success) result).getData();
                }
            case 4:
            case 8:
            case 12:
            case 16:
                {
                    Throwable e = (Throwable) o;
                    // A null throwable and a non-Retrofit throwable both become unexpected errors;
                    // only the latter is passed on to unexpectedError.
                    if (e == null) {
                        throw RetrofitException.unexpectedError(null);
                    }
                    if (!(e instanceof RetrofitException)) {
                        throw RetrofitException.unexpectedError(e);
                    }
                    // Only an HTTP 403 that carries a response recovers. A failure without a
                    // response, or any other status, goes through Exceptions.propagate, which
                    // rethrows RuntimeExceptions and wraps checked ones.
                    if (((RetrofitException) e).response == null
                            || ((RetrofitException) e).response.raw().code() != 403) {
                        throw Exceptions.propagate(e);
                    }
                    // For example, a 403 on the member request yields an empty collection, so the
                    // stream continues with no members instead of failing.
                    return new TeamMemberResourceCollection(new ArrayList<>(), new ArrayList<>());
                }
            case 25:
                {
                    // Builds one LocalVideoModel per path from the file's own metadata. A file
                    // missing the duration, width or height key is left out of the list.
                    List<LocalVideoPathsModel> paths = (List<LocalVideoPathsModel>) o;
                    ArrayList<LocalVideoModel> videos = new ArrayList<>();
                    for (LocalVideoPathsModel model : paths) {
                        LocalVideoModel video = new LocalVideoModel();
                        File file = new File(model.filePath);
                        // The same file URI is stored on the model and used to read the metadata.
                        Uri uri = video.uri = Uri.fromFile(file);
                        video.mediaStoreUri = model.mediaStoreUri;
                        video.lastModified = file.lastModified();
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // An exception other than NumberFormatException, such as setDataSource
                            // rejecting the file, is not caught here and aborts the mapping of the
                            // whole list.
                            retriever.setDataSource(SpochApplication.getInstance(), uri);
                            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            video.duration = Long.parseLong(duration);
                            video.height = Integer.parseInt(height);
                            video.width = Integer.parseInt(width);
                        } catch (NumberFormatException e) {
                            // The finally block still releases the retriever before the loop moves
                            // to the next path.
                            continue;
                        } finally {
                            try {
                                // release declares IOException, which is only printed, so a
                                // cleanup failure neither drops the file nor fails the list.
                                retriever.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        videos.add(video);
                    }
                    return videos;
                }
            default:
                {
                    List list = (List) o;
                    // Makes a shallow copy: a new ArrayList with the same elements, so later
                    // changes to the source list do not alter the result.
                    return new ArrayList<>(list);
                }
        }
    }

    @Override
    public void onSwipeRefresh() {}

    @Override
    public Object call(Object o, Object o1, Object o2) {
        // Arguments arrive as roles response, groups response, then members; the four-argument
        // call uses a different order.
        Response rolesResponse = (Response) o;
        Response groupsResponse = (Response) o1;
        TeamMemberResourceCollection collection = (TeamMemberResourceCollection) o2;
        Roles roles = new Roles(new ArrayList<>(), new ArrayList<>());
        // A 403 keeps the empty Roles placeholder; any other error status is thrown as an HTTP
        // error carrying the request URL.
        if (!ResponseHelper.hasError(rolesResponse)) {
            roles = (Roles) rolesResponse.body();
        } else if (rolesResponse.code() != 403) {
            throw RetrofitException.httpError(rolesResponse.raw().request().url().toString(), rolesResponse, null);
        }
        Groups groups = new Groups(new ArrayList<>(), new ArrayList<>());
        if (!ResponseHelper.hasError(groupsResponse)) {
            groups = (Groups) groupsResponse.body();
        } else if (groupsResponse.code() != 403) {
            throw RetrofitException.httpError(groupsResponse.raw().request().url().toString(), groupsResponse, null);
        }
        // Also runs on the placeholder, so a 403 on roles still produces a RoleMemberGroup, with
        // empty roles.
        TeamRolesUtil.retainKnownRoles(roles.items);
        return new RoleMemberGroup(roles, groups, collection);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        switch (kind) {
            case 20:
            case 22:
            case 24:
                {
                    // Only the top inset of mask 519 is applied; the view keeps its existing left,
                    // right and bottom padding.
                    Insets insets = compat.getInsets(519);
                    view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                    return compat;
                }
            default:
                {
                    Insets insets = compat.getInsets(519);
                    // All four paddings are replaced by the insets rather than added to, so
                    // repeated inset dispatches do not pile up padding, but padding set in the
                    // layout is lost.
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return compat;
                }
        }
    }

    @Override
    public Object call(Object o, Object o1, Object o2, Object o3) {
        // Arguments arrive as members, groups response, room members, roles response; roles and
        // groups are handled as in the three-argument call.
        TeamMemberResourceCollection collection = (TeamMemberResourceCollection) o;
        Response groupsResponse = (Response) o1;
        RoomMembers members = (RoomMembers) o2;
        Response rolesResponse = (Response) o3;
        Roles roles = new Roles(new ArrayList<>(), new ArrayList<>());
        if (!ResponseHelper.hasError(rolesResponse)) {
            roles = (Roles) rolesResponse.body();
        } else if (rolesResponse.code() != 403) {
            throw RetrofitException.httpError(rolesResponse.raw().request().url().toString(), rolesResponse, null);
        }
        Groups groups = new Groups(new ArrayList<>(), new ArrayList<>());
        if (!ResponseHelper.hasError(groupsResponse)) {
            groups = (Groups) groupsResponse.body();
        } else if (groupsResponse.code() != 403) {
            throw RetrofitException.httpError(groupsResponse.raw().request().url().toString(), groupsResponse, null);
        }
        TeamRolesUtil.retainKnownRoles(roles.items);
        RoleMemberGroup group = new RoleMemberGroup(roles, groups, collection);
        RoomMemberWithRoleAndGroupInfo info = new RoomMemberWithRoleAndGroupInfo();
        info.rolesMembersGroups = group;
        info.roomMembers = members;
        return info;
    }

    @Override
    public Object call(Object o, Object o1) {
        switch (kind) {
            case 5:
                {
                    TeamMemberResourceCollection collection = (TeamMemberResourceCollection) o;
                    Response response = (Response) o1;
                    // Any error except a 403 is thrown; a 403 replaces both the tags and the
                    // member items with empty lists, so the members are dropped too.
                    if (ResponseHelper.hasError(response) && response.code() != 403) {
                        throw RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                    }
                    // For example, a 200 response pairs its tag body with the members' items,
                    // while a 403 yields two empty lists.
                    return response.code() != 403
                            ? new GroupAndMemberTagCollection((GroupTagCollections) response.body(),
                            collection.getItems())
                            : new GroupAndMemberTagCollection(new GroupTagCollections(new ArrayList<>()),
                            new ArrayList<>());
                }
            case 6:
                {
                    Threads threads = (Threads) o;
                    RoomResource resource = (RoomResource) o1;
                    // Threads arrive first and the room resource second; they are passed to
                    // RoomAnThreads as resource, then threads.
                    return new RoomAnThreads(resource, threads);
                }
            case 9:
                {
                    TeamMemberResourceCollection collection = (TeamMemberResourceCollection) o;
                    Response response = (Response) o1;
                    Roles roles = new Roles(new ArrayList<>(), new ArrayList<>());
                    if (!ResponseHelper.hasError(response)) {
                        roles = (Roles) response.body();
                    } else if (response.code() != 403) {
                        throw RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                    }
                    TeamRolesUtil.retainKnownRoles(roles.items);
                    // Groups are passed as null here, unlike the three-argument call, which
                    // supplies either a Groups placeholder or the response body.
                    return new RoleMemberGroup(roles, null, collection);
                }
            default:
                {
                    // Any kind other than 5, 6 and 9 lands here and expects the user settings
                    // first, then a playlist item.
                    UserAppSettings settings = (UserAppSettings) o;
                    PlaylistContentItem item = (PlaylistContentItem) o1;
                    return new UserPlaylistContentItem(item, settings);
                }
        }
    }
}
