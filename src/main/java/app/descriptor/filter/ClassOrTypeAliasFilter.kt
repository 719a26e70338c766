package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as h1_2

object ClassOrTypeAliasFilter : (h1_2) -> Boolean {
    override fun invoke(it: h1_2): Boolean {
        val descriptor = it.constructor.declarationDescriptor

        // A v0_2 or a w0_2 passes, and null never does.
        if (descriptor == null || descriptor !is TypeAliasDescriptor && descriptor !is TypeParameterDescriptor) return false

        return true
    }
}
