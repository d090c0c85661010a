/*
 * Runs the start-up state update against the saved-state handle and starts the view model only
 * after that update returns.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * The main view model's saved state: the launch intent's extras, the stop link among them.
 * Attached to the model, it runs the start-up update and then starts the model.
 */
class PageStore(private val handle: SavedStateHandle) {
    suspend fun attach(viewModel: PageCacheViewModel) {
        StartupStateUpdater(viewModel, handle).run()
        viewModel.start()
    }
}
