package clicks

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.tv.ui.SearchFragment
import com.solsanor.iptv.scenes.search.SearchViewModel

/**
 * The search screen's action button ([action] 6), which searches the typed text.
 */
class SearchClickListener(val action: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as SearchFragment
        when (action) {
            6 -> ViewModelProvider(fragment)[SearchViewModel::class.java]
                .submitQuery(fragment.binding?.searchInput?.text?.toString().orEmpty(), false)
        }
    }
}
