/*
 * Robolectric tests of the history screen and of the stored history it reads. One test seeds a
 * past day as JSON and records today's run, then checks the weekly counts, the three pages and
 * clearing. The other stores text that is not JSON and expects an empty history.
 */
package com.nordator.appkiller

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppSingletonComponent
import unnamed.ComposeAppUtils
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private val repository = (app.generatedComponent() as AppSingletonComponent).preferencesRepositoryProvider.get()

    @Test
    fun twoRunsOnTwoDaysGiveTheDailyCountsAndPagesAndClearingLeavesNone() {
        install("com.example.one")
        install("com.example.two")
        val yesterday = LocalDate.now().minusDays(1).toString()
        runBlocking {
            // Yesterday's group holds one package, which gives the 1 just before today's count.
            repository.setValue(ComposeAppUtils.historyData, """{"groups":[{"name":"$yesterday","items":["com.example.one"]}]}""")
            // Three entries, one of them repeated, go into today's group, so the last of the seven
            // daily counts is 3.
            repository.syncTimestamped(emptyList(), listOf("com.example.one", "com.example.two", "com.example.one"))
        }
        val main = startMain().get()
        click(main, main.getString(R.string.bar_title_history))
        assertTrue(idleUntil { screenText(main).contains("0 0 0 0 0 1 3") })
        val pages = main.resources.getStringArray(R.array.history_screen_pages)

        // Each page is opened and its rows awaited, then left with back, waiting until the page
        // list is shown again.
        fun page(index: Int, vararg rows: String) {
            click(main, pages[index])
            assertTrue(idleUntil { screenText(main).containsAll(rows.toList()) })
            main.onBackPressedDispatcher.onBackPressed()
            idleUntil { screenText(main).contains(pages[0]) }
        }
        // Page 0 counts today: one twice and two once, total 3. Page 1 is yesterday: one once.
        // Page 2 covers both days: one 3 and two 1, total 4.
        page(0, "com.example.one: 2", "com.example.two: 1", "3")
        page(1, "com.example.one: 1", "1")
        page(2, "com.example.one: 3", "com.example.two: 1", "4")

        click(main, main.getString(R.string.history_screen_dialog_btn_clear))
        // Cancelling the dialog leaves the history untouched.
        click(main, main.getString(R.string.btn_text_cancel))
        assertTrue(screenText(main).contains("0 0 0 0 0 1 3"))
        click(main, main.getString(R.string.history_screen_dialog_btn_clear))
        assertTrue(screenText(main).contains(main.getString(R.string.history_screen_dialog_msg)))
        // The dialog's own clear button confirms. Only then do all seven counts drop to zero and
        // the stored groups empty.
        click(main, main.getString(R.string.history_screen_dialog_btn_clear))
        assertTrue(idleUntil { screenText(main).contains("0 0 0 0 0 0 0") })
        assertEquals(emptyList<Any>(), runBlocking { repository.getGroupValues(null) })
    }

    @Test
    fun unreadableStoredHistoryIsAnEmptyHistory() {
        runBlocking {
            repository.setValue(ComposeAppUtils.historyData, "{not json")
            assertArrayEquals(IntArray(7), repository.getItemCounts())
            assertEquals(emptyList<Any>(), repository.getGroupValues(null))
            assertEquals(emptyList<Any>(), repository.getGroupValues(LocalDate.now().toString()))
        }
    }
}
