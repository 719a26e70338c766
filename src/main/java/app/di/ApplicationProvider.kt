/*
 * Koin definition returning the held Context cast to Application, ignoring scope and parameters;
 * any other context throws ClassCastException.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationProvider(val app: Context) : Function2<Scope, ParametersHolder, Application> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Application = app as Application
}
