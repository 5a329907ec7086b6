/*
 * Turns stored notification records into what the notification list shows: an icon resource, a
 * styled message and a plain-text message. createMessageMetaData reads a NotificationRealm
 * according to its type and fills one metadata object with truncated names. It returns null when
 * required parts are missing or the object's own validity check fails. That object then feeds
 * either buildStyledMessage, which hands placeholder items to NotificationSpannableStringBuilder
 * and returns a SpannableString, or getNotificationText, which does literal text replacement and
 * falls back to the record's own message. In both renderers a hidden result picks a "_hidden"
 * string resource and leaves out the actor's name. getNotificationIconResId works on the raw
 * record on its own, and the class holds no fields, so no state is shared between calls.
 */
package com.galvano.spoch.utils.notification;

import static com.galvano.spoch.utils.notificationMessageMetaData.ThreadMessageMetaData.EditType.CREATED;

import android.content.Context;
import android.text.SpannableString;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galvano.spoch.R;
import com.galvano.spoch.models.response.getNotifications.ActivityRealm;
import com.galvano.spoch.models.response.getNotifications.ActorRealm;
import com.galvano.spoch.models.response.getNotifications.Notification;
import com.galvano.spoch.models.response.getNotifications.NotificationActivityDataRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationDataContentType;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;
import com.galvano.spoch.utils.notificationMessageMetaData.AccountStorageLowNoticeMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.AnnotationReplyMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.CommentMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.DrawingAnnotationCreatedMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.LiveTagCreatedMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.LiveTagUpdatedMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.NotificationMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.PlaylistCreatedMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.PlaylistUpdatedMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.ReplySettingsUpdatedMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.RoomTitleUserMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.ThreadMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.UserJoinedTeamMessageMetaData;
import com.galvano.spoch.utils.notificationMessageMetaData.VideoTagCreatedMessageMetaData;

import java.util.stream.Collectors;
import java.util.stream.Stream;


/**
 * Static helpers only. Because no fields exist, the one order that matters is building metadata
 * with createMessageMetaData or createRoomTitleUserMetaData before passing it to either renderer.
 */
public class NotificationHelper {

    /**
     * Full styled variant for the RoomTitleUser family, used when the metadata is not hidden. The
     * fields map onto the template as they stand: roomTitle (filled with the actor name) goes to
     * "$UserName" with marker "!1!", roomId (the thread title) goes to "$ThreadTitle" with "!2!",
     * and userName (the room name) goes to "$RoomName" with "!3!". The list keeps marker order 1,
     * 2, 3.
     */
    public static SpannableString createRoomTitleUserSpannable(@StringRes final int resId, final Context ctx, final RoomTitleUserMessageMetaData meta) {
        return NotificationSpannableStringBuilder.buildStyledString(
                resId,
                ctx,
                Stream.of(
                        new NotificationSpannableStringBuilder.Item(meta.roomTitle, "$UserName", "!1!"),
                        new NotificationSpannableStringBuilder.Item(meta.roomId, "$ThreadTitle", "!2!"),
                        new NotificationSpannableStringBuilder.Item(meta.userName, "$RoomName", "!3!")
                ).collect(Collectors.toList())
        );
    }


    /**
     * Hidden counterpart of createRoomTitleUserSpannable. It passes only the "!2!" and "!3!"
     * items, so nothing from this call fills the "$UserName"/"!1!" slot, and the actor name held
     * in roomTitle is never shown.
     */
    public static SpannableString createRoomTitleSpannable (@StringRes final int resId, final Context ctx, final RoomTitleUserMessageMetaData meta) {
        SpannableString buildStyledString = NotificationSpannableStringBuilder.buildStyledString(
                resId,
                ctx,
                Stream.of(
                        new NotificationSpannableStringBuilder.Item(meta.roomId, "$ThreadTitle", "!2!"),
                        new NotificationSpannableStringBuilder.Item(meta.userName, "$RoomName", "!3!")
                ).collect(Collectors.toList())
        );

        return buildStyledString;
    }

