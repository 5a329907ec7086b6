/*
 * Enum of analytics event names, grouped by feature area. Each constant holds a lowercase
 * snake_case string returned by both getValue and toString, so using a constant where a String is
 * built yields the event name. Enum.valueOf still matches the constant names, not these strings,
 * so valueOf("player_play") throws IllegalArgumentException while valueOf("PlayerPlay") returns
 * PlayerPlay.
 */
package com.galvano.spoch.main.utils.analyticsLogger;

import java.io.Serializable;

/** @noinspection SpellCheckingInspection*/
public enum AnalyticsEventType implements Serializable {
  /// Player Events
  PlayerSeek("player_seek"),
  PlayerSerialSeek("player_serial_seek"),
  PlayerPlay("player_play"),
  PlayerPause("player_pause"),
  PlayerChangeSpeed("player_change_speed"),
  PlayerChangeQuality("player_change_quality"),
  PlayerAutoPause("player_auto_pause"),

  /// Filter Events
  FilterFramesDrawing("frames_filter_by_drawing"),
  /**
   * The strings reorder the words, so FilterFramesTag is sent as "frames_filter_by_tag" and the
   * logged name does not follow the constant name.
   */
  FilterFramesTag("frames_filter_by_tag"),

  /// Search Events
  Search("search"),

  /**
   * The home switch and notification events all carry a "team_home_" prefix that the constant
   * names lack.
   */
  HomeSwitchRooms("team_home_switch_rooms"),
  HomeSwitchLatest("team_home_switch_latest"),
  HomeSwitchPlaylist("team_home_switch_playlist"),
  HomeOpenNotification("team_home_open_notification"),

  /// Video Events
  VideoThreadPlaybackOpen("video_thread_playback_open"),
  VideoThreadPlaybackClose("video_thread_playback_close"),
  VideoCommentPlaybackOpen("video_comment_playback_open"),
  VideoCommentPlaybackClose("video_comment_playback_close"),
  VideoThreadEditOpen("video_thread_edit_open"),
  VideoThreadEditClose("video_thread_edit_close"),
  VideoCommentEditOpen("video_comment_edit_open"),
  VideoCommentEditClose("video_comment_edit_close"),
  VideoThreadEditRestoreDraft("video_thread_edit_restore_draft"),
  VideoThreadEditDiscardDraft("video_thread_edit_discard_draft"),
  VideoThreadEditSaveFailure("video_thread_edit_save_failure"),
  VideoThreadTagAdded("video_thread_tag_added"),
  VideoThreadTagRemoved("video_thread_tag_removed"),
  VideoThreadUpdated("video_thread_updated"),
  VideoCommentAdded("video_comment_added"),
  TextCommentAdded("text_comment_added"),

  /// Notification Events
  UnknownNotificationPayload("unknown_notification_payload"),

  /// Newsfeed
  NewsfeedOpened("news_feed_opened"),
  /**
   * Newsfeed constants map to "news_feed_" strings, with an underscore the constant names do not
   * show.
   */
  NewsfeedSearch("news_feed_search"),
  NewsfeedFilter("news_feed_filter"),
  NewsfeedClosed("news_feed_closed"),
  NewsfeedItemOpened("news_feed_item_opened"),
  NewsFeedItemShown("news_feed_item_shown"),

  MeetingModeStateChange("meeting_mode_state_change"),

  HsenStateChange("hsen_state_change"),

  InvitationResponded("invitation_responded"),

  /**
   * Every AiSummary constant maps to an "ai_summary_" string, e.g. AiSummaryShowKptList to
   * "ai_summary_show_kpt_list".
   */
  AiSummaryOpened("ai_summary_opened"),
  AiSummarySettingsOpened("ai_summary_settings_opened"),
  AiSummaryShowType("ai_summary_show_type"),
  AiSummaryInfoOpened("ai_summary_info_opened"),
  AiSummarySceneJumpNext("ai_summary_scene_jump_next"),
  AiSummarySceneJumpPrevious("ai_summary_scene_jump_previous"),
  AiSummarySceneNavigate("ai_summary_scene_navigate"),
  AiSummaryShowKptList("ai_summary_show_kpt_list"),
  AiSummaryOpenReplies("ai_summary_open_replies"),
  AiSummaryUpdate("ai_summary_update"),
  AiSummaryExport("ai_summary_export"),
  AiSummaryShowRelatedScenes("ai_summary_show_related_scenes"),
  AiSummaryHideRelatedScenes("ai_summary_hide_related_scenes"),

  ShareVideoByCopyUrl("share_video_by_copy_url"),
  ShareVideoByEmail("share_video_by_email"),

  Unknown("unknown"),
  AppError("app_error");

  /**
   * Set once by the constructor, so each constant keeps its own string for the life of the enum.
   */
  private final String value;
  AnalyticsEventType(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
