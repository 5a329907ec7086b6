package com.galvano.spoch.main.ui.screens.newsFeed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The menu's news opens the team's news feed; a search or a tag narrows it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsFeedTest {

    /** Opening the feed marks the news seen in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** Signs in as the coach, opens Blue Falcons' home and the menu's news; returns the feed's window. */
    private fun openFeed(driver: AppDriver): View {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_profile)
        val feed = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewsFeedFragment>().firstOrNull() }
        driver.waitUntil { feed()?.dialog?.isShowing == true }
        return feed()!!.dialog!!.window!!.decorView
    }

    @Test
    fun theMenusNewsListsTheTeamsNews() {
        val driver = AppDriver()
        val window = openFeed(driver)
        // the team's news in stubs/server/seed.json
        driver.waitUntil { "Season kick-off meeting" in driver.texts(window) }
        // closed, as a user leaves it: its endless top bar shimmer would hold Compose's frame clock into the next test
        (driver.current as UserCentralActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsFeedFragment>().single().dismiss()
        driver.settle()
    }

    private fun nodes(v: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return when (v) {
            is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptySearchView() {
        val driver = AppDriver()
        val window = openFeed(driver)
        driver.waitUntil { "Season kick-off meeting" in driver.texts(window) }
        // the top bar's search button: its right-most clickable
        nodes(window).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < 200f }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
        val field = nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("no such news"))
        driver.settle()
        nodes(window).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        val empty = driver.current.getString(R.string.active_card_emty_list_text_alternate)
        driver.waitUntil { empty in driver.texts(window) }
        assertFalse("Season kick-off meeting" in driver.texts(window))
        (driver.current as UserCentralActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsFeedFragment>().single().dismiss()
        driver.settle()
    }

    @Test
    fun aTagNarrowsTheFeedToItsNews() {
        val driver = AppDriver()
        val window = openFeed(driver)
        // the team's two news in stubs/server/seed.json, tagged Important and Update
        driver.waitUntil { "Season kick-off meeting" in driver.texts(window) && "Training moved to Saturday" in driver.texts(window) }
        // the filter bar's Update tag
        driver.clickText("Update", window)
        // the click clears the feed before the filtered one arrives: wait for the filtered list itself
        driver.waitUntil { "Season kick-off meeting" !in driver.texts(window) && "Training moved to Saturday" in driver.texts(window) }
        (driver.current as UserCentralActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsFeedFragment>().single().dismiss()
        driver.settle()
    }
}
