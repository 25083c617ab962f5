package app.vod.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import fr.nextv.domain.resolvers.resolveMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Category

// The VodTrailer route: hands the movie's or series' trailer over to a video app (playTrailer), then goes back
class VodTrailerFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            val id = requireArguments().getLong("vodId")
            val item = withContext(Dispatchers.IO) { resolveMedia(requireArguments().getSerializable("type") as Category.Type, id, true) }
            playTrailer(requireContext(), item)
            findNavController().popBackStack()
        }
    }
}
