/*
 * Presents a class descriptor as a receiver value with no parent; its string form shows the
 * receiver type and the descriptor.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassContext(
        classDescriptor: ClassDescriptor,
        receiverType: KotlinType
) : AbstractReceiverValue(receiverType, null) {

    val classDescriptor = classDescriptor

    override fun toString() = "$type: Ctx { $classDescriptor }"
}
