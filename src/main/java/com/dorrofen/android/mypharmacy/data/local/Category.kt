package com.dorrofen.android.mypharmacy.data.local

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

/**
 * A category of the shop's catalogue (not stored): name is shown and is the type of its
 * articles; nodes holds the sub-categories as the server sent them. Travels as a navigation
 * argument, hence Parcelable (nodes as JSON text).
 */
data class Category(
    @JvmField val id: Int,
    @JvmField val nodes: JSONArray,
    @JvmField val name: String,
    @JvmField val image: String
) : Parcelable {

    /**
     * The category as the catalogue parser (ApiClient.parseCategories) names its fields: title is
     * the name, photo the image, children the nodes.
     */
    constructor(id: Int, title: String, photo: String, children: JSONArray) : this(id, children, title, photo)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(nodes.toString())
        dest.writeString(name)
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel) = Category(
                source.readInt(), JSONArray(source.readString()), source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
