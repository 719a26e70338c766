package app.descriptor.filter

import j9.v0_2
import j9.w0_2
import ya.h1_2

object TypeAliasOfClassFilter : (h1_2) -> Boolean {

    override fun invoke(it: h1_2): Boolean {
        val descriptor = it.V0().c()

        // Null and any result that is not a w0_2 are rejected.
        if (descriptor == null || descriptor !is w0_2) return false

        // Only a w0_2 whose c_5() is a v0_2 passes.
        if (descriptor.c_5() !is v0_2) return false
        return true
    }
}
