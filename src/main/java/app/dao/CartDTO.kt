/*
 * Holds a list of cart rows passed between layers as one object.
 */
package app.dao

import com.dorrofen.android.mypharmacy.data.local.Cart

data class CartDTO(
    val cart : List<Cart>,
)
