package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

/**
 * A ReceiverValue that also carries the class descriptor it holds.
 */
interface ClassHolderContext : ReceiverValue {
    val classDescriptor: ClassDescriptor
}
