package com.galvano.spoch.main.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PermissionManagerImpl @Inject constructor(
    @ActivityContext private val context: Context
) : PermissionManager {
    /**
     * Each collection of a request flow installs a fresh deferred, which completes only once. Any
     * later result for the same request is ignored.
     */
    private var resultDeferred = CompletableDeferred<PermissionsResult>()

    /**
     * Validation runs before completion. If any returned name throws, the deferred stays
     * incomplete and the collecting flow keeps waiting.
     */
    fun deliverResult(permissions: Map<String, Boolean>) {
        val permissionList = permissions.keys.toList()

        // Validate the returned permission names
        permissionList.forEach { name ->
            validatePermission(name)
        }

        resultDeferred.complete(PermissionsResult(permissions))
    }

    fun requestPermissions(
        permissionNames: Array<String>,
        launcher: ActivityResultLauncher<Array<String>>
    ): Flow<PermissionsResult> {
        // An empty request never launches and maps to NO_RESULTS.
        if (permissionNames.isEmpty()) {
            return flowOf(PermissionsResult())
        }

        // Validate permission names before requesting
        permissionNames.forEach { permission ->
            validatePermission(permission)
        }

        // The flow is cold. Nothing is checked or launched until it is collected.
        return flow {
            resultDeferred = CompletableDeferred()
            // Check if permissions are already granted
            val allPermissionsGranted = permissionNames.all {
                validatePermission(it)
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }

            if (allPermissionsGranted) {
                // If permissions are already granted, complete the deferred immediately
                // with all permissions as granted (true)
                val allGranted = permissionNames.associateWith { true }
                // Only the requested names appear in the map, all set to true, so the status is
                // ALL_GRANTED.
                resultDeferred.complete(PermissionsResult(allGranted))
            } else {
                launcher.launch(permissionNames)
            }

            // Suspends until deliverResult is called with the launcher's callback result.
            emit(resultDeferred.await())
        }
    }

    companion object {
        /**
         * Throws if the permission name is blank or is not declared in [Manifest.permission].
         */
        private fun validatePermission(permission: String) {
            if (permission.isBlank()) {
                throw IllegalArgumentException("Permission cannot be blank")
            }

            // Check if permission is one of the constants declared in Manifest.permission
            val fields = Manifest.permission::class.java.declaredFields
            // field.get(null) reads each static constant's value. A name is accepted only if it
            // equals one of those values.
            val isValidPermission = fields.any { field ->
                java.lang.reflect.Modifier.isStatic(field.modifiers) && field.get(null) == permission
            }

            if (!isValidPermission) {
                throw IllegalArgumentException("Invalid permission: $permission")
            }
        }
    }
}
