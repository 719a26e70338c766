/*
 * Process-wide mutable current user, starting as a placeholder at the store coordinates; @JvmField
 * exposes it to Java as a plain static field.
 */
package app.dao

import app.home.bindingadapters.AppConstants
import com.dorrofen.android.mypharmacy.data.local.User

object UserHolder {
     @JvmField var currentUser: User = User(id = "NULL",  name = "", tel = "",  address = "", lat = AppConstants.storeLocation.latitude,lang = AppConstants.storeLocation.longitude )
    // Default value
}
