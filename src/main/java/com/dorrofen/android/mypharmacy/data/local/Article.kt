package com.dorrofen.android.mypharmacy.data.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of articles_table: an offer, an article or an item of a category (type holds the kind or
 * the category's name). Travels as a navigation argument, hence Parcelable.
 */
@Entity(tableName = "articles_table")
data class Article(
    @PrimaryKey @JvmField val id: String,
    @JvmField val type: String?,
    @JvmField val title: String?,
    @JvmField val details: String?,
    @ColumnInfo(name = "img_url") @JvmField val imgUrl: String?,
    @ColumnInfo(name = "item_id") @JvmField val itemId: Int?,
    @JvmField val price: Double = 0.0,
    @ColumnInfo(name = "offer_price") @JvmField val offerPrice: Double = 0.0,
    @ColumnInfo(name = "offer_title") @JvmField val offerTitle: String? = null,
    @JvmField val seller: String? = ""
) : Parcelable {

    /**
     * The row as the catalogue parser (ApiClient.parseArticles) names its fields: articleId is the
     * row's key, id the shop's item id, typeId the type, oldPrice the offer price, offType the
     * offer's title.
     */
    constructor(
        articleId: String, id: Int, typeId: String, title: String?, details: String?, img_url: String?,
        price: Double, oldPrice: Double, offType: String?, seller: String?
    ) : this(articleId, typeId, title, details, img_url, id, price, oldPrice, offType, seller)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(details)
        dest.writeString(imgUrl)
        dest.writeValue(itemId)
        dest.writeDouble(price)
        dest.writeDouble(offerPrice)
        dest.writeString(offerTitle)
        dest.writeString(seller)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Article> {
            override fun createFromParcel(source: Parcel) = Article(
                source.readString()!!, source.readString(), source.readString(), source.readString(),
                source.readString(), source.readValue(Int::class.java.classLoader) as Int?,
                source.readDouble(), source.readDouble(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
    }
}
