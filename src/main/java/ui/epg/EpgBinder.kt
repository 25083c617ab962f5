package ui.epg

import com.solsanor.iptv.databinding.ViewholderTopFrameEpgBinding
import content.EpgInfo
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Binds a programme to its card of the top frame: day and hours, title, description; a click or long click on it
// goes to the adapter's callbacks
class EpgBinder(val adapter: EpgAdapter) : (ViewholderTopFrameEpgBinding, EpgInfo?) -> Unit {
    /**
     * 24-hour clock: a programme from 20:00 to 21:30 reads "<day> 20:00 - 21:30".
     */
    private val hours = DateTimeFormatter.ofPattern("HH:mm")

    override fun invoke(binding: ViewholderTopFrameEpgBinding, epg: EpgInfo?) {
        // Nothing is bound for a null programme.
        epg ?: return
        // The zone is read at each bind, so a change of the device's zone shows on the next bind.
        val zone = ZoneId.of(TimeZone.currentSystemDefault().id)
        val start = epg.start.toJavaInstant().atZone(zone)
        val end = epg.end.toJavaInstant().atZone(zone)
        binding.hour.text = "${adapter.dayFormatter.format(start)} ${hours.format(start)} - ${hours.format(end)}"
        binding.title.text = epg.title
        binding.subtitle.text = epg.description
        binding.root.setOnClickListener { adapter.onEpgClicked?.invoke(epg) }
        // Returning true consumes the long click, so it never also fires as a click.
        binding.root.setOnLongClickListener { adapter.onEpgLongClicked(epg); true }
    }
}
