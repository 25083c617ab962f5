package othersource

import androidx.core.view.isVisible
import app.databinding.CardTitleBaseBinding

// Binds an entry of the stream info tab to its card: the value as title, what it is about as subtitle
class TopFrameOtherSourceListener(val binding: CardTitleBaseBinding) : (CardTitleBaseBinding, Pair<String, String?>?) -> Unit {
    override fun invoke(binding: CardTitleBaseBinding, item: Pair<String, String?>?) {
        binding.title.text = item?.first
        binding.subtitle.text = item?.second
        binding.subtitle.isVisible = item?.second != null
    }
}
