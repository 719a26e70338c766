/*
 * Koin factory function that builds a CartViewModel by resolving a PharmacyRepository and an
 * Android Context from the given scope, leaving passed parameters unused.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import app.pharmacy.repo.PharmacyRepository
import cart.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartViewModelDefinition : Function2<Scope, ParametersHolder, CartViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =

      CartViewModel(scope.get<PharmacyRepository>(), scope.get<Context>())

}
