/*
 * Koin factory function that builds a DetailViewModel by resolving a PharmacyRepository and an
 * Android Context from the given scope, leaving passed parameters unused.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import app.pharmacy.repo.PharmacyRepository
import app.cart.details.DetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DetailViewModelDefinition : Function2<Scope, ParametersHolder, DetailViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =

      DetailViewModel(scope.get<PharmacyRepository>(), scope.get<Context>())

}
