/*
 * Navigation directions that carry only an action id, with an argument Bundle that is always
 * empty. equals, hashCode and toString use only actionId, so two instances with the same id are
 * equal.
 */
package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections

class ActionOnlyNavDirections(
    @get:IdRes override val actionId: Int
) : NavDirections {
    override val arguments: Bundle = Bundle()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ActionOnlyNavDirections
        if (actionId != that.actionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 1
        // For example, actionId 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + actionId
        return result
    }

    override fun toString(): String {
        return "ActionOnlyNavDirections(actionId=$actionId)"
    }
}
