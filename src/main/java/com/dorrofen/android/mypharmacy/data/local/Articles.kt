/*
 * Wraps a nullable list of articles so it can cross navigation as one Parcelable argument, each
 * element written and read through Article's own parcel format.
 */
package com.dorrofen.android.mypharmacy.data.local

import android.os.Parcel
import android.os.Parcelable

/**
 * A list of articles handed to the articles screen as one navigation argument.
 */
data class Articles(@JvmField val articles: List<Article>?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(articles)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Articles> {
            // A null list written by writeTypedList reads back as null.
            override fun createFromParcel(source: Parcel) = Articles(source.createTypedArrayList(Article.CREATOR))

            override fun newArray(size: Int): Array<Articles?> = arrayOfNulls(size)
        }
    }
}
