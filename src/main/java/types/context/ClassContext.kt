package types.context

import j9.ClassDescriptor
import ya.KotlinType

/**
 * Built with a null parent, unlike ScopeContext, which takes one.
 */
class ClassContext(
        classDescriptor: ClassDescriptor,
        receiverType: KotlinType
) : MainContext(receiverType, null) {

    val classDescriptor = classDescriptor

    override fun toString() = "${b()}: Ctx { $classDescriptor }"
}
