package app.descriptor.filter

import j9.v0_2
import j9.w0_2
import ya.h1_2

object ClassOrTypeAliasFilter : (h1_2) -> Boolean {
    override fun invoke(it: h1_2): Boolean {
        val descriptor = it.V0().c()

        // A v0_2 or a w0_2 passes, and null never does.
        if (descriptor == null || descriptor !is v0_2 && descriptor !is w0_2) return false

        return true
    }
}
