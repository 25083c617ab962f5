package clicks

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapters.VodBind
import app.tv.ui.SearchFragment
import com.solsanor.iptv.scenes.search.SearchViewModel
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.SeriesItem
import model.Category
import navigation.NavRoute

/**
 * The search screen's action button ([action] 6), which searches the typed text;
 * a VOD card ([action] 1, target its movie or series), which opens its details.
 */
class SearchClickListener(val action: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> (target as? MediaItem)?.let { media ->
                val type = if (media is SeriesItem) Category.Type.Series else Category.Type.Movies
                NavRoute.VodDetails(type, media.id, false).navigate(VodBind.navController(view))
            }
            6 -> (target as SearchFragment).let { fragment ->
                ViewModelProvider(fragment)[SearchViewModel::class.java]
                    .submitQuery(fragment.binding?.searchInput?.text?.toString().orEmpty(), false)
            }
        }
    }
}
