package app.tv.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.RawRes
import androidx.leanback.widget.DiffCallback
import androidx.lifecycle.ViewModelProvider
import com.solsanor.iptv.scenes.search.SearchViewModel

// The search screen's helpers

// Results are the same when they are equal
class SearchResultsCallback : DiffCallback<Any>() {
    /**
     * Equality stands for identity as well, so a changed result counts as removed and added, not
     * updated.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

// Each change of the typed text is the new query
class SearchTextWatcher(val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // A null text submits an empty query, never null.
        ViewModelProvider(fragment)[SearchViewModel::class.java].submitQuery(s?.toString().orEmpty(), false)
    }
}

// [kind] 0: the voice card shows whether the recognizer listens
class ListeningStateUpdate(val kind: Int, val fragment: SearchFragment, val listening: Boolean) : Runnable {
    override fun run() {
        // Both views are skipped while the fragment's binding is null.
        fragment.binding?.voiceCard?.isActivated = listening
        fragment.binding?.progress?.visibility = if (listening) View.VISIBLE else View.GONE
    }
}

// Plays one of the voice search sounds; the first time, once the pool has loaded it
class SpeechStatusRunnable(val fragment: SearchFragment, @RawRes val sound: Int) : Runnable {
    override fun run() {
        // 0 counts as a sound not yet loaded.
        val id = fragment.soundIds.get(sound, 0).takeIf { it != 0 }
        if (id != null) fragment.soundPool.play(id, 1f, 1f, 1, 0, 1f)
        else {
            // Status 0 means loaded; the pool keeps one listener, so a new one replaces the
            // previous.
            fragment.soundPool.setOnLoadCompleteListener { pool, loaded, status -> if (status == 0) pool.play(loaded, 1f, 1f, 1, 0, 1f) }
            // The id is stored at once, so later calls play it straight from the pool.
            fragment.soundIds.put(sound, fragment.soundPool.load(fragment.requireContext(), sound, 1))
        }
    }
}