    /**
     * Icon choice mostly follows the notification type alone. Only ThreadCreated and ThreadUpdated
     * also look at the thread content type, which is why it is worked out before the switch.
     */
    @DrawableRes
    public static int getNotificationIconResId(NotificationRealm notif) {
        // Starts as Unknown, so a record with no activity, no activity data or a null content type
        // string falls into the default branch of the inner switches. For example, a ThreadUpdated
        // record without activity gets ic_publish_stroke.
        NotificationDataContentType contentType = NotificationDataContentType.Unknown;
        if (notif.getActivity() != null &&
                notif.getActivity().getData() != null) {
            final String threadContentType = notif.getActivity().getData().getThreadContentType();
            if (threadContentType != null) {
                contentType = NotificationDataContentType.from(threadContentType);
            }
        }

        // Every branch returns or throws, so nothing after this switch runs.
        switch (notif.getType()) {
            // For a created thread, only Playlist gets its own icon; LiveTag and every other
            // content type share the "create" icon.
            case ThreadCreated -> {
                switch (contentType) {
                    case Playlist:
                        return R.drawable.ic_playlist_stroke;
                    default:
                        return R.drawable.ic_share_white_stroke_create;
                }
            }
            // For an updated thread, LiveTag keeps the "create" icon, Playlist gets the playlist
            // icon, and anything else gets the publish icon.
            case ThreadUpdated -> {
                switch (contentType) {
                    case Playlist:
                        return R.drawable.ic_playlist_stroke;

                    case LiveTag:
                        return R.drawable.ic_share_white_stroke_create;

                    default:
                        return R.drawable.ic_publish_stroke;
                }
            }
            case UserJoinedTeam -> {
                return R.drawable.ic_add_friend_stroke;
            }
            case CommentCreated -> {
                return R.drawable.ic_notifications_speach_bubble;
            }
            // These two types share one icon through the multi-label case.
            case AnnotationReplyCreated,
                    ReplySettingsUpdated -> {
                return R.drawable.ic_annotate_stroke;
            }
            case VideoTagCreated -> {
                return R.drawable.ic_publish_stroke;
            }
            case DrawingAnnotationCreated -> {
                return R.drawable.ic_annotate_drawing_stroke;
            }
            // Icons match the ThreadCreated/ThreadUpdated Playlist case, so a playlist looks the
            // same whichever type carries it.
            case PlaylistCreated,
                    PlaylistUpdated -> {
                return R.drawable.ic_playlist_stroke;
            }
            case LiveTagCreated,
                    LiveTagUpdated -> {
                return R.drawable.ic_share_white_stroke_create;
            }
            // Unknown is handled on purpose: it shows an error icon instead of throwing.
            case Unknown -> {
                return R.drawable.ic_error_notification;
            }
            // Reached by any NotificationType constant without a case above; AccountStorageLow has
            // none in this switch. Adding a constant to NotificationType means adding a branch
            // here, or this throws at runtime.
            default -> {
                throw new IllegalStateException("you forgot to handle this notificationType: " + notif.getType().getText());
            }
        }
    }

