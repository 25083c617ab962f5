package ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.navigation.fragment.findNavController
import app.databinding.MediaCardBinding
import app.tv.ui.SearchFragment
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.Program
import model.Category
import navigation.NavRoute

// A search result: a channel, a movie or a series card; choosing it opens the player or the details
class SearchResultsPresenter(val fragment: SearchFragment) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(MediaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val binding = viewHolder.view.getTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding) as MediaCardBinding
        binding.title.text = when (item) {
            is Program -> item.name
            is MediaItem -> item.name
            else -> null
        }
        binding.text.text = when (item) {
            is Program -> fragment.getString(com.studioapp.nextv.ryzeenflix.R.string.live_tv)
            is MovieItem -> fragment.getString(com.studioapp.nextv.ryzeenflix.R.string.movies)
            else -> fragment.getString(com.studioapp.nextv.ryzeenflix.R.string.series)
        }
        viewHolder.view.setOnClickListener {
            val route = when (item) {
                is Program -> NavRoute.LivePlayer(false, item.id, item.categoryId, item.playlistId)
                is MovieItem -> NavRoute.VodDetails(Category.Type.Movies, item.id, false)
                else -> NavRoute.VodDetails(Category.Type.Series, (item as MediaItem).id, false)
            }
            route.navigate(fragment.findNavController())
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
