package com.dorrofen.android.mypharmacy.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of user_table: the app's user with the delivery location (lang is the longitude).
 */
@Entity(tableName = "user_table")
data class User(
    @PrimaryKey @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val tel: String?,
    @JvmField val address: String?,
    @JvmField val lat: Double?,
    @JvmField val lang: Double?
)
