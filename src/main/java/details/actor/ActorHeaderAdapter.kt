/*
 * Fills the header row of an actor details list by inflating the actor header layout and returning
 * a holder that, on each bind, writes the actor's name, a birth and death subtitle, the biography
 * and the profile image. A null actor gives a null name and image source and the fallback
 * biography text.
 */
package details.actor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderActorHeaderBinding
import fr.nextv.domain.resolvers.FullDetailsActor

class ActorHeaderAdapter : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderActorHeaderBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ViewholderActorHeaderBinding> {
        // The cast relies on createBinding having produced this binding type; the holder lambda
        // ignores its first argument.
        binding as ViewholderActorHeaderBinding
        return BindingViewHolder.BindingHolderItem(binding) { _, actor: FullDetailsActor? ->

            val context = binding.root.context

            binding.name.text = actor?.name

            // Birth and death lines, blank values skipped, joined into one subtitle
            val text = listOf(
                actor?.birthday?.takeIf { it.isNotBlank() }?.let { birthday ->
                    context.getString(R.string.birth_date, birthday) +
                            actor.place_of_birth?.takeIf { it.isNotBlank() }?.let { " ($it)" }.orEmpty()
                },
                actor?.deathday?.takeIf { it.isNotBlank() }?.let { deathday ->
                    context.getString(R.string.death_date, deathday)
                },

                ).filterNotNull().joinToString(" \u2022 ")

            // Example: birthday "1950", place "Paris" and no deathday give the birth_date text
            // plus " (Paris)"; a blank birthday drops the place too, and with neither date the
            // subtitle is empty.
            binding.text.text = text
            // Only a null biography falls back; a blank one is shown as it is.
            binding.biography.text = actor?.biography ?: context.getString(R.string.no_plot_available)

            Glide.with(binding.img).load(actor?.profile_path).into(binding.img)
        }
    }
}
