package app.epg.holders

import app.databinding.ViewholderEpgFooterBinding
import com.studioapp.nextv.ryzeenflix.R

// The footer under the catch-up rows: a button to replay another date
object EpgFooterBinder : (ViewholderEpgFooterBinding, Any?) -> Unit {
    override fun invoke(binding: ViewholderEpgFooterBinding, item: Any?) {
        binding.action.setText(R.string.choose_a_date)
        binding.action.setIconResource(R.drawable.ic_calendar)
        binding.action.setOnClickListener(EmptyStateActionListener(0))
    }
}
