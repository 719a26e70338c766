package app.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy.data.local.Order

/**
 * Diff of ItemListAdapter's category lists (mode 0, items are [Category]) and of the orders
 * (mode 1, items are [Order]): the same row is the same id, unchanged contents are equal values.
 */
class CategoryOrderDiffCallback(private val mode: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (mode == 0) (oldItem as Category).id == (newItem as Category).id
        else (oldItem as Order).id == (newItem as Order).id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
