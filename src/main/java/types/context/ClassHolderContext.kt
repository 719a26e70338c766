package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * A Context2 that also carries the class descriptor it holds.
 */
interface ClassHolderContext : Context2 {
    val classDescriptor: ClassDescriptor
}
