/*
 * Koin definition that opens the Room database file pharmacy_database.db through the application
 * context and hands out its DAO; each invocation builds a new database instance.
 */
package com.dorrofen.android.mypharmacy

import androidx.room.Room
import com.dorrofen.android.mypharmacy.data.local.PharmacyDatabase
import app.dao.PharmacyDataDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseProvider(
    private val app: MyApp
) :
    Function2<Scope, ParametersHolder, PharmacyDataDao>  {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PharmacyDataDao {
        // On a schema version change with no migration, fallbackToDestructiveMigration makes Room
        // drop and recreate the tables, so stored data is lost.
        return Room.databaseBuilder(
            app.applicationContext,
            PharmacyDatabase::class.java,
            "pharmacy_database.db"
        )
            .fallbackToDestructiveMigration()
            .build()
            .dao()
    }
}
