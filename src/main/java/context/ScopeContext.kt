package context

/** The context that a scope.ScopedProvider supplies. */
interface ScopeContext
