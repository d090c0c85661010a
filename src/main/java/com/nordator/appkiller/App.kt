package com.nordator.appkiller

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppSingletonComponent

/** The application: it holds the app's singleton component. */
class App : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppSingletonComponent(this) }

    override fun generatedComponent(): Any = component
}
