package lock

/** The values that a CacheFactory creates. */
interface LockedCaches {
    interface Stream
    interface Buffer
    interface Counter
    interface Reader
    interface Writer
    interface Flusher
}

interface CacheLocation

interface CacheType

interface CachePair

interface CacheSink
