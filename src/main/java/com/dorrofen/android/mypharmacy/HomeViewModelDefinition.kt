/*
 * Koin factory function that builds a HomeViewModel by resolving a PharmacyRepository and an
 * Android Context from the given scope, leaving passed parameters unused.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import app.home.HomeViewModel
import app.pharmacy.repo.PharmacyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =

      HomeViewModel(scope.get<PharmacyRepository>(), scope.get<Context>())

}
