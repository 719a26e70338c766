/*
 * Requests a set of permissions through the androidx request-permissions action and turns the
 * reply into a map from permission name to granted flag. Before launching, getSynchronousResult
 * can answer straight from the current grant state.
 */
package app.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class PermissionsContract : ResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(context: ComponentActivity,
                                      input: Array<String>): ResultContract.Holder<Map<String, Boolean>>? {
        // If no permissions are asked for, an empty map is returned at once.
        if (input.isNullOrEmpty()) {
            return ResultContract.Holder(mapOf())
        }

        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        // A map of all true is returned only when every permission is already granted; otherwise
        // the result is null, as in the base class.
        return if (allGranted) {
            ResultContract.Holder(input.associate { it to true })
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled result, a missing Intent or either missing extra gives an empty map.
        if (resultCode != Activity.RESULT_OK) return mapOf()
        if (intent == null) return mapOf()

        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS") ?: return mapOf()

        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") ?: return mapOf()

        val isGranted = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter array, and a repeated name keeps its last flag.
        return permissions.zip(isGranted).toMap()
    }
}
