package com.solsanor.iptv.scenes.live_tv

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.ui.views.SimpleActionCard
import content.ContentFlags
import content.GroupKind
import content.GroupListItem
import kotlinx.datetime.Clock
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import androidx.leanback.widget.VerticalGridView
import keybindings.KeyAction
import keybindings.KeyBinding
import preferences.LiveTvPreferences
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.runBlocking
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import player.ExoPlayerController
import stubs.XtreamServer
import java.io.File

// Channel groups, made from the channel details dialog of the live player and kept with the playlist
@RunWith(RobolectricTestRunner::class)
class ChannelGroupsTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }
    private val channels: ChannelResolver by injection.instance()

    @After
    fun stop() = server.stop()

    private fun LegacyActivity.playing(): String? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().singleOrNull()?.playerManager?.player?.currentMediaItem
            ?.localConfiguration?.uri?.toString()

    /**
     * The live stream URL of a channel id, with the stub's demo user and password.
     */
    private fun stream(id: Int) = "http://127.0.0.1:${server.port}/live/demo/demo/$id.ts"

    /**
     * Group names with their channel ids, in stored order, so equality also checks the order.
     */
    private fun groups() = runBlocking { channels.getGroups() }.map { it.name to it.channelIds }

    /**
     * Focus lands either on a TextView or on a card whose title is in actionTitle.
     */
    private fun focusedText(): String? = Host.topWindow().findFocus()?.let { it as? TextView ?: it.findViewById<TextView>(R.id.actionTitle) }?.text?.toString()

    // Long OK, then "Add to a group" on the channel's details
    private fun openGroups(activity: LegacyActivity) {
        // Long OK opens the channel's details; their add-group button being shown means the dialog
        // is up.
        Host.longPress(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.addGroup)?.isShown == true })
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Checked before OK so a change in the dialog's layout fails here and not on a later step.
        assertEquals(activity.getString(R.string.add_to_group), focusedText())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.run()
    }

    // A group made for the channel playing, given a name; a second channel added to it; both in the group's order,
    // in the navigation panel's sets and still there when the app starts again
    @Test
    fun aGroupMadeFromTheChannelDetailsKeepsItsChannels() {
        // The player's first-stream value is reset so this test starts like the others.
        ExoPlayerController.firstStreamAt = null
        Host.download(server.port)
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        Host.run()
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { activity.playing() == stream(101) })

        openGroups(activity)
        assertEquals(activity.getString(R.string.create_a_new_group), focusedText())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.run()
        val input = findEditText()
        input.setText("Morning")
        Host.topWindow().findViewById<TextView>(R.id.submit)!!.performClick()
        // The new group holds only the channel that was playing when it was made.
        assertTrue(Host.runUntil { groups() == listOf("Morning" to listOf(101L)) })
        assertEquals(activity.getString(R.string.channel_added_to_group), ShadowToast.getTextOfLatestToast())
        // The channel's details are still under the groups (ViewClickListener 2): BACK closes them
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.addGroup)?.isShown == true })
        Host.press(KeyEvent.KEYCODE_BACK)

        // UP on the player changes to the next channel, 102.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(Host.runUntil { activity.playing() == stream(102) })
        openGroups(activity)
        // With a group present, the existing group takes focus instead of "Create a new group".
        assertEquals("Morning", focusedText())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { groups() == listOf("Morning" to listOf(101L, 102L)) })

        activity.finish()
        val again = Host.start()
        again.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        // After a restart the player opens on channel 101.
        assertTrue(Host.runUntil { again.playing() == stream(101) })
        val liveTv = again.navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().single().viewModel
        // The custom group is the first set of the navigation panel.
        assertEquals("Morning", liveTv.sets.value.first().name)
        // 101 and 102 are Aurora News and Metro 24, in the group's order.
        assertEquals(listOf("Aurora News", "Metro 24"), runBlocking { liveTv.loadChannels(liveTv.sets.value.first()) }.map { it.item.name })
    }

    private fun groupDetails(activity: LegacyActivity): GroupDetailsFragment? =
        activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<GroupDetailsFragment>().singleOrNull()

    private fun listed(): List<String> = Host.topWindow().findViewById<VerticalGridView>(R.id.listView)!!
        .let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.line1)!!.text.toString() } }

    // A category's details open from a playlist that is not the active one, with that playlist's channels
    @Test
    fun aCategoryOfAPlaylistNotActiveListsItsChannels() {
        val data = File.createTempFile("xtream", ".json").apply {
            deleteOnExit()
            // Moves the channels of category 1 to category 7; the match needs this exact spacing,
            // or nothing is replaced.
            writeText(File("stubs/data/xtream.json").readText().replace("\"category_id\": \"1\",", "\"category_id\": \"7\","))
        }
        val other = XtreamServer(data).apply { start() }
        Host.download(other.port, "alice", "secret")
        // Stopped right after the download, so the category's channels can only come from storage.
        other.stop()
        // This later download makes demo's playlist the current one, leaving alice's inactive.
        Host.download(server.port)
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.Group("7", GroupDetailsFragment.Type.Category).route)
        assertTrue(Host.runUntil { groupDetails(activity) != null && listed() == listOf("Aurora News", "Metro 24") })
    }

    // The watchlist's details, opened from the live player: its "Clear" card empties the watchlist
    @Test
    fun theWatchlistsClearCardEmptiesIt() {
        Host.download(server.port)
        // Channel 101 enters the watchlist, so the Clear card has something to empty.
        runBlocking { channels.toggleFavorite(channels.fetchChannel(101)!!.copy(favorite = ContentFlags(true, Clock.System.now()))) }
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        Host.run()
        Host.press(KeyEvent.KEYCODE_BACK)
        activity.navHostFragment.navController.navigate(NavRoute.Group(GroupKind.Builtin.Favorites.name, GroupDetailsFragment.Type.Group).route)
        assertTrue(Host.runUntil { groupDetails(activity) != null && listed() == listOf("Aurora News") })
        val card = Host.topWindow().findViewById<SimpleActionCard>(R.id.actionCard)!!
        assertTrue(card.isShown)
        assertEquals(activity.getString(R.string.clear), card.binding.actionTitle.text.toString())
        card.performClick()
        assertTrue(Host.runUntil { runBlocking { channels.favorites() }.isEmpty() })
    }

    // A group of the current playlist lists that playlist's channels, though another playlist of the same server has
    // the same channel ids
    @Test
    fun aGroupListsTheChannelsOfItsOwnPlaylist() {
        // Both playlists come from the same server, so both hold channel 101.
        Host.download(server.port, "alice", "secret")
        val current = Host.download(server.port)
        val group = runBlocking { channels.createGroup("Morning").also { channels.addToGroup(it.uuid, listOf(101L)) } }
        val listed = runBlocking { channels.getChannels(GroupListItem(GroupKind.Custom(group.uuid), group.name, Clock.System.now(), false)) }
        // Only the current playlist's copy of the channel is listed.
        assertEquals(listOf(current.id), listed.map { it.playlistId })
    }

    // A group of the playlist, playing its first channel with LEFT bound to the navigation panel; LEFT from the
    // playing channel's category reaches the group's button, OK opens the group's details
    private fun openGroupFromPanel(): LegacyActivity {
        ExoPlayerController.firstStreamAt = null
        Host.download(server.port)
        runBlocking { channels.addToGroup(channels.createGroup("Morning").uuid, listOf(101L, 102L)) }
        val preferences: LiveTvPreferences by injection.instance()
        // LEFT opens the navigation panel, and the horizontal layout lets further LEFTs move
        // across its entries.
        runBlocking { preferences.updateLiveInterface { copy(keyBindings = keyBindings.with(KeyAction.ShowNavigation, KeyBinding(KeyEvent.KEYCODE_DPAD_LEFT, false)), overlaysAsVertical = false) } }
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        Host.run()
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { activity.playing() == stream(101) })
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // At most four more LEFTs, stopping once the group has focus.
        repeat(4) { if (focusedText() != "Morning") Host.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        assertEquals("Morning", focusedText())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { groupDetails(activity) != null && listed() == listOf("Aurora News", "Metro 24") })
        return activity
    }

    // The group's details from the navigation panel: renamed through the input dialog, sorted (the second channel
    // moved up and the order submitted), played from its first channel, then deleted
    @Test
    fun aGroupIsRenamedSortedPlayedAndDeleted() {
        val activity = openGroupFromPanel()
        assertEquals("Morning", Host.topWindow().findViewById<TextView>(R.id.titleView)!!.text.toString())
        Host.topWindow().findViewById<TextView>(R.id.edit)!!.performClick()
        Host.run()
        val input = findEditText()
        assertEquals("Morning", input.text.toString())
        input.setText("Evening")
        Host.topWindow().findViewById<TextView>(R.id.submit)!!.performClick()
        // The rename's reload of the details done, so that it cannot land after the sort's
        assertTrue(Host.runUntil { groups() == listOf("Evening" to listOf(101L, 102L)) && Host.topWindow().findViewById<TextView>(R.id.titleView)?.text?.toString() == "Evening" })

        val details = Host.topWindow()
        details.findViewById<TextView>(R.id.sortButton)!!.performClick()
        Host.run()
        // Clicking the second row chooses it, and UP moves it above the first.
        details.findViewById<VerticalGridView>(R.id.listView)!!.getChildAt(1).performClick()
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(listOf("Metro 24", "Aurora News"), listed())
        // Submitting stores the new order; until then it only lives in the list.
        details.findViewById<android.view.View>(R.id.sort)!!.performClick()
        assertTrue(Host.runUntil { groups() == listOf("Evening" to listOf(102L, 101L)) && listed() == listOf("Metro 24", "Aurora News") })

        // The sorted order stored and the one the details play from, before Play
        val key = runBlocking { channels.getGroups() }.single().uuid
        assertTrue(Host.runUntil { runBlocking { channels.fetchGroup(null, key) }.map { it.id } == listOf(102L, 101L) && groupDetails(activity)!!.channels.value.map { it.id } == listOf(102L, 101L) })
        details.findViewById<TextView>(R.id.playButton)!!.performClick()
        // The wait's result is ignored so that the next assertion reports the URL actually
        // playing.
        Host.runUntil { activity.playing() == stream(102) }
        assertEquals(stream(102), activity.playing())
        // Playing from the group closes its details.
        assertTrue(Host.runUntil { groupDetails(activity) == null })

        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        repeat(4) { if (focusedText() != "Evening") Host.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { groupDetails(activity) != null })
        Host.topWindow().findViewById<TextView>(R.id.delete)!!.performClick()
        assertTrue(Host.runUntil { groups().isEmpty() && groupDetails(activity) == null })
    }

    // Add channels: from the group's details, the add-several-channels screen marks two more channels with OK and
    // Submit hands them back; the group holds them after its own
    @Test
    fun channelsChosenOnTheSelectionScreenJoinTheGroup() {
        val activity = openGroupFromPanel()
        Host.topWindow().findViewById<TextView>(R.id.selectButton)!!.performClick()
        assertTrue(Host.runUntil { focusedText() == "Aurora News" })
        // Two DOWNs from Aurora News reach the third channel, 201; OK marks it, then DOWN and OK
        // mark 202.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // RIGHT leaves the list for the Submit button.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(activity.getString(R.string.submit), focusedText())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The chosen channels are appended after the group's own, in list order.
        assertTrue(Host.runUntil { groups() == listOf("Morning" to listOf(101L, 102L, 201L, 202L)) })
        assertTrue(Host.runUntil { groupDetails(activity) != null && listed() == listOf("Aurora News", "Metro 24", "Pitchside One", "Trackline Sports") })
    }

    // Sort rules: a chosen channel moves one place on each key release and no further than the ends; clicking it
    // again lets it go; BACK leaves the sort mode without saving
    @Test
    fun inSortModeAChosenChannelMovesWithinTheEnds() {
        val activity = openGroupFromPanel()
        val details = Host.topWindow()
        details.findViewById<TextView>(R.id.sortButton)!!.performClick()
        Host.run()
        val list = details.findViewById<VerticalGridView>(R.id.listView)!!
        // Clicking a row in sort mode chooses it, shown by its selected state.
        list.getChildAt(0).performClick()
        Host.run()
        assertTrue(list.getChildAt(0).isSelected)
        // UP at the top leaves the order as it is.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(listOf("Aurora News", "Metro 24"), listed())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(listOf("Metro 24", "Aurora News"), listed())
        // DOWN at the bottom leaves the order as it is.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(listOf("Metro 24", "Aurora News"), listed())
        // The chosen channel now sits second; clicking it again lets it go.
        list.getChildAt(1).performClick()
        Host.run()
        assertFalse(list.getChildAt(1).isSelected)
        // BACK leaves sort mode without submitting, so the stored order comes back.
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(listOf("Aurora News", "Metro 24"), listed())
        assertFalse(groupDetails(activity)!!.selectionMode.value)
        assertEquals(listOf("Morning" to listOf(101L, 102L)), groups())
    }

    /**
     * Depth-first search of the top window for its first EditText; the dialog is expected to hold
     * one.
     */
    private fun findEditText(): EditText {
        fun find(view: android.view.View): EditText? = view as? EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(Host.topWindow())!!
    }
}
