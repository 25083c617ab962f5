/*
 * Shows or hides the search fragment's no-results message and fills in the query; does nothing
 * once the binding is null.
 */
package app.tv.ui

import android.view.View
import com.studioapp.nextv.ryzeenflix.R

class NoResultsUpdate(
    private val fragment: SearchFragment,
    private val isVisible: Boolean,
    private val query: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.binding?.noResultsText?.visibility = if (isVisible) View.VISIBLE else View.GONE
        fragment.binding?.noResultsText?.text = fragment.getString(R.string.no_result_found, query)
    }
}
