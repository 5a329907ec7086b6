/*
 * Keeps one user's session in three places: a UserSessionData value in memory, a StateFlow of User
 * for observers, and a private SharedPreferences file for that user. The public constructor builds
 * from a User, saves every field and adds the user id to the tracker's SESSIONS set. retrieveData
 * walks that set, reads each user's file and uses the private constructor to rebuild sessions
 * without saving again. The setters share one pattern: return when inactive, write and commit the
 * key, then replace _data with a copy holding the new value, so memory follows preferences.
 */
package com.galvano.spoch.main.core

import android.content.Context
import android.content.SharedPreferences
import com.galvano.spoch.models.common.Picture
import com.galvano.spoch.models.members.User
import com.galvano.spoch.utils.MyDateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each user has a preferences file named NAME_PREFIX + userId, and every key is suffixed with
 * userId. For example, user "u1" gets the file "GalvanoSpoch-u1" with the key "teamId-u1".
 */
class UserSession private constructor(val context: Context, val userId: String) {
    val userState = MutableStateFlow<User>(User())
    val userFlow = userState.asStateFlow()
    /**
     * Assigned in init, which runs inside the primary constructor before any secondary constructor
     * body, so saveData can already use it from the User constructor.
     */
    val editor: SharedPreferences.Editor
    /**
     * Both secondary constructors assign this before reading it; reading data any earlier would
     * throw because it is lateinit.
     */
    lateinit var _data: UserSessionData
    val data: UserSessionData get() = _data
    /**
     * Set by callers; once it is true, isActive is false and the set methods and updateUser do
     * nothing.
     */
    var closed: Boolean = false

