package adapters

import pharmacy.ui.ClickListener

/** The home grid of paged articles: the same article cards as the carousels. */
class AllArticlesAdapter(clickListener: ClickListener) : ArticlesListAdapter(clickListener)
