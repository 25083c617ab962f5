package clicks

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.tv.ui.SearchFragment
import com.solsanor.iptv.scenes.search.SearchViewModel

/**
 * The search screen's buttons; [action] 4: the voice search card, 6: the action button, which searches the typed text.
 */
class SearchClickListener(val action: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as SearchFragment
        when (action) {
            4 -> fragment.startVoiceSearch()
            6 -> ViewModelProvider(fragment)[SearchViewModel::class.java]
                .submitQuery(fragment.binding?.searchInput?.text?.toString().orEmpty(), false)
        }
    }
}
