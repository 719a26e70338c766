package types.context

import j9.ScopeDescriptor
import ya.KotlinType

/**
 * containingScope may be null; toString then prints it as "null".
 */
class ScopeContext(
        val containingScope: ScopeDescriptor?,
        receiverType: KotlinType,
        parent: Context2?
) : MainContext(receiverType, parent) {

    override fun toString() = "Cxt { $containingScope }"
}
