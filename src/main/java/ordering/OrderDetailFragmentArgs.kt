package ordering

import android.os.Bundle
import com.dorrofen.android.mypharmacy.data.local.Order

/** The arguments of the order detail screen: the order, under "order". */
data class OrderDetailFragmentArgs(val order: Order) {
    companion object {
        /** Throws IllegalArgumentException when the bundle holds no order. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            val order = bundle.getParcelable<Order>("order")
                ?: throw IllegalArgumentException("Argument \"order\" is missing or null")
            return OrderDetailFragmentArgs(order)
        }
    }
}
