/*
 * Caches users and teams by id in two maps, each value wrapped in a small holder object.
 * fetchTeamName answers from the team cache when it can; otherwise it starts a request through
 * UserTeamRepository and returns an empty string at once, and TagInfoTeamCacheSubscriber later
 * stores the team with putTeam and notifies the handler. TagInfoUserCacheHandler fills the user
 * cache the same way through putUser.
 */
package com.galvano.spoch.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.models.members.User;

import java.util.HashMap;

public class TagInfoProvider {
    public final HashMap<String, UserInfo> userInfos = new HashMap<>();
    public final HashMap<String, TeamInfo> teamInfos = new HashMap<>();

    @Nullable
    public final String fetchTeamName(UserTeamRepository userTeamRepository, @NonNull String teamId, NetworkResultHandler<Void, TeamResource, RetrofitException> handler) {
        var savedTeamInfo = this.getTeam(teamId);
        // A team cached as null looks absent here, so every call for that id starts a new request.
        if (savedTeamInfo != null) {
            return savedTeamInfo.getName();
        }

        ReactiveInteropUtil.toV1Single(userTeamRepository.getUserTeam(new GetUserTeamRequest(teamId)))
                .subscribe(new TagInfoTeamCacheSubscriber(this, teamId, handler));

        // The empty string means the name is not known yet; the team arrives later through the
        // handler or a later call.
        return "";
    }

    public final void putTeam(String teamId, TeamResource team) {
        var teamInfos = this.teamInfos;
        var teamInfo = teamInfos.get(teamId);
        // An existing holder is updated in place rather than replaced.
        if (teamInfo != null) {
            teamInfo.team = team;
        } else {
            var newTeamInfo = new TeamInfo();
            newTeamInfo.team = team;

            if (teamInfos.containsKey(teamId)) {
                teamInfos.put(teamId, newTeamInfo);
            } else {
                teamInfos.put(teamId, newTeamInfo);
            }
        }
    }

    public final void putUser(String userId, User user) {
        var userInfos = this.userInfos;
        var userInfo = userInfos.get(userId);
        if (userInfo != null) {
            userInfo.user = user;
        } else {
            var newUserInfo = new UserInfo();
            newUserInfo.user = user;

            if (userInfos.containsKey(userId)) {
                userInfos.put(userId, newUserInfo);
            } else {
                userInfos.put(userId, newUserInfo);
            }
        }
    }

    @Nullable
    public final TeamResource getTeam(String teamId) {
        var teamInfo = this.teamInfos.get(teamId);
        // Null both when the id was never stored and when it was stored with a null team.
        return teamInfo != null ? teamInfo.team : null;
    }

    @Nullable
    public final User getUser(String userId) {
        var userInfo = this.userInfos.get(userId);
        return userInfo != null ? userInfo.user : null;
    }

    /**
     * Inner, not static, so each holder is tied to its TagInfoProvider.
     */
    public class UserInfo {
        public User user;
    }

    public class TeamInfo {
        public TeamResource team;
    }
}
