package types.context

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A Context2 that also carries the type of its receiver.
 */
interface ReceiverContext : Context2 {
    val receiverType: KotlinType
}
