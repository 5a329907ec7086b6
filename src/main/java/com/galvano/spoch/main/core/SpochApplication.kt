/*
 * Application entry point: Hilt builds its components and injects the AppManager, and the class
 * also supplies Coil's shared image loader. onCreate first makes sure Firebase exists, then logs
 * and lets Hilt inject. After that it resets the session-check flags and initializes the app
 * manager, and only then publishes the static instance.
 */
package com.galvano.spoch.main.core

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import coil.transition.CrossfadeTransition
import com.galvano.spoch.utils.CrashlyticsLogUtil
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltAndroidApp
class SpochApplication : Hilt_SpochApplication(), ImageLoaderFactory {
    @Inject
    lateinit var appManager: AppManager

    companion object
    {
        private var instance: SpochApplication? = null

        @JvmStatic
        fun getInstance(): SpochApplication {
            // Throws until onCreate has set the instance, and that includes the time while
            // appManager.initialize() runs.
            return instance!!
        }
    }

    override fun newImageLoader(): ImageLoader
    {
        // Decoding runs on the Default dispatcher. Images may use RGB 565 bitmaps, are cached both
        // in memory and on disk, and fade in over 100 ms.
        val builder = ImageLoader.Builder(this)
        builder.allowRgb565(true)
        builder.dispatcher(Dispatchers.Default)
        builder.diskCachePolicy(CachePolicy.ENABLED)
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        builder.transitionFactory(CrossfadeTransition.Factory(100))

        return builder.build()
    }

    override fun onCreate()
    {
        // FirebaseInitProvider starts Firebase before this on a device; a host that starts no
        // providers (Robolectric) gets it here. It returns the existing app when there is one.
        com.google.firebase.FirebaseApp.initializeApp(this)
        CrashlyticsLogUtil.logInfo(
            "SpochApplication", "onCreate"
        )
        // Hilt's generated base class injects appManager during this call, so appManager must not
        // be used any earlier in this method.
        super.onCreate()

        AppSessionChecker.sessionValid = false
        AppSessionChecker.checkInProgress = false

        appManager.initialize()
        instance = this
    }
}
