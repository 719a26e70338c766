/*
 * Koin factory function that builds a FormViewModel by resolving a PharmacyRepository and an
 * Android Context from the given scope, leaving passed parameters unused.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import app.pharmacy.repo.PharmacyRepository
import app.form.FormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormViewModelDefinition : Function2<Scope, ParametersHolder, FormViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =
          FormViewModel(scope.get<PharmacyRepository>(), scope.get<Context>())

}
