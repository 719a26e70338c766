package types.context

import j9.ClassDescriptor

/**
 * A Context2 that also carries the class descriptor it holds.
 */
interface ClassHolderContext : Context2 {
    val classDescriptor: ClassDescriptor
}
