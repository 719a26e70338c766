/*
 * Koin factory function that builds an ArticlesViewModel with no dependencies, ignoring both the
 * scope and any passed parameters.
 */
package com.dorrofen.android.mypharmacy

import app.articles.ArticlesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArticlesViewModelDefinition : Function2<Scope, ParametersHolder, ArticlesViewModel> {

  override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
  ) =


      ArticlesViewModel()




}
