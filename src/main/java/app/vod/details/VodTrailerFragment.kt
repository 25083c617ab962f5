package app.vod.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import di.inject
import fr.nextv.domain.resolvers.MovieResolver
import fr.nextv.domain.resolvers.SeriesResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Category

// The VodTrailer route: hands the movie's or series' trailer over to a video app (playTrailer), then goes back
class VodTrailerFragment : Fragment() {
    private val movies: MovieResolver by inject()
    private val series: SeriesResolver by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            val id = requireArguments().getLong("vodId")
            val item = withContext(Dispatchers.IO) {
                if (requireArguments().getSerializable("type") == Category.Type.Series) series.resolve(id, true) else movies.resolve(id, true)
            }
            playTrailer(requireContext(), item)
            findNavController().popBackStack()
        }
    }
}
