/*
 * Each time the view starts, reads vodId and type from the arguments, resolves the item off the
 * main thread and shows its cover. It then lists a header and one watchlist action; the action's
 * label and its effect depend on the favourite state read at that moment.
 */
package com.solsanor.iptv.scenes.vod_details.fragments

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentVodQuickActionsBinding
import app.vod.details.ActionItem
import app.vod.details.HeaderItem
import app.vod.details.QuickActionPresenter
import com.bumptech.glide.Glide
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import data.FavoritesRepository
import di.inject
import fr.nextv.domain.entities.FavoriteState
import fr.nextv.domain.resolvers.resolveMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import model.Category

// The VodOptions route: a movie's or a series' options (Tab.AddToList), to add it to the watchlist or take it out
class VodOptionsFragment : BaseBindingFragment<FragmentVodQuickActionsBinding>(FragmentInflater) {
    private val favorites: FavoritesRepository by inject()
    private val actions = ArrayObjectAdapter(QuickActionPresenter())

    override fun FragmentVodQuickActionsBinding.setupViews() {
        this.actions.adapter = ItemBridgeAdapter(this@VodOptionsFragment.actions)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            val id = requireArguments().getLong("vodId")
            // The type argument must be a Category.Type stored as a Serializable; the lookup runs
            // on IO.
            val item = withContext(Dispatchers.IO) { resolveMedia(requireArguments().getSerializable("type") as Category.Type, id, false) }
            // The view may be gone by the time the lookup returns; the cover is then skipped.
            binding?.let { Glide.with(it.img).load(item.coverUrl).into(it.img) }
            // This is read once: the action writes the opposite of this value with the current
            // time, so a movie already in the list is taken out.
            val inList = item.favorite()?.isFavorite == true
            actions.setItems(listOf(
                HeaderItem(item.name.orEmpty()),
                ActionItem("fav", R.drawable.ic_play, getString(if (inList) R.string.remove_from_my_watchlist else R.string.add_to_my_watchlist)) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) { favorites.set(item, FavoriteState(!inList, Clock.System.now())) }
                        // The screen closes only after the write has finished.
                        findNavController().popBackStack()
                    }
                }), null)
            binding?.actions?.requestFocus()
        }
    }
}
