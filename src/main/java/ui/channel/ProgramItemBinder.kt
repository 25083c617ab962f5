/*
 * Fills one channel row from a ChannelUiState: replay badge, logo through the presenter, name,
 * current programme title, label, click handlers and programme progress. A null state leaves the
 * name and label empty and hides the badge.
 */
package ui.channel

import androidx.core.view.isVisible
import app.databinding.ChannelViewHolderBinding
import text.firstNotBlank
import com.studioapp.nextv.ryzeenflix.R
import model.ContentReference
import program.ProgramClickListener
import program.ProgramLongClickListener
import livetv.ChannelUiState
import time.TimeFormats

internal class ProgramItemBinder(
    private val presenter: ChannelViewHolderFactory,
    private val binding: ChannelViewHolderBinding,
) : (ChannelViewHolderBinding, ChannelUiState?) -> Unit {
    override fun invoke(binding: ChannelViewHolderBinding, item: ChannelUiState?) {
        // Compared with true so that a null state, channel or flag all hide the badge.
        binding.replayLogo.isVisible = item?.run { channel?.hasReplay == true } == true
        binding.logo.let {
            presenter.loadLogo(it, item?.run { channel?.logoUrl })
        }
        binding.channelName.text = item?.run { channel?.name }
        // The fallback string is read through the constructor's binding, not the one passed in.
        binding.programTitle.text = firstNotBlank(
            item?.run { channel?.currentEpg?.title },
            this.binding.container.context.getString(R.string.no_epg_found)
        )
        binding.labelText.text = item?.label
        // Shown only when there is a label and the content is not a reference
        binding.labelText.isVisible = !(item?.label == null || item.content is ContentReference)
        // Listeners are rebuilt on every bind so they capture the current item, which may be null.
        binding.container.setOnClickListener(
            ProgramClickListener(item, 2)
        )
        binding.container.setOnLongClickListener(
            ProgramLongClickListener(item, 2)
        )
        // The progress value is scaled to a percentage, truncated and clamped: 0.456 gives 45,
        // anything past 1 gives 100 and anything below 0 gives 0.
        binding.progressBar.setProgress(
            TimeFormats.progress(item?.channel?.currentEpg)
                .times(100)
                .toInt()
                .coerceIn(0..100)
        )
    }
}
