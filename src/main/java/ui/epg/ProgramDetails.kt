package ui.epg

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.catchup.EpgQuickActionsBindingInflater
import com.studioapp.nextv.ryzeenflix.R
import content.EpgInfo
import fr.nextv.domain.entities.Channel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaInstant
import navigation.NavRoute
import replay.ReplayArchive

// A programme's details: its title, day and hours, description; a past programme still in the channel's archive
// can be replayed. Its view is the EPG quick actions' layout
object ProgramDetails {
    /**
     * Formatted in the device's locale.
     */
    private val day = DateTimeFormatter.ofPattern("EEEE dd MMMM HH:mm")
    private val hours = DateTimeFormatter.ofPattern("HH:mm")

    fun show(fragment: Fragment, channel: Channel, epg: EpgInfo) {
        // The zone is read at each show.
        val zone = ZoneId.systemDefault()
        // Example: "<weekday> 05 <month> 20:00 - 21:30". The end gives hours only.
        val time = "${day.format(epg.start.toJavaInstant().atZone(zone))} - ${hours.format(epg.end.toJavaInstant().atZone(zone))}"
        val binding = EpgQuickActionsBindingInflater(fragment.layoutInflater, null, false)
        binding.title.text = epg.title
        // With a null description only the time line shows.
        binding.description.text = listOfNotNull(time, epg.description).joinToString("\n")
        val builder = AlertDialog.Builder(fragment.requireContext()).setView(binding.root)
        // holds is asked only for channels with an archive.
        if (channel.archive && ReplayArchive.holds(channel, epg)) {
            builder.setPositiveButton(R.string.replay) { _, _ -> replay(fragment, channel, epg) }
        }
        builder.show()
    }

    // The live player opens on the channel and replays the programme it is handed as "epg"
    fun replay(fragment: Fragment, channel: Channel, epg: EpgInfo) {
        val navController = fragment.findNavController()
        // This must be set before navigate, because afterwards the current entry is the live
        // player's. The !! throws when nothing is on the back stack.
        navController.currentBackStackEntry!!.savedStateHandle["epg"] = epg
        navController.navigate(NavRoute.LivePlayer(false, channel.id, channel.categoryId, -1).route)
    }
}
