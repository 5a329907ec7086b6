/*
 * Holds the team, room and thread ids parsed from a thread link. All three start empty with the
 * no-argument constructor, and all three must be non-empty for isValid to pass.
 */
package com.galvano.spoch.models.customs;

import com.google.api.client.repackaged.com.google.common.base.Strings;

public class ThreadUrlParam extends HyperLinkData {
    String teamId;
    String roomId;
    String threadId;

    /**
     * Argument order is team, room, thread; all three are plain strings, so swapped arguments are
     * not caught.
     */
    public ThreadUrlParam(String teamId, String roomId, String threadId) {
        this.teamId = teamId;
        this.roomId = roomId;
        this.threadId = threadId;
    }

    public ThreadUrlParam() {
        this.teamId = "";
        this.roomId = "";
        this.threadId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    @Override
    public boolean isValid() {
        // For example, teamId "t", roomId "r" and threadId "" fail on the last check.
        return !Strings.isNullOrEmpty(teamId) && !Strings.isNullOrEmpty(roomId) && !Strings.isNullOrEmpty(threadId);
    }
}
