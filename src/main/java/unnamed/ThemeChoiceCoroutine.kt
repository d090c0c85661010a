/*
 * Saves a chosen index under a preference key and then copies it into the owner's page state. The
 * owner's repository and pageState are the only shared state it touches.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stores an index under one preference key and then mirrors it into the
 * owner's page state. markerType 0 stores the colour index; any other value the theme index.
 */
class ThemeChoiceCoroutine(
    @JvmField val owner: PageCacheViewModel,
    @JvmField val index: Int,
    completion: Any?,
    @JvmField val markerType: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 is matched, so every other marker, including negative ones, takes the theme
        // branch.
        when (markerType.toInt()) {
            0 -> {
                // For example, markerType 0 with index 3 writes 3 under the colour key, and copy
                // leaves themeIndex unchanged.
                owner.repository.setValue(ComposeAppUtils.colorIndex, index)
                // The page state changes only after setValue has returned. So the page never shows
                // a value whose write has not finished.
                owner.pageState.value = owner.pageState.value.copy(colorIndex = index)
            }
            else -> {
                owner.repository.setValue(ComposeAppUtils.themeIndex, index)
                // Same ordering as the other branch.
                owner.pageState.value = owner.pageState.value.copy(themeIndex = index)
            }
        }
    }
}
