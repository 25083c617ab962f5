/*
 * Fills a programme card of the top frame from an EpgInfo: the start and end hours in the device's
 * time zone, the title, the description, and a click that hands the programme to the factory's
 * onEpgClicked.
 */
package app.epg.holders

import com.solsanor.iptv.databinding.ViewholderTopFrameEpgBinding
import epg.EpgInfo
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaInstant

// Binds a programme to its card: hours, title, description; a click goes to the factory's callback
class TopFrameEpgBinder(val factory: TopFrameEpgFactory) : (ViewholderTopFrameEpgBinding, EpgInfo?) -> Unit {
    private val hours = DateTimeFormatter.ofPattern("HH:mm")

    override fun invoke(binding: ViewholderTopFrameEpgBinding, epg: EpgInfo?) {
        // A null programme returns at once, so the card keeps whatever text and click listener it
        // had before.
        epg ?: return
        val zone = ZoneId.systemDefault()
        // A programme from 20:00 to 21:30 local time shows as "20:00 - 21:30"; HH is the 24-hour
        // clock.
        binding.hour.text = "${hours.format(epg.start.toJavaInstant().atZone(zone))} - ${hours.format(epg.end.toJavaInstant().atZone(zone))}"
        binding.title.text = epg.title
        binding.subtitle.text = epg.description
        binding.root.setOnClickListener { factory.onEpgClicked(epg) }
    }
}
