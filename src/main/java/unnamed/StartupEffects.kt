/*
 * Theme defaults and start-up marker objects; with themeIndex 2 the system theme applies, and
 * dynamic colour defaults on for API 31 and up.
 */
package unnamed

import android.os.Build

/** The theme state: theme mode (0 dark, 1 light, else the system's), colour index and dynamic colour. */
data class ThemeConfig(
    @JvmField val themeIndex: Int = 2,
    @JvmField val colorIndex: Int = 0,
    @JvmField val dynamicColor: Boolean = Build.VERSION.SDK_INT >= 31,
)

/** What start-up queues in [PageCacheViewModel.pendingItems] for the views. */
object FirstLaunchEffect
object StartedEffect
object StopActionEffect

sealed interface LoadState
object IdleState : LoadState
