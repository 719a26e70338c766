/*
 * Receiver value tied to an optional enclosing callable and chained to an optional parent
 * receiver; its string form shows only the callable.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ScopeContext(
        val containingScope: CallableDescriptor?,
        receiverType: KotlinType,
        parent: ReceiverValue?
) : AbstractReceiverValue(receiverType, parent) {

    override fun toString() = "Cxt { $containingScope }"
}
