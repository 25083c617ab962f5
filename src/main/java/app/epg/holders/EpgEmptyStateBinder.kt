package app.epg.holders

import app.databinding.ViewholderEpgEmptyStateBinding
import com.studioapp.nextv.ryzeenflix.R

object EpgEmptyStateBinder : (ViewholderEpgEmptyStateBinding, EpgEmptyStateItem?) -> Unit {
    override fun invoke(holder: ViewholderEpgEmptyStateBinding, item: EpgEmptyStateItem?) {
        holder.title.setText(R.string.no_epg_found)

        val res = holder.root.context

        val message = res.getString(R.string.epg_empty_state_title)

        holder.subtitle.setText(message)

        val action = res.getString(R.string.choose_a_date)
        holder.action.text = action
        holder.action.setOnClickListener(EmptyStateActionListener(0))
    }
}
