package app.adapters

import android.view.View
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.SeriesItem
import model.Category
import navigation.NavRoute

// A long press on a VOD card ([action] 0): the options of its movie or series
class MediaLongClickListener(val action: Int, val target: Any?) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val media = target as? MediaItem ?: return false
        val type = if (media is SeriesItem) Category.Type.Series else Category.Type.Movies
        NavRoute.VodOptions(media.id, type).navigate(VodBind.navController(view))
        return true
    }
}
