package types.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

/**
 * A ReceiverValue that also carries the type of its receiver.
 */
interface ReceiverContext : ReceiverValue {
    val receiverType: KotlinType
}
