package com.dorrofen.android.mypharmacy.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of cart_table; id is the article's item id. availability is the row's check box (the item
 * may be replaced when it is not available) and is written by the cart row binding.
 */
@Entity(tableName = "cart_table")
data class Cart(
    @PrimaryKey @JvmField val id: Int?,
    @JvmField val name: String?,
    @JvmField val price: Double?,
    @JvmField val quantity: Int?,
    @ColumnInfo(name = "img_url") @JvmField val imgUrl: String?,
    @JvmField val seller: String?,
    @JvmField var availability: Boolean = true
)
