/*
 * Koin factory function that builds an OrderViewModel by resolving a PharmacyRepository and an
 * Android Context from the given scope, leaving passed parameters unused.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import app.pharmacy.repo.PharmacyRepository
import app.order.OrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderViewModelDefinition : Function2<Scope, ParametersHolder, OrderViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =

      OrderViewModel(scope.get<PharmacyRepository>(), scope.get<Context>())

}
