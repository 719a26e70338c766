package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Built with a null parent, unlike ScopeContext, which takes one.
 */
class ClassContext(
        classDescriptor: ClassDescriptor,
        receiverType: KotlinType
) : MainContext(receiverType, null) {

    val classDescriptor = classDescriptor

    override fun toString() = "$type: Ctx { $classDescriptor }"
}
