package core

/** Something that owns a context. */
interface ScopeOwner {
    val context: Any
}
