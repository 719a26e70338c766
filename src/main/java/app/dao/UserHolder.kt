package app.dao

import app.home.bindingadapters.AppConstants
import com.dorrofen.android.mypharmacy.data.local.User

object UserHolder {
     /**
      * Placeholder with userId "NULL", positioned at the store location.
      */
     var currentUser: User = User(userId = "NULL",  userName = "", phoneNumber = "",  userImage = "", latitude = AppConstants.storeLocation.latitude,longitude = AppConstants.storeLocation.longitude )
    // Default value
}
