package app.settings.rows

import android.view.View
import app.epg.holders.ToggleClickListener
import app.databinding.SettingNavItemBinding
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.studioapp.nextv.ryzeenflix.R

object SettingsToggleRowBinder : Function2<SettingNavItemBinding, SettingsItem.SettingsToggle?, Unit> {
    override fun invoke(binding: SettingNavItemBinding, item: SettingsItem.SettingsToggle?) {
        with(binding) {
            root.setOnClickListener(ToggleClickListener(8, item))

            // Set main item text
            leftText.text = item?.title

            // Overridden below; the final visibility depends on useCheckMark.
            rightText.visibility = View.VISIBLE

            // A null item counts as unchecked.
            val isChecked = item?.value ?: false

            // Check-mark items show the arrow icon when checked instead of the right text
            arrowView.visibility =
                if (item?.useCheckMark == true && item.value) View.VISIBLE else View.GONE

            rightText.visibility =
                if (item?.useCheckMark == true) View.GONE else View.VISIBLE


            // Right text shows the formatted value, or enabled/disabled without a formatter.
            val valueFormatter = item?.description
            // The text is set even when a check-mark item hides it.
            if (valueFormatter != null) {
                rightText.text = valueFormatter(isChecked)
            } else {
                rightText.setText(if (isChecked) R.string.enabled else R.string.disabled)
            }

            // The check icon is set on every bind, even while the arrow is hidden.
            arrowView.setImageResource(R.drawable.ic_baseline_check_24)

        }
    }
}