    private constructor(context: Context, data: UserSessionData) : this(context, data.userId) {
        // Keeps its own copy of the passed data, then rebuilds the User from it for the flow.
        this._data = data.copy()
        val user = User()
        val picture = Picture()
        picture.url = this.data.userImageUrl
        user.id = this.data.userId
        user.name = this.data.userName
        user.maxTeamsAllowed = this.data.userMaxTeamAllowed
        user.ownedTeams = this.data.userOwnedTeams
        user.picture = picture
        this.userState.value = user
    }
    constructor(context: Context, user: User) : this(context, user.id) {
        userState.value = user
        // A missing picture or url is stored as an empty string.
        val userImageUrl = user.picture?.url?:""
        saveData(UserSessionData(
            userId = userId,
            userName = user.name,
            userImageUrl = userImageUrl,
            userMaxTeamAllowed = user.maxTeamsAllowed.toInt(),
            userOwnedTeams = user.ownedTeams.toInt(),
            lastOpenedDate = MyDateFormat.formatIso(Date()),
        ))

        // With an empty id the data is still saved, but the id is not registered, so retrieveData
        // will not list it.
        if (data.userId.isEmpty()) return

        val sessionTracker = UserSessionTracker(context)
        // Locking on the class makes the read, add and write of the shared set one step for every
        // session in this process. The set from prefs is copied before it is changed, and apply
        // writes it asynchronously.
        synchronized(UserSession::class.java) {
            val set = sessionTracker.prefs.getStringSet(KEYS.SESSIONS, emptySet())!!.toMutableSet()
            set.add(data.userId)
            sessionTracker.editor.putStringSet(KEYS.SESSIONS, set)
            sessionTracker.editor.apply()
        }

    }
    fun copyData() : UserSessionData {
        return data.copy()
    }
    /**
     * Returns an empty string when the session is inactive.
     */
    fun getTagSelectionMode(): String {
        if (!isActive()) return ""
        return data.tagSelectionMode
    }
    /**
     * Example: a userId of " " or closed = true gives false.
     */
    fun isActive() : Boolean = data.userId.isNotBlank() && !closed
    fun saveData(data: UserSessionData) {
        // _data is replaced before writing, so this.data below already reads the argument. Keys
        // use the session's userId, not data.userId, so a different data.userId would still be
        // stored inside this user's file.
        this._data = data
        editor.putInt(KEYS.USER_MAX_TEAMS_ALLOWED + userId, data.userMaxTeamAllowed)
        editor.putInt(KEYS.USER_OWNED_TEAMS + userId, data.userOwnedTeams)
        editor.putString(KEYS.USER_ID + userId, data.userId)
        editor.putString(KEYS.TEAM_ID + userId, data.teamId)
        editor.putString(KEYS.USER_NAME + userId, this.data.userName)
        editor.putString(KEYS.USER_IMAGE_URL + userId, data.userImageUrl)
        editor.putString(KEYS.FIREBASE_GCM_TOKEN + userId, data.firebaseGcmToken)
        editor.putString(KEYS.PUSH_NOTIFICATION_INSTALL_ID + userId, data.pushNotificationLastInstallId)
        editor.putString(KEYS.PUSH_NOTIFICATION_INSTALL_ID_DATE + userId, data.pushNotificationLastInstallIdUpdateDate)
        editor.putString(KEYS.TAG_SELECTION_MODE + userId, data.tagSelectionMode)
        editor.putInt(KEYS.TAG_LIST_VIEW_DEFAULT_MODE + userId, data.tagListViewDefaultMode)
        editor.putString(KEYS.LAST_OPEN_DATE + userId, data.lastOpenedDate)
        // commit writes synchronously, so the values are stored when saveData returns.
        editor.commit()
    }
    fun setFirebaseGcmToken(firebaseToken: String){
        if (!isActive()) return
        editor.putString(KEYS.FIREBASE_GCM_TOKEN + userId, firebaseToken)
        editor.commit()
        _data = data.copy(firebaseGcmToken = firebaseToken)
    }
    fun setPushNotificationInstallId(pushNotificationInstallId: String) {
        if (!isActive()) return
        // The install id and the time it was set are written together under one commit.
        val dateString = MyDateFormat.formatIso(Date())
        editor.putString(KEYS.PUSH_NOTIFICATION_INSTALL_ID + userId, pushNotificationInstallId)
        editor.putString(KEYS.PUSH_NOTIFICATION_INSTALL_ID_DATE + userId, dateString)
        editor.commit()
        _data = data.copy(pushNotificationLastInstallId = pushNotificationInstallId, pushNotificationLastInstallIdUpdateDate = dateString)
    }
    fun setTagListDefaultMode(mode: Int) {
        if (!isActive()) return
        editor.putInt(KEYS.TAG_LIST_VIEW_DEFAULT_MODE + userId, mode)
        editor.commit()
        _data = data.copy(tagListViewDefaultMode = mode)
    }
    fun setTagSelectionMode(mode: String) {
        if (!isActive()) return
        editor.putString(KEYS.TAG_SELECTION_MODE + userId, mode)
        editor.commit()
        _data = data.copy(tagSelectionMode = mode)
    }
    fun updateUser(user: User) {
        if (!isActive()) return
        // Rejects a User with another id; an inactive session returns before this check.
        if (user.id != data.userId) throw Exception("user doesn't match this session. provided userid: ${user.id}, sessionUserId: ${data.userId} ")
        val userImageUrl = user.picture?.url ?: ""
        userState.value = user
        // copy keeps teamId, the tokens and the tag modes from the current data and refreshes only
        // the user fields and lastOpenedDate; for example, a rename keeps teamId "t1".
        val newData = data.copy(
            userId = userId,
            userName = user.name,
            userImageUrl = userImageUrl,
            userMaxTeamAllowed = user.maxTeamsAllowed.toInt(),
            userOwnedTeams = user.ownedTeams.toInt(),
            lastOpenedDate = MyDateFormat.formatIso(Date())
        )
        saveData(newData)
    }
    object KEYS {
        /**
         * Each constant is a prefix joined to a user id. The exceptions are NAME_PREFIX, which
         * names the file, and SESSIONS, the key of the user-id set in the tracker's prefs.
         */
        const val NAME_PREFIX = "GalvanoSpoch-"
        const val USER_MAX_TEAMS_ALLOWED = "userMaxTeamAllowed-"
        const val USER_OWNED_TEAMS = "userOwnedTeam-"
        const val USER_ID = "userId-"
        const val TEAM_ID = "teamId-"
        const val USER_NAME = "userName-"
        const val USER_IMAGE_URL = "userImageUrl-"
        const val FIREBASE_GCM_TOKEN = "firebaseGcmToken-"
        const val PUSH_NOTIFICATION_INSTALL_ID = "pushNotificationInstallId-"
        const val PUSH_NOTIFICATION_INSTALL_ID_DATE = "pushNotificationInstallIdDate-"
        const val TAG_SELECTION_MODE = "tagSelectionMode-"
        const val TAG_LIST_VIEW_DEFAULT_MODE = "tagListDefaultMode-"
        const val LAST_OPEN_DATE = "lastOpenedDate-"
        const val SESSIONS = "sessions"
    }

