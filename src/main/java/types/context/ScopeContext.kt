package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as ScopeDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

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
