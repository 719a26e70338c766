package com.dorrofen.android.mypharmacy.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.PharmacyDataDao

/**
 * The app's Room database; Room.databaseBuilder loads the hand-written PharmacyDatabase_Impl.
 */
@Database(entities = [Article::class, Cart::class, User::class, Order::class], version = 5, exportSchema = false)
abstract class PharmacyDatabase : RoomDatabase() {
    abstract fun dao(): PharmacyDataDao
}
