package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import javax.inject.Provider

/** The app's hand-made singleton component: one preferences DataStore and the repository over it. */
class AppSingletonComponent(context: Context) {
    private val repository by lazy {
        SettingsRepository(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") })
    }

    @JvmField
    val preferencesRepositoryProvider: Provider<SettingsRepository> = Provider { repository }
}
