package app.vod.adapters

import app.databinding.ViewholderVodFooterBinding
import com.solsanor.iptv.scenes.vod_details.VodDetailsItems

// Binds the details' footer: the audio tracks in the top list, the subtitles in the bottom one
class VodFooterBindAction(private val presenter: VodFooterPresenter, private val binding: ViewholderVodFooterBinding) :
    (ViewholderVodFooterBinding, VodDetailsItems.Footer?) -> Unit {
    override fun invoke(binding: ViewholderVodFooterBinding, item: VodDetailsItems.Footer?) {
        // A null footer clears both lists instead of keeping the previous item's tracks.
        presenter.topAdapter.setItems(item?.audios.orEmpty(), null)
        presenter.bottomAdapter.setItems(item?.subtitles.orEmpty(), null)
    }
}