    /**
     * Builds one metadata object per notification type. It returns null for Unknown, for
     * AccountStorageLow without data, and whenever the needed activity parts are missing or
     * isValid() rejects the result; those paths reach the break and the final return. Any type not
     * listed throws. Names pass through truncateName, so later text holds at most 20 characters
     * per name.
     */
    @Nullable
    public static NotificationMessageMetaData createMessageMetaData(NotificationRealm notif) {
        switch (notif.getType()) {
            // ThreadCreated falls through into ThreadUpdated, so both share one block; the type is
            // checked again inside only to set editType.
            case ThreadCreated:
            case ThreadUpdated:
            {
                ActivityRealm activity = notif.getActivity();
                // Both activity and its data are required; without them the block is skipped and
                // the method returns null.
                if (activity != null && activity.getData() != null) {
                    NotificationActivityDataRealm data = activity.getData();
                    final ThreadMessageMetaData m = new ThreadMessageMetaData();

                    if (notif.getType() == NotificationType.ThreadCreated) {
                        m.editType = ThreadMessageMetaData.EditType.CREATED;
                    } else {
                        m.editType = ThreadMessageMetaData.EditType.UPDATED;
                    }
                    m.contentType = NotificationDataContentType.from(data.getThreadContentType());
                    // Field names are filled as they stand: threadId receives the thread title,
                    // roomId the actor's name and threadTitle the room name. The renderers read
                    // them back with the same mapping.
                    m.threadId = truncateName(data.getThreadTitle());
                    if (activity.getActor() != null) {
                        // visibility is assigned only when an actor exists. Without an actor it
                        // keeps whatever ThreadMessageMetaData starts with, and isHidden() then
                        // answers from that value.
                        m.roomId = truncateName(activity.getActor().getName());
                        m.visibility = notif.getUserType();
                    }
                    // A null room name leaves threadTitle unset rather than passing null through
                    // truncateName.
                    if (notif.getRoomName() != null) {
                        m.threadTitle = truncateName(notif.getRoomName());
                    }
                    // An invalid object is dropped here, so callers get null instead of partly
                    // filled metadata.
                    if (m.isValid()) {
                        return m;
                    }
                }
            }
            // Each break in this switch leads to the shared return null at the end.
            break;
            case UserJoinedTeam: {
                ActivityRealm activity = notif.getActivity();
                // Requires activity data even though only the actor is read; a record with an
                // actor but no data yields null.
                if (activity != null && activity.getData() != null) {
                    ActorRealm data = activity.getActor();
                    if (data != null) {
                        final UserJoinedTeamMessageMetaData m = new UserJoinedTeamMessageMetaData();
                        m.userName = truncateName(data.getName());
                        m.visibility = notif.getUserType();
                        if (m.isValid()) {
                            return m;
                        }
                    }
                }
            }
            break;
            // Unlike the other cases, the object is created before any null check, and the room
            // name and comment preview are set even when there is no activity. Whether such a
            // partial object is kept is left to isValid().
            case CommentCreated: {
                ActivityRealm activity = notif.getActivity();
                final CommentMessageMetaData m = new CommentMessageMetaData();
                m.canvasId = truncateName(notif.getRoomName());
                // The comment preview is stored without truncation; getNotificationText appends it
                // in full after the message.
                m.roomId = notif.getCommentPreview();
                if (activity != null && activity.getData() != null) {
                    m.threadId = truncateName(activity.getData().getThreadTitle());
                    if (activity.getActor() != null) {
                        m.commentId = truncateName(activity.getActor().getName());
                        m.visibility = notif.getUserType();
                    }
                }
                if (m.isValid()) {
                    return m;
                }
            }
            break;
            // Mapping for an annotation reply: roomId is the thread title, annotationId the room
            // name, canvasId the record's canvas id and threadId the actor name. visibility is set
            // only alongside the actor.
            case AnnotationReplyCreated: {
                ActivityRealm activity = notif.getActivity();
                if (activity != null && activity.getData() != null) {
                    NotificationActivityDataRealm data = activity.getData();
                    final AnnotationReplyMessageMetaData m = new AnnotationReplyMessageMetaData();
                    m.roomId = truncateName(data.getThreadTitle());
                    m.annotationId = truncateName(notif.getRoomName());
                    if (notif.getData() != null) {
                        // canvasId is copied as is, not truncated, because it is not a display
                        // name used in the templates.
                        m.canvasId = notif.getData().getCanvasId();
                    }
                    if (activity.getActor() != null) {
                        m.threadId = truncateName(activity.getActor().getName());
                        m.visibility = notif.getUserType();
                    }
                    if (m.isValid()) {
                        return m;
                    }
                }
            }
            break;
            // Each RoomTitleUser-based type first builds the shared metadata with
            // createRoomTitleUserMetaData; only a non-null (valid) result is wrapped in the
            // type-specific class, otherwise this falls to break and null.
            case VideoTagCreated: {
                final RoomTitleUserMessageMetaData meta = createRoomTitleUserMetaData(notif);
                if (meta != null) {
                    return new VideoTagCreatedMessageMetaData(meta);
                }
            }
            break;
            case DrawingAnnotationCreated: {
                final RoomTitleUserMessageMetaData meta = createRoomTitleUserMetaData(notif);
                if (meta != null) {
                    return new DrawingAnnotationCreatedMessageMetaData(meta);
                }
            }
            break;
            // Same pattern as VideoTagCreated; only the wrapping class differs, and that class is
            // what the renderers' instanceof chains test.
            case PlaylistCreated: {
                final RoomTitleUserMessageMetaData meta = createRoomTitleUserMetaData(notif);
                if (meta != null) {
                    return new PlaylistCreatedMessageMetaData(meta);
                }
            }
            break;
            case PlaylistUpdated: {
                final RoomTitleUserMessageMetaData meta = createRoomTitleUserMetaData(notif);
                if (meta != null) {
                    return new PlaylistUpdatedMessageMetaData(meta);
                }
            }
            break;
            case LiveTagCreated: {
                final RoomTitleUserMessageMetaData meta = createRoomTitleUserMetaData(notif);
                if (meta != null) {
                    return new LiveTagCreatedMessageMetaData(meta);
                }
            }
            break;
            case LiveTagUpdated: {
                final RoomTitleUserMessageMetaData meta = createRoomTitleUserMetaData(notif);
                if (meta != null) {
                    return new LiveTagUpdatedMessageMetaData(meta);
                }
            }
            break;
            // Mirrors AnnotationReplyCreated field for field, with replyId taking the truncated
            // room name.
            case ReplySettingsUpdated: {
                ActivityRealm activity = notif.getActivity();
                if (activity != null && activity.getData() != null) {
                    NotificationActivityDataRealm data = activity.getData();
                    final ReplySettingsUpdatedMessageMetaData m = new ReplySettingsUpdatedMessageMetaData();
                    m.roomId = truncateName(data.getThreadTitle());
                    m.replyId = truncateName(notif.getRoomName());
                    if (notif.getData() != null) {
                        m.canvasId = notif.getData().getCanvasId();
                    }
                    if (activity.getActor() != null) {
                        m.threadId = truncateName(activity.getActor().getName());
                        m.visibility = notif.getUserType();
                    }
                    if (m.isValid()) {
                        return m;
                    }
                }
            }
            break;
            // No isValid() check here: any record with data yields metadata, and validity is only
            // tested later in getNotificationText.
            case AccountStorageLow: {
                if (notif.getData() == null) {
                    return null;
                }
                // The remaining time is passed on unchanged; the split into hours and minutes
                // happens when the text is built.
                return new AccountStorageLowNoticeMetaData(notif.getData().getRemainingSeconds());
            }
            // Unknown yields null without reaching the throw in the default branch.
            case Unknown:
                break;
            default:
                // Any type without a case above fails loudly, so a new NotificationType needs a
                // branch in this switch as well as in getNotificationIconResId.
                throw new IllegalStateException("you forgot to handle this notificationType: " + notif.getType().getText());
        }
        return null;
    }

