/*
 * Fills the Actor page's list in two passes: first the actor's header with a loading row, then the
 * header with every movie and series recorded for that actor. One adapter shows all three kinds of
 * row and picks a presenter by item class. The work runs on the main thread because it changes
 * that adapter.
 */
package details.actor

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentActorBinding
import com.solsanor.iptv.utils.BaseBindingFragment
import di.inject
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.resolvers.ActorResolver
import fr.nextv.domain.resolvers.FullDetailsActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The Actor page (NavRoute.Actor): the actor's header, then the movies and series with the actor
class ActorFragment : BaseBindingFragment<FragmentActorBinding>(FragmentActorBinding::inflate) {
    private val actors: ActorResolver by inject()
    /**
     * ClassPresenterSelector also looks up superclasses, so MovieItem and SeriesItem both reach
     * the MediaItem presenter.
     */
    private val items = ArrayObjectAdapter(
        ClassPresenterSelector()
            .addClassPresenter(FullDetailsActor::class.java, ActorHeaderAdapter())
            .addClassPresenter(LoadingActorItem::class.java, LoadingActorAdapter())
            .addClassPresenter(MediaItem::class.java, RecommendationAdapter())
    )

    override fun FragmentActorBinding.setupViews() {
        rows.adapter = ItemBridgeAdapter(items)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            val id = requireArguments().getLong("actorId")
            val actor = actors.actor(id)
            // listOfNotNull drops a null actor, which happens for an id ActorResolver never
            // recorded, and leaves only the loading row.
            items.setItems(listOfNotNull(actor, LoadingActorItem(actor)), null)
            val vods = actors.vodsWith(id)
            items.setItems(listOfNotNull(actor) + vods, null)
            binding?.rows?.requestFocus()
        }
    }
}
