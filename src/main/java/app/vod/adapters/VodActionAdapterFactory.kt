/*
 * Builds the action buttons on the VOD details screen. createBinding sets up focus-dependent
 * background, icon and text colours once for each new button. bind then sets the label, the icon
 * and the click handling for each VodDetailsTab as rows are recycled. Trailer is the only action
 * with its own icon tint. Every other action takes its icon tint from the text colours, so the
 * Trailer tint has to be reset each time a row is bound.
 */
package app.vod.adapters

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.scenes.vod_details.VodDetailsTab
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.ActionButtonBinding
import listeners.ThemeAttributes
import ui.ActionClickListener

class VodActionAdapterFactory(
    viewModel: VodDetailsViewModel,
    val onActionClick: (VodDetailsTab) -> Unit
) : BindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        val context = parent.context
        // The focused state comes first because a ColorStateList returns the first state set that
        // matches. A focused button gets the inverse on-surface colour at 75% alpha, and any other
        // button gets the inverse surface colour at 80%.
        val tintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                Color(ThemeAttributes.resolveColor(context, R.attr.colorOnSurfaceInverse)).copy(alpha = 0.75f).toArgb(),
                Color(ThemeAttributes.resolveColor(context, R.attr.colorSurfaceInverse)).copy(alpha = 0.8f).toArgb()
            )
        )
        // Both entries use the same inverse surface colour. Only the alpha changes, from 85% when
        // focused to 20% otherwise, so the fill is mostly see-through until the button takes
        // focus.
        val buttonBackgroundColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                Color(ThemeAttributes.resolveColor(context, R.attr.colorSurfaceInverse)).copy(alpha = 0.85f).toArgb(),
                Color(ThemeAttributes.resolveColor(context, R.attr.colorSurfaceInverse)).copy(alpha = 0.2f).toArgb()
            )
        )
        val buttonBinding = ActionButtonBinding.inflate(inflater, parent, false).apply {
            button.backgroundTintList = buttonBackgroundColor
            button.iconTint = tintList
            // Text and icon share one tint list, so they change colour together when focus moves.
            button.setTextColor(tintList)
        }
        return buttonBinding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        BindingViewHolder.BindingHolderItem<ActionButtonBinding, VodDetailsTab>(binding as ActionButtonBinding) { b, action ->
            if (action is VodDetailsTab.Trailer) {
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused)
                    ),
                    intArrayOf(
                        Color.White.toArgb(),
                        Color(
                            ThemeAttributes.resolveColor(
                                b.button.context,
                                R.attr.colorSurfaceInverse
                            )
                        ).copy(alpha = 0.8f).toArgb()
                    )
                ).also { tintList ->
                    b.button.iconTint = tintList
                    b.button.iconTintMode = PorterDuff.Mode.SRC_ATOP
                }
            } else {
                // Clearing the mode and copying the text colours undoes a Trailer tint left behind
                // when this holder was last bound to a Trailer.
                b.button.iconTintMode = null
                b.button.iconTint = b.button.textColors
            }
            // A new listener is set on every bind, so a recycled button always carries the action
            // it now shows.
            b.button.setOnClickListener(ActionClickListener(action, 7, this@VodActionAdapterFactory))
            // A null action only sets the tint and click listener. The label and icon keep
            // whatever the last bind put there.
            if (action != null) {
                b.button.text = with(binding.button.context) {
                    when (action) {
                        VodDetailsTab.Watch -> getString(R.string.watch)
                        is VodDetailsTab.Trailer -> getString(R.string.watch_trailer)
                        VodDetailsTab.Resume -> getString(R.string.resume_watching)
                        VodDetailsTab.Restart -> getString(R.string.restart)
                        is VodDetailsTab.Watchlist -> getString(
                            when (action.inWatchlist) {
                                true -> R.string.remove_from_my_watchlist
                                else -> R.string.add_to_my_watchlist
                            }
                        )

                        is VodDetailsTab.Episodes -> getString(R.string.episodes)
                        is VodDetailsTab.Episode -> action.episode.let { episode ->
                            when (episode.progress) {
                                // If the episode has no progress, the label offers to start it;
                                // any progress value offers to resume. Season 2 episode 5 fills
                                // both strings with 2 and 5.
                                null -> getString(
                                    R.string.start_season_episode,
                                    episode.season,
                                    episode.number
                                )

                                else -> getString(
                                    R.string.resume_season_episode,
                                    episode.season,
                                    episode.number
                                )
                            }
                        }

                        VodDetailsTab.ReportBad -> getString(R.string.report_bad_meta_data)
                        is VodDetailsTab.OpenExternal -> getString(R.string.open_in_other_app)
                        is VodDetailsTab.OtherSources -> getString(
                            R.string.x_other_sources,
                            action.count
                        )
                    }
                }
                b.button.setIconResource(
                    when (action) {
                        is VodDetailsTab.OpenExternal,
                        VodDetailsTab.Watch,
                        is VodDetailsTab.Episode -> R.drawable.ic_play

                        is VodDetailsTab.Trailer -> R.drawable.ic_youtube_small
                        // Resume shares the series icon with Episodes, not the play icon.
                        VodDetailsTab.Resume,
                        is VodDetailsTab.Episodes -> R.drawable.ic_series

                        VodDetailsTab.Restart -> R.drawable.ic_refresh

                        is VodDetailsTab.Watchlist -> when (action.inWatchlist) {
                            // A filled bookmark shows the item is already in the watchlist.
                            true -> R.drawable.ic_bookmark_filled
                            false -> R.drawable.ic_bookmark
                        }

                        VodDetailsTab.ReportBad -> R.drawable.ic_info
                        is VodDetailsTab.OtherSources -> R.drawable.ic_add
                    }
                )
            }
        }
}
