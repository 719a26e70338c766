/*
 * Navigation from the orders list to one order's detail screen, carrying the order as a
 * parcelable.
 */
package ordering

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrofen.android.mypharmacy.data.local.Order
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/** My orders → the detail of one order (OrderDetailFragmentArgs). */
data class ActionOrdersToOrderDetail(val order: Order) : NavDirections {
    override val actionId: Int
        get() = R.id.actionOrdersToOrderDetail

    /**
     * The "order" key must match the one OrderDetailFragmentArgs.fromBundle reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("order", order) }
}
