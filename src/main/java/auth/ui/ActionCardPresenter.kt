/*
 * Renders Leanback cards for playlist profiles and for an add-a-playlist action. Any item that is
 * not a Profile is treated as the action: it shows the add icon and the add-a-playlist title and
 * hides the subtitle and initials card, while a profile shows its name, its initial and a
 * background colour. Clicking either card calls onItemClick with the profile, or null for the
 * action.
 */
package auth.ui

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.solsanor.iptv.ui.views.SimpleActionCard
import com.solsanor.iptv.utils.profileColor
import com.studioapp.nextv.ryzeenflix.R
import listeners.ThemeAttributes
import model.Profile

class ActionCardPresenter(val onItemClick: (Profile?) -> Unit) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val card = SimpleActionCard(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return Presenter.ViewHolder(card)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val card = viewHolder.view as SimpleActionCard
        val profile = item as? Profile

        // Null also covers items of any other type, since as? yields null for them.
        val isAction = profile == null

        card.binding.itemIcon.visibility =
            if (isAction) View.VISIBLE
            else View.INVISIBLE

        card.binding.actionSubtitle.visibility =
            if (isAction) View.GONE else View.VISIBLE

        card.binding.textCard.visibility =
            if (isAction) View.GONE else View.VISIBLE

        card.binding.itemIcon.setImageResource(R.drawable.ic_add)
        card.binding.actionTitle.text =
            profile?.name ?: card.binding.root.context.getString(R.string.add_a_playlist)

        val subtitle =
            if (profile != null) profile.account?.server?.let { it.host; "" } ?: ""
            else null
        card.binding.actionSubtitle.text = subtitle
        // The initial is the name's first character; an empty or missing name gives "?".
        card.binding.channelInitials.text = profile?.name?.firstOrNull()?.toString() ?: "?"

        card.binding.textCard.setCardBackgroundColor(
            when {
                profile != null && profile.hasColor -> profile
                    .profileColor()
                    .toInt()

                else -> ThemeAttributes.resolveColor(
                    card.context,
                    R.attr.colorSurface
                )
            }
        )

        card.binding.channelInitials.setTextColor(
            when {
                // XOR with 0xffffff flips the red, green and blue bits and keeps alpha, giving the
                // opposite colour: 0xFF336699 becomes 0xFFCC9966.
                profile != null && profile.hasColor -> 0xffffff xor profile
                    .profileColor()
                    .toInt()

                else -> ThemeAttributes.resolveColor(
                    card.context,
                    R.attr.colorOnSurface
                )
            }
        )

        // Set on every bind, replacing the previous listener so a recycled card reports its
        // current profile.
        card.setOnClickListener {
            onItemClick(profile)
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) = Unit
}