    companion object {
        fun retrieveData(context: Context): List<UserSession> {
            val sessionTracker = UserSessionTracker(context)
            val prefs = sessionTracker.prefs
            val set = prefs.getStringSet(KEYS.SESSIONS, emptySet())!!
            val items = mutableListOf<UserSession>()

            for (item in set) {
                // Empty set entries and users whose file lacks a stored user id are skipped.
                if (item == "") continue
                val sharedPreferences = context.getSharedPreferences(KEYS.NAME_PREFIX + item, Context.MODE_PRIVATE)

                val storedUserId = sharedPreferences.getString(KEYS.USER_ID + item, "")!!
                if (storedUserId == "") continue

                if (item != storedUserId) {
                    // a mismatching stored id is not treated as an error
                }

                // Missing values fall back to 0 or an empty string.
                val userMaxTeamAllowed = sharedPreferences.getInt(KEYS.USER_MAX_TEAMS_ALLOWED + item, 0)
                val userOwnedTeams = sharedPreferences.getInt(KEYS.USER_OWNED_TEAMS + item, 0)
                val teamId = sharedPreferences.getString(KEYS.TEAM_ID + item, "")!!
                val userName = sharedPreferences.getString(KEYS.USER_NAME + item, "")!!
                val userImageUrl = sharedPreferences.getString(KEYS.USER_IMAGE_URL + item, "")!!
                val firebaseGcmToken = sharedPreferences.getString(KEYS.FIREBASE_GCM_TOKEN + item, "")!!
                val pushNotificationInstallId = sharedPreferences.getString(KEYS.PUSH_NOTIFICATION_INSTALL_ID + item, "")!!
                val pushNotificationInstallIdDate = sharedPreferences.getString(KEYS.PUSH_NOTIFICATION_INSTALL_ID_DATE + item, "")!!
                val tagSelectionMode = sharedPreferences.getString(KEYS.TAG_SELECTION_MODE + item, "")!!
                val tagListViewDefaultMode = sharedPreferences.getInt(KEYS.TAG_LIST_VIEW_DEFAULT_MODE + item, 0)
                val lastOpenedDate = sharedPreferences.getString(KEYS.LAST_OPEN_DATE + item, "")!!

                // The set entry, not the stored id, becomes the session's userId.
                val data = UserSessionData(
                    item,
                    userName,
                    userImageUrl,
                    userMaxTeamAllowed,
                    userOwnedTeams,
                    teamId,
                    firebaseGcmToken,
                    pushNotificationInstallId,
                    pushNotificationInstallIdDate,
                    tagSelectionMode,
                    tagListViewDefaultMode,
                    lastOpenedDate,
                )
                // The private constructor neither saves nor touches the SESSIONS set.
                val session = UserSession(context, data)
                items.add(session)
            }

            // Sorts by the lastOpenedDate string and reverses, so the greatest string comes first
            // and sessions with no date, stored as "", come last.
            return items.sortedBy { it.data.lastOpenedDate }.reversed()
        }
    }

    init {
        if (userId.isBlank()) {
            // blank user ids are not rejected
        }
        // One editor is reused for every write this session makes.
        editor = context.getSharedPreferences(KEYS.NAME_PREFIX + userId, Context.MODE_PRIVATE).edit()
    }
}
