/*
 * ScopeOwner that declares its context as a ScopeContext for implementers.
 */
package scope

import context.ScopeContext
import core.ScopeOwner

interface ScopedProvider : ScopeOwner {
    override val context: ScopeContext
}
