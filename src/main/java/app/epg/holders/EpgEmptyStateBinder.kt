/*
 * Fills the EPG empty-state view with fixed string resources and a date action. The item argument
 * is never read, so a null item gives the same result.
 */
package app.epg.holders

import app.databinding.ViewholderEpgEmptyStateBinding
import com.studioapp.nextv.ryzeenflix.R

object EpgEmptyStateBinder : (ViewholderEpgEmptyStateBinding, EpgEmptyStateItem?) -> Unit {
    override fun invoke(binding: ViewholderEpgEmptyStateBinding, item: EpgEmptyStateItem?) {
        binding.title.setText(R.string.no_epg_found)

        val context = binding.root.context

        binding.subtitle.setText(context.getString(R.string.epg_empty_state_title))

        binding.action.text = context.getString(R.string.choose_a_date)
        // setOnClickListener replaces any earlier listener, so rebinding does not stack click
        // handlers.
        binding.action.setOnClickListener(EmptyStateActionListener(0))
    }
}
