package app.di

import android.app.Application
import android.content.Context
import mc.a_2
import pc.h_2

class ApplicationProvider(val app: Context) : Function2<h_2, a_2, Application> {
    /**
     * Throws ClassCastException if the held Context is not an Application.
     */
    override fun invoke(p1: h_2, p2: a_2): Application = app as Application
}
