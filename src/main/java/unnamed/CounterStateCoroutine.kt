package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stores delta under one preference key and then mirrors it into the owner's
 * page state. markerType 0 uses the second field; any other value uses the first.
 */
class CounterStateCoroutine(
    @JvmField val owner: PageCacheViewModel,
    @JvmField val delta: Int,
    completion: Any?,
    @JvmField val markerType: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (markerType.toInt()) {
            0 -> {
                // Stores the value as the second field of the page state
                val rep = owner.repository
                val key = ComposeAppUtils.colorIndex
                rep.setValue(key, delta)
                // The page state changes only after setValue has returned. So the page never shows
                // a value whose write has not finished.
                val newState = owner.pageState.value.copy(colorIndex = delta)
                owner.pageState.value = newState
            }
            else -> {
                // Stores the value as the first field of the page state
                val rep = owner.repository
                val key = ComposeAppUtils.themeIndex
                rep.setValue(key, delta)
                // Same ordering as the other branch, with delta in the first field.
                val newState = owner.pageState.value.copy(themeIndex = delta)
                owner.pageState.value = newState
            }
        }
    }
}
