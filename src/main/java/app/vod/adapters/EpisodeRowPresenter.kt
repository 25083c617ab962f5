/*
 * Renders episode cards with a thumbnail, info chips, titles, plot and watch progress.
 * createBinding attaches the chip list adapter and a focus animation to each new card. bind
 * returns a holder whose lambda fills all fields from an EpisodeItem and wires click and
 * long-click to the item's callbacks. The chip adapter lives in the root view's tag, so
 * getEpisodeAdapter returns the same instance at creation and on every later bind of that view.
 * EpisodeInfoPresenter draws each chip from a plain string.
 */
package app.vod.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.ViewholderEpisodeBinding
import app.databinding.ViewholderEpisodeInfoBinding
import com.bumptech.glide.Glide
import episodes.EpisodeItem
import extensions.density
import extensions.dp
import media.StreamInfo
import androidx.viewbinding.ViewBinding
import kotlin.math.roundToInt

class EpisodeRowPresenter : BindingAdapter() {
    val infoPresenter = EpisodeInfoPresenter()

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderEpisodeBinding.inflate(inflater, parent, false).apply {
            // This call creates the adapter and stores it in the tag, which each bind later
            // reuses.
            tags.adapter = ItemBridgeAdapter(getEpisodeAdapter(this))
            root.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Focus enlarges the card with a 1.05 factor, and losing focus animates it
                    // back to 1.
                    v.createFocusAnimator(1.05f).start()
                } else {
                    v.createFocusAnimator(1f).start()
                }
            }
            // Running the listener once makes the initial look match whether the root already
            // holds focus.
            root.onFocusChangeListener?.onFocusChange(root, root.hasFocus())
        }
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        val binding = binding as ViewholderEpisodeBinding
        return BindingViewHolder.BindingHolderItem(binding) { _, item: EpisodeItem? -> with(binding) {
            val view = root
            val density = view.context.density()
            Glide.with(view)
                .load(item?.episode?.imageUrl)
                .centerCrop()
                .override(
                    dp(density, 180),
                    dp(density, 120)
                )
                .into(image)

            // The old chip views are dropped before the new chip strings are set.
            tags.removeAllViews()

            // Absent fields are skipped by listOfNotNull. For example, fps 23.976 rounds to 24 and
            // gives "24fps", codec "h264" becomes "H264", and a null profile adds no chip.
            getEpisodeAdapter(this).setItems(
                listOfNotNull(
                    item?.episode?.streamInfo?.let { StreamInfo.displayName(it) }?.uppercase(),
                    item?.episode?.streamInfo?.fps?.let { "${it.roundToInt()}fps" },
                    item?.episode?.streamInfo?.codec?.uppercase(),
                    item?.episode?.streamInfo?.profile?.uppercase()
                ), null
            )

            // The item's own episode is passed to onPlay; with a null item the click does nothing.
            view.setOnClickListener { _ ->
                item?.let { it.onPlay(it.episode) }
            }

            view.setOnLongClickListener {
                item?.onLongClick()
                // Returning true consumes the long press so it does not also fire the click.
                true
            }

            // With a null item this text is set to null.
            seasonEpisode.text =
                item?.let {
                    view.context.getString(
                        R.string.season_episode,
                        it.episode.season.toInt(),
                        it.episode.number.toInt()
                    )
                }

            // When the episode has no title, a season/episode string is shown instead.
            title.text =
                (
                    item?.episode?.title ?:
                    item?.let {
                        view.context.getString(
                            R.string.season_num_and_episode_num,
                            it.episode.season.toInt(),
                            it.episode.number.toInt()
                        )
                    }
                )

            plot.text =
                (item?.episode?.plot ?: view.context.getString(R.string.no_plot_available))

            with(progress) {
                // The bar is hidden when the episode has no progress.
                isVisible = item?.episode?.progress != null
                // The fraction becomes a whole percentage by truncation; for example, 0.437 gives
                // 43.7, which becomes 43. With no progress the value is 0.
                progress = item?.episode?.progress?.let { progress ->
                        (progress.fraction * 100f).toInt()
                } ?: 0
            }

        } }
    }

    // The info chips adapter is kept in the root view's tag so it survives rebinding.
    fun getEpisodeAdapter(binding: ViewholderEpisodeBinding): ArrayObjectAdapter {
        binding.run {
            // The adapter is created on first use, or when the tag holds something that is not an
            // ArrayObjectAdapter.
            if (root.getTag(R.id.infos) == null || root.getTag(R.id.infos) !is ArrayObjectAdapter) {
                root.setTag(R.id.infos, ArrayObjectAdapter(infoPresenter))
            }
            return root.getTag(R.id.infos) as ArrayObjectAdapter
        }
    }

    /**
     * Each chip item is a string written directly as the chip root's text.
     */
    class EpisodeInfoPresenter : BindingAdapter() {
        override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
            return ViewholderEpisodeInfoBinding.inflate(inflater, parent, false)
        }

        override fun bind(binding: ViewBinding): BindingViewHolder<*> {
            val binding = binding as ViewholderEpisodeInfoBinding
            return BindingViewHolder.BindingHolderItem(binding) { b, text: String? -> b.root.text = text }
        }

    }
}
