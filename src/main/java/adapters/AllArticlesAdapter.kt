package adapters

import android.view.ViewGroup
import pharmacy.ui.ClickListener

/** The home grid of paged articles: the same article cards as the carousels. */
class AllArticlesAdapter(clickListener: ClickListener) : ArticlesListAdapter(clickListener) {

    // In the two-column grid a card fills its cell instead of the carousels' fixed width.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        super.onCreateViewHolder(parent, viewType).apply { itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT }
}