    /**
     * Renders metadata into a SpannableString by testing its concrete class in order. A null
     * argument matches no instanceof test and reaches the final throw. Unlike getNotificationText,
     * it does not check isValid() first, so callers should pass what createMessageMetaData
     * returned. Every branch picks a string resource by isHidden() and then passes
     * marker/placeholder items to NotificationSpannableStringBuilder.
     */
    public static SpannableString buildStyledMessage(@NonNull final Context ctx, final NotificationMessageMetaData data) {
        if (data instanceof ThreadMessageMetaData) {
            final ThreadMessageMetaData m = (ThreadMessageMetaData) data;

            // The resource is chosen by three things in turn: hidden or not, then content type,
            // then editType. Example: hidden, Playlist, UPDATED gives
            // notification_playlist_updated_hidden; visible, LiveTag, CREATED gives
            // notification_live_tag_created.
            int resId;
            if (m.isHidden()) {
                switch (m.contentType) {
                    case Playlist:
                        resId = m.editType == CREATED ? R.string.notification_playlist_created_hidden : R.string.notification_playlist_updated_hidden;
                        break;
                    case LiveTag:
                        resId = m.editType == CREATED ? R.string.notification_live_tag_created_hidden : R.string.notification_live_tag_updated_hidden;
                        break;
                    default:
                        resId = m.editType == CREATED ? R.string.notification_thread_created_hidden : R.string.notification_thread_updated_hidden;
                        break;

                }
            } else {
                switch (m.contentType) {
                    case Playlist:
                        resId = m.editType == CREATED ? R.string.notification_playlist_created : R.string.notification_playlist_updated;
                        break;
                    case LiveTag:
                        resId = m.editType == CREATED ? R.string.notification_live_tag_created : R.string.notification_live_tag_updated;
                        break;
                    default:
                        resId = m.editType == CREATED ? R.string.notification_thread_created : R.string.notification_thread_updated;
                        break;
                }
            }

            // The hidden form passes only the thread title and room name items, so the actor name
            // held in roomId is not shown.
            if (m.isHidden()) {
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.threadId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.threadTitle, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            } else {
                // Visible form: roomId, which holds the actor name, fills the "$UserName" slot.
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.roomId, "$UserName", "!1!"),
                                new NotificationSpannableStringBuilder.Item(m.threadId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.threadTitle, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            }
        } else if (data instanceof UserJoinedTeamMessageMetaData) {
            final UserJoinedTeamMessageMetaData m = (UserJoinedTeamMessageMetaData) data;
            // isHidden() is not consulted for this type here, so one resource and the user-name
            // item are used in every case.
            return NotificationSpannableStringBuilder.buildStyledString(
                    R.string.notification_joined_team,
                    ctx,
                    Stream.of(
                            new NotificationSpannableStringBuilder.Item(m.userName, "$UserName", "!1!")
                    ).collect(Collectors.toList())
            );
        } else if (data instanceof CommentMessageMetaData) {
            final CommentMessageMetaData m = (CommentMessageMetaData) data;
            // The comment preview stored in roomId is not used in the styled message; only the
            // plain-text path appends it.
            final int resId = m.isHidden() ? R.string.notification_comment_on_hidden : R.string.notification_comment_on;

            if (m.isHidden()) {
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.threadId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.canvasId, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            } else {
                // commentId holds the actor name and canvasId the room name, following how
                // createMessageMetaData filled them.
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.commentId, "$UserName", "!1!"),
                                new NotificationSpannableStringBuilder.Item(m.threadId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.canvasId, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            }
        } else if (data instanceof AnnotationReplyMessageMetaData) {
            final AnnotationReplyMessageMetaData m = (AnnotationReplyMessageMetaData) data;
            // Same shape as the comment branch, but with annotation resources and the
            // AnnotationReply field mapping.
            final int resId = m.isHidden() ? R.string.notification_comment_on_annotation_hidden : R.string.notification_comment_on_annotation;

            if (m.isHidden()) {
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.roomId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.annotationId, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            } else {
                // threadId carries the actor name, roomId the thread title and annotationId the
                // room name.
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.threadId, "$UserName", "!1!"),
                                new NotificationSpannableStringBuilder.Item(m.roomId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.annotationId, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            }
        } else if (data instanceof VideoTagCreatedMessageMetaData) {
            final VideoTagCreatedMessageMetaData m = (VideoTagCreatedMessageMetaData) data;
            // This and the RoomTitleUser-family branches below share one pattern: hidden goes to
            // createRoomTitleSpannable without the actor, visible goes to
            // createRoomTitleUserSpannable with it.
            final int resId = m.isHidden() ? R.string.notification_video_tag_created_hidden : R.string.notification_video_tag_created;

            if (m.isHidden()) {
                return createRoomTitleSpannable(resId, ctx, m);
            } else {
                return createRoomTitleUserSpannable(resId, ctx, m);
            }
        } else if (data instanceof DrawingAnnotationCreatedMessageMetaData) {
            final DrawingAnnotationCreatedMessageMetaData m = (DrawingAnnotationCreatedMessageMetaData) data;
            final int resId = m.isHidden() ? R.string.notification_drawing_annotation_created_hidden : R.string.notification_drawing_annotation_created;

            if (m.isHidden()) {
                return createRoomTitleSpannable(resId, ctx, m);
            } else {
                return createRoomTitleUserSpannable(resId, ctx, m);
            }
        } else if (data instanceof ReplySettingsUpdatedMessageMetaData) {
            final ReplySettingsUpdatedMessageMetaData m = (ReplySettingsUpdatedMessageMetaData) data;
            // Laid out like the annotation-reply branch, with replyId in the room-name slot.
            final int resId = m.isHidden() ? R.string.notification_reply_settings_updated_hidden : R.string.notification_reply_settings_updated;

            if (m.isHidden()) {
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.roomId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.replyId, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            } else {
                // threadId (actor), roomId (thread title) and replyId (room name) fill slots 1, 2
                // and 3.
                return NotificationSpannableStringBuilder.buildStyledString(
                        resId,
                        ctx,
                        Stream.of(
                                new NotificationSpannableStringBuilder.Item(m.threadId, "$UserName", "!1!"),
                                new NotificationSpannableStringBuilder.Item(m.roomId, "$ThreadTitle", "!2!"),
                                new NotificationSpannableStringBuilder.Item(m.replyId, "$RoomName", "!3!")
                        ).collect(Collectors.toList())
                );
            }
        } else if (data instanceof PlaylistCreatedMessageMetaData) {
            final PlaylistCreatedMessageMetaData m = (PlaylistCreatedMessageMetaData) data;
            // Same resources as the Playlist content type of ThreadMessageMetaData, so both
            // sources of a playlist notice read alike.
            final int resId = m.isHidden() ? R.string.notification_playlist_created_hidden : R.string.notification_playlist_created;

            if (m.isHidden()) {
                return createRoomTitleSpannable(resId, ctx, m);
            } else {
                return createRoomTitleUserSpannable(resId, ctx, m);
            }
        } else if (data instanceof PlaylistUpdatedMessageMetaData) {
            final PlaylistUpdatedMessageMetaData m = (PlaylistUpdatedMessageMetaData) data;
            final int resId = m.isHidden() ? R.string.notification_playlist_updated_hidden : R.string.notification_playlist_updated;

            if (m.isHidden()) {
                return createRoomTitleSpannable(resId, ctx, m);
            } else {
                return createRoomTitleUserSpannable(resId, ctx, m);
            }
        } else if (data instanceof LiveTagCreatedMessageMetaData) {
            final LiveTagCreatedMessageMetaData m = (LiveTagCreatedMessageMetaData) data;
            // Likewise shares the LiveTag resources used by ThreadMessageMetaData.
            final int resId = m.isHidden() ? R.string.notification_live_tag_created_hidden : R.string.notification_live_tag_created;

            if (m.isHidden()) {
                return createRoomTitleSpannable(resId, ctx, m);
            } else {
                return createRoomTitleUserSpannable(resId, ctx, m);
            }
        } else if (data instanceof LiveTagUpdatedMessageMetaData) {
            final LiveTagUpdatedMessageMetaData m = (LiveTagUpdatedMessageMetaData) data;
            final int resId = m.isHidden() ? R.string.notification_live_tag_updated_hidden : R.string.notification_live_tag_updated;

            if (m.isHidden()) {
                return createRoomTitleSpannable(resId, ctx, m);
            } else {
                return createRoomTitleUserSpannable(resId, ctx, m);
            }
        }

        // Each RoomTitleUser subtype is tested by its own class. A plain
        // RoomTitleUserMessageMetaData, or an AccountStorageLowNoticeMetaData, matches none of the
        // tests and ends here with an exception.
        throw new IllegalStateException("this type of data is not implemented yet");
    }

