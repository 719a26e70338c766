package random

import platform.PlatformSupport
import java.io.Serializable

abstract class IntSource {
    abstract fun nextInt(): Int

    // Shared instance that delegates every call to the platform default source
    class Shared : IntSource(), Serializable {
        override fun nextInt(): Int = DEFAULT.nextInt()
    }

    companion object {
        @JvmField
        val SHARED: Shared = Shared()

        /**
         * Set after SHARED; Shared reads DEFAULT only when nextInt runs.
         */
        @JvmField
        val DEFAULT: IntSource = PlatformSupport.instance.defaultSource()
    }
}
