package callbacks

/** A computation with no argument, as CacheFactory's streams, sinks and readers take it. */
typealias Callback = () -> Any?

/** A computation of one argument, as CacheFactory's writers and flushers take it. */
typealias ArgCallback = (Any?) -> Any?
