/*
 * Adapts any Lock to SimpleLock by delegating both calls, defaulting to a ReentrantLock.
 * Subclasses may override lock but not unlock.
 */
package lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

open class LockWrapper(
    val lock: Lock = ReentrantLock()
) : SimpleLock {

    override fun lock() = lock.lock()

    final override fun unlock() = lock.unlock()

}
