/*
 * Suspend function object that writes a season's title and episode count into a season card
 * binding. SeasonViewHolder runs it each time its season changes.
 */
package app.vod.adapters

import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderSeasonBinding
import models.SeasonInfo

class SeasonTextBinder(
    private val binding: ViewholderSeasonBinding,
    private val seasonInfo: SeasonInfo,
    private val holder: SeasonViewHolder
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Part 0 gets the plain season_num title. Any other value, negative included, uses
        // season_num_and_part with both numbers.
        if (seasonInfo.part == 0){
            binding.seasonTitle.text = binding.seasonCard.context.getString(R.string.season_num,seasonInfo.number)
        }else{
               binding.seasonTitle.text = binding.seasonCard.context.getString(
                   R.string.season_num_and_part,seasonInfo.number,seasonInfo.part)

        }
        // For example, a count of 8 gives "8 " followed by the episodes string.
        binding.episodesLabel.text = "${seasonInfo.episodeCount} ${holder.context.getString(R.string.episodes)}"
    }
}
