package categories

import android.os.Bundle
import com.dorrofen.android.mypharmacy.data.local.Category

/** The arguments of the category screen: the data type to fetch and the category shown on top. */
data class CategoryFragmentArgs(val dataType: String, val headerItem: Category) {
    companion object {
        /** Throws IllegalArgumentException when either argument is missing. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val dataType = bundle.getString("dataType")
                ?: throw IllegalArgumentException("Argument \"dataType\" is missing or null")
            val headerItem = bundle.getParcelable<Category>("headerItem")
                ?: throw IllegalArgumentException("Argument \"headerItem\" is missing or null")
            return CategoryFragmentArgs(dataType, headerItem)
        }
    }
}
