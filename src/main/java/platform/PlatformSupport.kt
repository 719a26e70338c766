package platform

import random.IntSource
import random.RandomStorage

/** Picks the platform's default source of random numbers. */
open class PlatformSupport {
    open fun defaultSource(): IntSource = RandomStorage()

    companion object {
        @JvmField
        val instance = PlatformSupport()
    }
}
