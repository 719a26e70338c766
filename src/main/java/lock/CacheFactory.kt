/*
 * Factory contract for lock cache components. Streams, readers and sinks are built from a
 * Callback, writers and flushers from an ArgCallback, and createPair selects its pair by location
 * and type.
 */
package lock

import callbacks.ArgCallback
import callbacks.Callback

interface CacheFactory {
    fun createStream(source: Callback): LockedCaches.Stream
    fun createBuffer(): LockedCaches.Buffer
    fun createPair(location: CacheLocation, type: CacheType): CachePair
    fun createSink(target: Callback): CacheSink
    fun createCounter(): LockedCaches.Counter
    fun createReader(source: Callback): LockedCaches.Reader
    fun createWriter(target: ArgCallback): LockedCaches.Writer
    fun createFlusher(target: ArgCallback): LockedCaches.Flusher
}
