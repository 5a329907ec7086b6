/*
 * Opens a URL in an external browser activity. openUrlInBrowser builds a browsable VIEW intent,
 * asks findBrowserPackage for a package that can handle it, and pins the intent to that package
 * before starting it. When no package is found, or any step throws, it runs a PlaylistTaskRunnable
 * of kind 2 with the no-browser fallback string on the UI thread.
 */
package com.galvano.spoch.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.thread.playlist.list.PlaylistTaskRunnable

class URLUtils {

	companion object {

		@JvmStatic
		fun openUrlInBrowser(activity: FragmentActivity, url: String) {
			CrashlyticsLogUtil.logDebug("openUrlInBrowser: Trying to open url intent: $url")
			CrashlyticsLogUtil.logDebug("Trying to fallback to standard browser")
			val toastText = activity.getString(R.string.no_browser_fallback_toast)
			try {
				val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
				intent.addCategory(Intent.CATEGORY_BROWSABLE)
				val resolvedActivityName = findBrowserPackage(activity, intent)
				if (resolvedActivityName != null) {
					CrashlyticsLogUtil.logDebug("resolved Activity name for intent (B): $resolvedActivityName")
					// Setting the package sends the intent straight to that app rather than
					// letting the system choose a handler.
					intent.setPackage(resolvedActivityName)
					activity.startActivity(intent)
				} else {
					val toastRunnable =
						PlaylistTaskRunnable(2, activity, toastText)
					activity.runOnUiThread(toastRunnable)
				}
				return
			} catch (t: Throwable) {
			}
			val toastRunnable = PlaylistTaskRunnable(2, activity, toastText)
			activity.runOnUiThread(toastRunnable)
		}

		/**
		 * Break out to find first browser available
		 *
		 * @param activity
		 * @param intent use Intent(Intent.ACTION_VIEW, Uri.parse(url)); intent.addCategory(Intent.CATEGORY_BROWSABLE)
		 * @return first available browser package name
		 */
		@JvmStatic
		fun findBrowserPackage(activity: FragmentActivity, intent: Intent): String? {
			val packageManager: PackageManager = activity.packageManager
			val defaultFlags = 0
			// Flags are 0 on both paths; API 33 and above take the ResolveInfoFlags overload,
			// older levels take the deprecated int overload.
			val selectors: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				packageManager.queryIntentActivities(
					intent,
					PackageManager.ResolveInfoFlags.of(defaultFlags.toLong())
				)
			} else {
				@Suppress("DEPRECATION")
				packageManager.queryIntentActivities(intent, defaultFlags)
			}
			// Returns the first match outside this app's own package, in PackageManager's order,
			// or null when there are no matches or every match is this app.
			for (info in selectors) {
				val selector = info.activityInfo
				if (selector.packageName != activity.packageName) {
					return selector.packageName
				}
			}
			return null
		}
	}
}
