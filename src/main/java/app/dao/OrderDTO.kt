/*
 * Wraps a list of order rows so they travel as one value.
 */
package app.dao

import com.dorrofen.android.mypharmacy.data.local.Order

data class OrderDTO(
    val orders : List<Order>,
)
