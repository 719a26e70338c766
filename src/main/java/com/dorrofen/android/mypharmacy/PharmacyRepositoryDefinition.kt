/*
 * Koin factory function that wraps the PharmacyDataDao resolved from the scope in a
 * PharmacyRepository, so a DAO definition must also be registered.
 */
package com.dorrofen.android.mypharmacy

import app.dao.PharmacyDataDao
import app.pharmacy.repo.PharmacyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PharmacyRepositoryDefinition : Function2<Scope, ParametersHolder, PharmacyRepository> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =
      PharmacyRepository(scope.get<PharmacyDataDao>())

}
