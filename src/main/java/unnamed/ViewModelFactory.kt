/*
 * Builds the app's own view models from the app-wide component and passes every other class to a
 * delegate factory. forActivity takes that component from an activity's application.
 */
package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.internal.GeneratedComponentManager

/** The activities' view-model factory: the app's view models from its component, others from the default. */
class ViewModelFactory(
    private val context: Context,
    private val component: AppSingletonComponent,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        // The page store wraps a SavedStateHandle built from these extras, so its contents follow
        // the owner's saved state.
        PageCacheViewModel::class.java ->
            PageCacheViewModel(context, component.preferencesRepositoryProvider.get(), PageStore(extras.createSavedStateHandle()))
        PipViewModel::class.java -> PipViewModel(context)
        MemoryUsageViewModel::class.java -> MemoryUsageViewModel(context, component.preferencesRepositoryProvider.get())
        else -> delegate.create(modelClass, extras)
    } as T

    companion object {
        @JvmStatic
        fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
            // This cast throws ClassCastException unless the application implements
            // GeneratedComponentManager with an AppSingletonComponent.
            val component = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppSingletonComponent
            // The view models get the application context, not the activity itself.
            return ViewModelFactory(activity.applicationContext, component, delegate)
        }
    }
}