    /**
     * Plain-text counterpart of buildStyledMessage, for places that take a String. Visible notices
     * use the "_item" resource variants, while hidden ones reuse the same "_hidden" resources as
     * the styled path. Substitution is literal String.replace, which changes every occurrence and
     * throws NullPointerException for a null replacement, so the fields each branch substitutes
     * must be set. Valid metadata normally guarantees that.
     */
    public static String getNotificationText(@NonNull final Notification notification, final Context ctx, final NotificationMessageMetaData data) {

        // Null or invalid metadata never reaches the instanceof chain; the text from the
        // notification itself is shown instead. That also covers the null results of
        // createMessageMetaData.
        if (data == null || !data.isValid()) {
            return notification.getNotificationMessage();
        }

        if (data instanceof ThreadMessageMetaData) {
            final ThreadMessageMetaData m = (ThreadMessageMetaData) data;

            int resId;

            if (m.isHidden()) {
                switch (m.contentType) {
                    case Playlist:
                        resId = m.editType == CREATED ? R.string.notification_playlist_created_hidden : R.string.notification_playlist_updated_hidden;
                        break;
                    case LiveTag:
                        resId = m.editType == CREATED ? R.string.notification_live_tag_created_hidden : R.string.notification_live_tag_updated_hidden;
                        break;
                    default:
                        resId = m.editType == CREATED ? R.string.notification_thread_created_hidden : R.string.notification_thread_updated_hidden;
                        break;
                }
            } else {
                // Only the visible case switches to "_item" resources; the hidden resources match
                // those picked in buildStyledMessage.
                switch (m.contentType) {
                    case Playlist:
                        resId = m.editType == CREATED ? R.string.notification_playlist_created_item : R.string.notification_playlist_updated_item;
                        break;
                    case LiveTag:
                        resId = m.editType == CREATED ? R.string.notification_live_tag_created_item : R.string.notification_live_tag_updated_item;
                        break;
                    default:
                        resId = m.editType == CREATED ? R.string.notification_thread_created_item : R.string.notification_thread_updated_item;
                        break;

                }
            }

            // The resource text still holds its markers and placeholders; they are removed only by
            // the replacements below.
            String message = ctx.getString(resId);

            // In hidden resources the marker sits directly before the placeholder, so the combined
            // token, e.g. "!2!$ThreadTitle", is swapped out whole and no marker text is left over.
            if (m.isHidden()) {
                return message
                        .replace("!2!$ThreadTitle", m.threadId)
                        .replace("!3!$RoomName", m.threadTitle);
            } else {
                // The "_item" resources are matched on the bare placeholders, and no actor name is
                // substituted in this path.
                return message
                        .replace("$ThreadTitle", m.threadId)
                        .replace("$RoomName", m.threadTitle);
            }

        } else if (data instanceof UserJoinedTeamMessageMetaData) {
            final UserJoinedTeamMessageMetaData m = (UserJoinedTeamMessageMetaData) data;

            // The message is returned exactly as resolved; no names are substituted for either
            // variant.
            int resId = m.isHidden() ? R.string.notification_joined_team_item_hidden : R.string.notification_joined_team_item;

            String message = ctx.getString(resId);

            return message;


        } else if (data instanceof CommentMessageMetaData) {
            final CommentMessageMetaData m = (CommentMessageMetaData) data;

            int resId = m.isHidden() ? R.string.notification_comment_on_hidden : R.string.notification_comment_on_item;

            String message = ctx.getString(resId);

            // Hidden comments show only the thread and room names; the comment text itself is left
            // out.
            if (m.isHidden()) {
                return message
                        .replace("!2!$ThreadTitle", m.threadId)
                        .replace("!3!$RoomName", m.canvasId);
            } else {
                // The preview is added on a new line in double quotes, e.g. a template result
                // followed by \n"Nice shot". String concatenation turns a null preview into the
                // text null.
                return message
                        .replace("$ThreadTitle", m.threadId)
                        .replace("$RoomName", m.canvasId) + "\n\"" + m.roomId + "\"";
            }

        } else if (data instanceof AnnotationReplyMessageMetaData) {
            final AnnotationReplyMessageMetaData m = (AnnotationReplyMessageMetaData) data;

            // Uses the annotation resources but the same replacement scheme as comments, with
            // roomId as thread title and annotationId as room name.
            int resId = m.isHidden() ? R.string.notification_comment_on_annotation_hidden : R.string.notification_comment_on_annotation_item;

            String message = ctx.getString(resId);

            if (m.isHidden()) {
                return message
                        .replace("!2!$ThreadTitle", m.roomId)
                        .replace("!3!$RoomName", m.annotationId);
            } else {
                return message
                        .replace("$ThreadTitle", m.roomId)
                        .replace("$RoomName", m.annotationId);
            }

        } else if (data instanceof VideoTagCreatedMessageMetaData) {
            final VideoTagCreatedMessageMetaData m = (VideoTagCreatedMessageMetaData) data;
            // The RoomTitleUser-family branches from here on follow one pattern: hidden goes to
            // formatMessageWithMarkers, visible goes to formatMessage with the "_item" resource.
            final int resId = m.isHidden() ? R.string.notification_video_tag_created_hidden : R.string.notification_video_tag_created_item;

            if (m.isHidden()) {
                return formatMessageWithMarkers(resId, ctx, m);
            } else {
                return formatMessage(resId, ctx, m);
            }
        } else if (data instanceof DrawingAnnotationCreatedMessageMetaData) {
            final DrawingAnnotationCreatedMessageMetaData m = (DrawingAnnotationCreatedMessageMetaData) data;
            final int resId = m.isHidden() ? R.string.notification_drawing_annotation_created_hidden : R.string.notification_drawing_annotation_created_item;

            if (m.isHidden()) {
                return formatMessageWithMarkers(resId, ctx, m);
            } else {
                return formatMessage(resId, ctx, m);
            }
        } else if (data instanceof ReplySettingsUpdatedMessageMetaData) {
            final ReplySettingsUpdatedMessageMetaData m = (ReplySettingsUpdatedMessageMetaData) data;

            // Same replacement scheme as the annotation reply, with replyId in the room-name slot.
            int resId = m.isHidden() ? R.string.notification_reply_settings_updated_hidden : R.string.notification_reply_settings_updated_item;

            String message = ctx.getString(resId);

            if (m.isHidden()) {
                return message
                        .replace("!2!$ThreadTitle", m.roomId)
                        .replace("!3!$RoomName", m.replyId);
            } else {
                return message
                        .replace("$ThreadTitle", m.roomId)
                        .replace("$RoomName", m.replyId);
            }

        } else if (data instanceof PlaylistCreatedMessageMetaData) {
            // As in buildStyledMessage, the resource names line up with the Playlist content type
            // of ThreadMessageMetaData.
            final PlaylistCreatedMessageMetaData m = (PlaylistCreatedMessageMetaData) data;

            int resId = m.isHidden() ? R.string.notification_playlist_created_hidden : R.string.notification_playlist_created_item;

            if (m.isHidden()) {
                return formatMessageWithMarkers(resId, ctx, m);
            } else {
                return formatMessage(resId, ctx, m);
            }
        } else if (data instanceof PlaylistUpdatedMessageMetaData) {
            final PlaylistUpdatedMessageMetaData m = (PlaylistUpdatedMessageMetaData) data;

            int resId = m.isHidden() ? R.string.notification_playlist_updated_hidden : R.string.notification_playlist_updated_item;

            if (m.isHidden()) {
                return formatMessageWithMarkers(resId, ctx, m);
            } else {
                return formatMessage(resId, ctx, m);
            }
        } else if (data instanceof LiveTagCreatedMessageMetaData) {
            final LiveTagCreatedMessageMetaData m = (LiveTagCreatedMessageMetaData) data;

            int resId = m.isHidden() ? R.string.notification_live_tag_created_hidden : R.string.notification_live_tag_created_item;

            if (m.isHidden()) {
                return formatMessageWithMarkers(resId, ctx, m);
            } else {
                return formatMessage(resId, ctx, m);
            }
        } else if (data instanceof LiveTagUpdatedMessageMetaData) {
            final LiveTagUpdatedMessageMetaData m = (LiveTagUpdatedMessageMetaData) data;

            int resId = m.isHidden() ? R.string.notification_live_tag_updated_hidden : R.string.notification_live_tag_updated_item;

            if (m.isHidden()) {
                return formatMessageWithMarkers(resId, ctx, m);
            } else {
                return formatMessage(resId, ctx, m);
            }
        } else if (data instanceof AccountStorageLowNoticeMetaData) {
            // AccountStorageLow is the only type whose validity is first checked in this method
            // rather than in createMessageMetaData.
            final AccountStorageLowNoticeMetaData m = (AccountStorageLowNoticeMetaData) data;

            if (m.isValid()) {
                // remaining time split into hours and the minutes left within the hour
                long totalMinutes = m.remainingSeconds / 60L;
                // The two numbers fill the resource's format arguments. Example: 7530 seconds
                // gives 125 whole minutes (the 30 leftover seconds are dropped by integer
                // division), shown as 2 hours and 5 minutes.
                return ctx.getString(R.string.notification_account_low_storage, totalMinutes / 60L, totalMinutes % 60L);
            } else {
                return "";
            }
        }

        // Reached only by a non-null, valid metadata class with no branch above, such as a plain
        // RoomTitleUserMessageMetaData.
        throw new IllegalStateException("this type of data is not implemented yet");
    }

