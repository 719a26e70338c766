package homescreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/** Home → category screen, with the category's data type and its header item (CategoryFragmentArgs). */
data class ShowCategoryAction(val dataType: String, val headerItem: Category) : NavDirections {
    override val actionId: Int
        get() = R.id.actionShowCategory

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("dataType", dataType)
            putParcelable("headerItem", headerItem)
        }
}
