package com.dorrofen.android.mypharmacy.data.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * A row of orders_table. details is the order's JSON text as placed (cart, user, notes); total is
 * worked out from its cart and is not stored. Travels as a navigation argument, hence Parcelable.
 */
@Entity(tableName = "orders_table")
data class Order(
    @JvmField val details: String,
    @PrimaryKey @JvmField val id: Int,
    @JvmField val time: String,
    @JvmField val status: String
) : Parcelable {

    @Ignore
    @JvmField
    val total: String? = try {
        val cart = JSONObject(details).getJSONArray("cart")
        var sum = 0.0
        for (i in 0 until cart.length()) {
            val item = cart.getJSONObject(i)
            sum += item.getDouble("price") * item.getInt("quantity")
        }
        "\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a: $sum \u062c\u0646\u064a\u0629"
    } catch (e: Exception) {
        null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(details)
        dest.writeInt(id)
        dest.writeString(time)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel) =
                Order(source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
