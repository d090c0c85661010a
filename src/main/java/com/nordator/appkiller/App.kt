/*
 * Gives the app one singleton component, built on the first request and then reused, and a
 * WorkManager configuration that uses only the defaults.
 */
package com.nordator.appkiller

import android.app.Application
import androidx.work.Configuration
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppSingletonComponent

/** The application: it holds the app's singleton component, and sets WorkManager up when it is first asked for. */
class App : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    private val component by lazy { AppSingletonComponent(this) }

    override fun generatedComponent(): Any = component

    /**
     * A fresh default Configuration is built on each read, and nothing custom is set on it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
