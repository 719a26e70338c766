/*
 * Koin factory function that builds a CategoryViewModel from the PharmacyRepository resolved in
 * the given scope, leaving the parameters holder unused.
 */
package com.dorrofen.android.mypharmacy

import app.pharmacy.repo.PharmacyRepository
import pharmacy.ui.CategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryViewModelDefinition : Function2<Scope, ParametersHolder, CategoryViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =

      CategoryViewModel(scope.get<PharmacyRepository>())

}
