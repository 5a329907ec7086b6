/*
 * Saves upload video records as JSON strings in SharedPreferences, with one preferences file per
 * team id and one key per video id. A lazily created singleton hands out the single instance. Both
 * write methods look up the preferences file on the caller's thread, then queue the edit onto a
 * single-thread executor, so edits run one at a time in the order they were submitted.
 */
package com.galvano.spoch.applications.singletons

import android.content.Context
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.utils.upload.UploadVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class UploadSessionManager private constructor() {

    companion object {
        @Volatile
        private var sInstance: UploadSessionManager? = null

        @JvmStatic
        fun getInstance(): UploadSessionManager {
            // Double-checked locking: the unlocked check skips the lock once the instance exists,
            // and the check inside the lock stops two threads that both saw null from each
            // creating one.
            if (sInstance == null) {
                synchronized(UploadSessionManager::class.java) {
                    if (sInstance == null) {
                        sInstance = UploadSessionManager()
                    }
                }
            }
            return sInstance!!
        }
    }

    private val writeScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())


    @Synchronized
    fun saveOrUpdateUploadVideo(video: UploadVideo) {
        val context = SpochApplication.getInstance()
        val sharedPreferences = context.getSharedPreferences(
            video.teamId,
            Context.MODE_PRIVATE
        ) ?: throw NullPointerException("SharedPreference named " + video.teamId + " can not be null !")
        // Writes run on a single background thread, where commit blocks. @Synchronized orders
        // launching them, so writes complete in the order they are launched.
        writeScope.launch {
            val editor = sharedPreferences.edit()
            editor.putString(video.id, video.toJson().toString())
            editor.commit()
        }
    }

    @Synchronized
    fun removeUploadVideo(video: UploadVideo) {
        val context = SpochApplication.getInstance()
        val sharedPreferences = context.getSharedPreferences(
            video.teamId,
            Context.MODE_PRIVATE
        ) ?: throw NullPointerException("SharedPreference named " + video.teamId + " can not be null !")
        // Same queue as the save path, so a removal launched after a save for the same id runs
        // after that save.
        writeScope.launch {
            val editor = sharedPreferences.edit()
            editor.remove(video.id)
            editor.commit()
        }
    }
}
