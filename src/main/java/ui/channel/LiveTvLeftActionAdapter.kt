/*
 * Adapts a RecyclerView list of profile entries and the fixed Settings and Search actions.
 * createBinding inflates each row, and bind wraps it in a holder whose binder fills the row from
 * an ActionItem. Profiles show their first letter, name and optional card colour, while actions
 * show an icon and a string label. Every row gets an ActionFocusListener and a click handler that
 * forwards the bound item to onItemClicked.
 */
package ui.channel

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ViewholderLiveTvLeftActionBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.solsanor.iptv.utils.profileColor
import com.studioapp.nextv.ryzeenflix.R
import actions.ActionFocusListener
import model.Profile
import listeners.ThemeAttributes

/**
 * When onItemClicked is null, rows still take focus but clicks do nothing.
 */
class LiveTvLeftActionAdapter(
    val onItemClicked: (ActionItem.() -> Unit)?,
) : BindingAdapter() {

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderLiveTvLeftActionBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // Runs with the row binding as receiver on each bind. A null item clears the label, letter
        // and image and shows the icon view. Label visibility follows the root's focus at bind
        // time.
        val binder: ViewholderLiveTvLeftActionBinding.(ActionItem?) -> Unit = { action ->
            val tint = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)),
                when (action is ActionItem.ProfileHolder) {
                    // Both branches and the fallback resolve colorSurfaceInverse for focused and
                    // unfocused states alike, so the text and icon tint is the same for every row.
                    true -> when {
                        action.profile.hasColor ->
                            intArrayOf(
                                ThemeAttributes.resolveColor(root.context, R.attr.colorSurfaceInverse),
                                ThemeAttributes.resolveColor(root.context, R.attr.colorSurfaceInverse),
                            )

                        else ->
                            intArrayOf(
                                ThemeAttributes.resolveColor(root.context, R.attr.colorSurfaceInverse),
                                ThemeAttributes.resolveColor(root.context, R.attr.colorSurfaceInverse),
                            )
                    }

                    else -> intArrayOf(
                        ThemeAttributes.resolveColor(root.context, R.attr.colorSurfaceInverse),
                        ThemeAttributes.resolveColor(root.context, R.attr.colorSurfaceInverse),
                    )
                },
            )
            profileLetterTv.setTextColor(tint)
            profileImg.imageTintList = tint
            labelTv.text = when (action) {
                is ActionItem.ProfileHolder -> action.profile.name
                // This when needs no else, because the sealed interface's holder, its two enum
                // constants and null cover every case. A new ActionKind constant must therefore be
                // handled here and in the icon when.
                ActionItem.ActionKind.Settings -> root.context.getString(R.string.settings)
                ActionItem.ActionKind.Search -> root.context.getString(R.string.search)
                null -> null
            }
            mainCardView.setCardBackgroundColor(
                when (action) {
                    is ActionItem.ProfileHolder -> when {
                        // Only profiles with hasColor paint the card; all other rows, null
                        // included, keep a transparent card.
                        action.profile.hasColor -> ColorStateList.valueOf(action.profile.profileColor().toInt())
                        else -> ColorStateList.valueOf(Color.Transparent.toArgb())
                    }

                    else -> ColorStateList.valueOf(Color.Transparent.toArgb())
                },
            )
            profileLetterTv.text = when (action) {
                is ActionItem.ProfileHolder -> action.profile.name?.firstOrNull()?.toString()
                else -> null
            }
            profileLetterTv.isVisible = action is ActionItem.ProfileHolder
            profileImg.isVisible = action !is ActionItem.ProfileHolder
            root.setOnFocusChangeListener(ActionFocusListener(2, this))
            root.setOnClickListener {
                // Nothing fires for a row bound with null.
                action?.let { item -> onItemClicked?.invoke(item) }
            }
            labelTv.isVisible = root.hasFocus()
            profileImg.setImageResource(
                when (action) {
                    is ActionItem.ProfileHolder -> 0
                    // Resource 0 clears the image; profile rows hide this view anyway and show the
                    // letter instead.
                    ActionItem.ActionKind.Settings -> R.drawable.ic_settings
                    ActionItem.ActionKind.Search -> R.drawable.ic_search
                    null -> 0
                },
            )
        }
        // The cast holds because createBinding only produces this binding type.
        return BindingViewHolder.BindingHolderItem<ViewholderLiveTvLeftActionBinding, ActionItem>(
            binding as ViewholderLiveTvLeftActionBinding,
            listener = binder,
        )
    }

    sealed interface ActionItem {
        data class ProfileHolder(val profile: Profile) : ActionItem

        enum class ActionKind : ActionItem {
            Settings, Search
        }
    }
}