    /**
     * Visible plain-text fill for the RoomTitleUser family: roomId (the thread title) replaces
     * "$ThreadTitle" and userName (the room name) replaces "$RoomName". roomTitle, the actor name,
     * is not used.
     */
    public static String formatMessage(final int resId, final Context ctx, final RoomTitleUserMessageMetaData m) {
        String message = ctx.getString(resId);
        return message
                .replace("$ThreadTitle", m.roomId)
                .replace("$RoomName", m.userName);
    }

    /**
     * Hidden fill: only tokens with the marker in front are replaced, so a bare "$ThreadTitle"
     * without "!2!" stays as it is in the result.
     */
    public static String formatMessageWithMarkers(final int resId, final Context ctx, final RoomTitleUserMessageMetaData m) {
        String message = ctx.getString(resId);
        return message
                .replace("!2!$ThreadTitle", m.roomId)
                .replace("!3!$RoomName", m.userName);
    }

    /**
     * Shared builder for VideoTag, DrawingAnnotation, Playlist and LiveTag notices. The room name
     * is read from the record itself, so it is set even without activity; the thread title needs
     * activity data, and the actor name and visibility need an actor as well. Returns null when
     * isValid() rejects the result, which is why every caller checks for null before wrapping.
     */
    @Nullable
    public static RoomTitleUserMessageMetaData createRoomTitleUserMetaData(final NotificationRealm notif) {
        final ActivityRealm activity = notif.getActivity();
        // Starting from three nulls means any part the record lacks stays null, and isValid() can
        // then see that it is missing.
        final RoomTitleUserMessageMetaData m = new RoomTitleUserMessageMetaData(null, null, null);
        m.userName = truncateName(notif.getRoomName());
        if (activity != null && activity.getData() != null) {
            m.roomId = truncateName(activity.getData().getThreadTitle());
            if (activity.getActor() != null) {
                m.roomTitle = truncateName(activity.getActor().getName());
                m.visibility = notif.getUserType();
            }
        }
        if (m.isValid()) {
            return m;
        }

        return null;
    }

    // Names longer than 20 characters are cut to 17 characters followed by "..."
    public static String truncateName(String name) {
        // Null passes through unchanged, and a name of exactly 20 characters is kept. Example: a
        // 21-character name keeps its first 17 characters plus "...", 20 characters in all.
        if (name != null && name.length() > 20) {
            return name.substring(0, 17).concat("...");
        }
        return name;
    }
}
