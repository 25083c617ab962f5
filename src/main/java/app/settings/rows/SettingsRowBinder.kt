/*
 * Binds a settings action to a nav-item row. Dangerous actions take error-container colors from
 * the theme and others take the owner's colors. Clicks go to an ActionClickListener, and the right
 * text appears only when a summary exists.
 */
package app.settings.rows

import android.view.View
import app.download.ui.ActionClickListener
import app.databinding.SettingNavItemBinding
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.studioapp.nextv.ryzeenflix.R
import listeners.ThemeAttributes

class SettingsRowBinder(val owner: RowColors) :
    Function2<SettingNavItemBinding, SettingsItem.SettingsAction?, Unit> {
    override fun invoke(binding: SettingNavItemBinding, data: SettingsItem.SettingsAction?) {

        with(binding) {
            // A null item counts as not dangerous, so it gets the owner's normal colors.
            val isDangerousAction = data?.isDangerous ?: false

            if (isDangerousAction) {
                leftText.setTextColor(
                    ThemeAttributes.resolveColor(
                        root.context,
                        R.attr.colorOnErrorContainer
                    )
                )
                card.setCardBackgroundColor(
                    ThemeAttributes.resolveColor(
                        root.context,
                        R.attr.colorErrorContainer
                    )
                )
            } else {
                leftText.setTextColor(owner.leftTextColor)
                card.setCardBackgroundColor(owner.cardBackgroundColor)
            }
            root.setOnClickListener(
                ActionClickListener(
                    9,
                    data
                )
            )
            leftText.text = data?.title
            // Action rows always hide the arrow. The right text is hidden when the summary is
            // null, so such an item shows only its title.
            arrowView.visibility = View.GONE
            rightText.visibility =
                if (data?.summary != null) View.VISIBLE else View.GONE
            rightText.text = data?.summary
        }
    }

}
