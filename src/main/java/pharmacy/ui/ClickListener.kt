package pharmacy.ui

/**
 * Item click handler of the lists and carousels: the bindings call [onClick] with the row's item
 * (Article, Category, Order). Built from a lambda; a typed lambda (`ClickListener { a: Article -> }`)
 * casts the item, so an item of another class throws ClassCastException.
 */
class ClickListener(private val block: (Any?) -> Unit) {

    fun onClick(item: Any?) = block(item)

    companion object {
        inline operator fun <reified T> invoke(crossinline block: (T) -> Unit) =
            ClickListener { block(it as T) }
    }
}
