package captions

import androidx.core.view.isVisible
import app.databinding.ViewholderTopFrameCaptionBinding
import com.google.android.exoplayer2.Format

// Binds a track of the captions tab to its card: its label; the track playing shows the check when the list highlights it
class TopFrameCaptionBinder(val binding: ViewholderTopFrameCaptionBinding, val factory: TopFrameCaptionViewHolderFactory) :
    (ViewholderTopFrameCaptionBinding, Pair<Format, Boolean>?) -> Unit {
    override fun invoke(binding: ViewholderTopFrameCaptionBinding, item: Pair<Format, Boolean>?) {
        // A null item leaves the card as it was.
        val (format, selected) = item ?: return
        // The label falls back to the language, then the id, then an empty text.
        binding.text.text = format.label ?: format.language ?: format.id.orEmpty()
        binding.check.isVisible = factory.highlighted && selected
    }
}
