/*
 * Builds the app's settings storage once. The component lazily creates one preferences DataStore
 * over a file named "settings" and one SettingsRepository over it, and its provider hands out that
 * same repository on every call.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** What the app's workers and widget ask the component for. */
interface PreferencesEntryPoint

/** The app's hand-made singleton component: one preferences DataStore and the repository over it. */
class AppSingletonComponent(context: Context) : PreferencesEntryPoint, GeneratedComponent {
    private val repository by lazy {
        // DataStore allows only one active instance per file in a process, so the repository must
        // not be built twice.
        SettingsRepository(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") })
    }

    @JvmField
    val preferencesRepositoryProvider: Provider<SettingsRepository> = Provider { repository }
}

/** Finds an entry point in the app's component, as Hilt's accessors do. */
object EntryPointLookup {
    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T = EntryPoints.get(context.applicationContext, entryPoint)
}
