/*
 * Drives the More tab of the main activity: its Feedback, About and Settings entries, back
 * navigation from About, and the feedback form's validation and mail intent. Each test starts the
 * activity and taps the More bar title in start, so every test begins on the More list. A text
 * field is found as the semantics node that accepts SetText and has a child showing the field's
 * label. Typing calls that action directly, then idles the main looper so the new text lands
 * before the next assertion.
 */
package com.nordator.appkiller

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.nordator.appkiller.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreTest {
    @get:Rule
    val compose = ComposeDispatcherRule()

    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = startMain().get()
        click(main, main.getString(R.string.bar_title_more))
    }

    /**
     * The first node in tree order wins, and first throws NoSuchElementException when no field
     * carries the label.
     */
    private fun field(label: String) = nodes(main).first { node ->
        node.config.getOrNull(SemanticsActions.SetText) != null && node.children.any { child ->
            child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
    }

    private fun type(label: String, text: String) {
        field(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling runs the recomposition the new text triggers, so the next field lookup or click
        // sees it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun moreListsFeedbackAboutAndSettingsAndBackReturnsToIt() {
        val screen = screenText(main)
        listOf(R.string.bar_title_feedback, R.string.more_screen_feedback_details, R.string.bar_title_about,
            R.string.bar_title_settings, R.string.more_screen_settings_details).forEach { assertTrue(screen.contains(main.getString(it))) }
        click(main, main.getString(R.string.bar_title_about))
        // About shows the app name and 1.0 as separate texts.
        assertTrue(screenText(main).containsAll(listOf(main.getString(R.string.app_name), "1.0")))
        // Back from About must return to the More list, checked here by the About details line.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenText(main).contains(main.getString(R.string.more_screen_about_details)))
    }

    @Test
    fun feedbackWithABlankFieldMarksItAndSendsNothingElseItStartsTheMailIntent() {
        click(main, main.getString(R.string.bar_title_feedback))
        val subject = main.getString(R.string.feedback_subject)
        val body = main.getString(R.string.feedback_body)
        val send = main.getString(R.string.btn_text_send)
        // With both fields blank, sending marks the subject with an error first and starts no
        // activity.
        click(main, send)
        assertNotNull(field(subject).config.getOrNull(SemanticsProperties.Error))
        assertNull(shadowOf(app).nextStartedActivity)
        type(subject, "Slow")
        // With only the subject filled, the body is now the field marked.
        click(main, send)
        assertNotNull(field(body).config.getOrNull(SemanticsProperties.Error))
        assertNull(shadowOf(app).nextStartedActivity)

        type(body, "It takes long")
        click(main, send)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Slow", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The check only requires the text extra to begin with the typed body.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("It takes long"))

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent. Nothing resolves mailto here, so the send falls back to the toast.
        shadowOf(app).checkActivities(true)
        click(main, send)
        assertEquals("Sorry!, No email app found", ShadowToast.getTextOfLatestToast())
    }
}
