package app.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart

/**
 * Diff of ItemListAdapter's article lists (mode 0, items are [Article]) and of the cart (mode 1,
 * items are [Cart]): the same row is the same id, unchanged contents are equal values.
 */
class ArticleCartDiffCallback(private val mode: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (mode == 0) (oldItem as Article).id == (newItem as Article).id
        else (oldItem as Cart).id == (newItem as Cart).id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
