/*
 * Sends an activity result back into an EditTeamFragment, handled according to the callbackType
 * set at construction. Type 0 passes a permission grant map to the fragment's permission manager.
 * Every other value reads an image Uri and gives it, with the avatar view's width, to the view
 * model as the new team cover.
 */
package com.galvano.spoch.main.ui.screens.editTeam

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl

class EditTeamResultCallback(
    private val fragment: EditTeamFragment,
    private val callbackType: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (callbackType) {
            0 -> {
                // This cast needs the result to be a map from permission name to granted flag. Any
                // other result type throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val grantResults = result as Map<String, Boolean>
                val permissionManager: PermissionManagerImpl = fragment.permissionManager
                permissionManager.deliverResult(grantResults)
            }
            1 -> {
                val activityResult = result as ActivityResult
                // A result code other than RESULT_OK gives null here, so the cover stays
                // unchanged.
                val data = activityResult.takeIf { it.resultCode == Activity.RESULT_OK }?.data
                val uri = data?.data
                if (uri != null) {
                    val viewModel = fragment.viewModel
                    fragment.binding!!.avatar.height
                    // The avatar's width is read when the result arrives. binding must be non-null
                    // then, or !! throws.
                    viewModel.updateTeamCover(uri, fragment.binding!!.avatar.width)
                }
            }
            else -> {
                // as? turns a result that is not a Uri into null, so the cover stays unchanged and
                // nothing is thrown.
                val uri = result as? Uri
                if (uri != null) {
                    val viewModel = fragment.viewModel
                    fragment.binding!!.avatar.height
                    viewModel.updateTeamCover(uri, fragment.binding!!.avatar.width)
                }
            }
        }
    }
}
