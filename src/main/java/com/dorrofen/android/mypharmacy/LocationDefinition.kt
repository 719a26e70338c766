/*
 * Koin factory function that builds a Location from a PharmacyRepository and an Android Context
 * resolved in the given scope, leaving passed parameters unused.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import app.pharmacy.repo.PharmacyRepository
import app.location.Location
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationDefinition : Function2<Scope, ParametersHolder, Location> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =

      Location(scope.get<PharmacyRepository>(), scope.get<Context>())

}
