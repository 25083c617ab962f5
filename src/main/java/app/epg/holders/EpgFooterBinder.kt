package app.epg.holders

import app.databinding.PlainButtonBindingImpl as ViewholderEpgFooterBinding
import com.studioapp.nextv.ryzeenflix.R

// The footer under the catch-up rows: a button to replay another date
object EpgFooterBinder : (ViewholderEpgFooterBinding, Any?) -> Unit {
    override fun invoke(binding: ViewholderEpgFooterBinding, item: Any?) {
        binding.button.setText(R.string.choose_a_date)
        binding.button.setIconResource(R.drawable.ic_calendar)
        binding.button.setOnClickListener(EmptyStateActionListener(0))
    }
}
