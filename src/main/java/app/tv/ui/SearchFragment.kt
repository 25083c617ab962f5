/*
 * Runs a search dialog: spoken text is submitted to SearchViewModel, whose results flow replaces
 * the grid's items and whose hasNoResults flow drives the no-results message. Voice search first
 * checks recognition availability and the RECORD_AUDIO permission, requesting it through a
 * launcher registered in onCreate that re-enters startVoiceSearch on grant. Each start destroys
 * any old SpeechRecognizer and creates a new one; results, errors, a BACK release while listening
 * and onDestroy all cancel and drop it. isListening, set from the recognizer callbacks, decides
 * whether onKey swallows BACK.
 */
package app.tv.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentSearchBinding
import clicks.SearchClickListener
import com.solsanor.iptv.scenes.search.SearchViewModel
import com.solsanor.iptv.utils.BindingDialogFragment
import com.solsanor.iptv.utils.isActionDown
import androidx.activity.ComponentDialog
import kotlinx.coroutines.Dispatchers
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.resolveColor
import player.SpeechSupport
import ui.search.VodViewHolderFactory

class SearchFragment : BindingDialogFragment<FragmentSearchBinding>(SearchBindingInflater), View.OnKeyListener {

    /**
     * Passed to the base class so it can inflate the binding; container and attachToRoot are
     * forwarded unchanged.
     */
    private object SearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentSearchBinding {
            return FragmentSearchBinding.inflate(inflater, container, attachToRoot)
        }
    }

    private val viewModel: SearchViewModel by viewModels()
    private val resultsAdapter: ArrayObjectAdapter = ArrayObjectAdapter(VodViewHolderFactory())
    val resultsCallback = SearchResultsCallback()
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    // SpeechRecognizer & feedback
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * True from onReadyForSpeech or onBeginningOfSpeech until results, an error or a BACK release;
     * only while true does onKey consume BACK.
     */
    private var isListening = false
    /**
     * Built with the fragment and released in onDestroy, after which it cannot be used.
     */
    val soundPool: SoundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                .build()
        ).build()
    val soundIds = SparseIntArray()
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A denial is ignored; a grant runs startVoiceSearch again, which now finds the permission
        // granted and starts listening.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startVoiceSearch()
            }
        }
    }

    override fun FragmentSearchBinding.onBindDialog(dialog: ComponentDialog) {
        val binding = this
        binding.actionButton.setOnClickListener(SearchClickListener(6, this@SearchFragment))

        // Initialize search field with any existing query
        binding.searchInput.setText(viewModel.queryText.value)

        // Set up results grid
        binding.resultsGrid.apply {
            setAdapter(ItemBridgeAdapter(resultsAdapter))
            setOnUnhandledKeyListener(EventHandler(this, defaultIndex, this@SearchFragment))
        }

        // Tint the icon based on focus state
        binding.voiceIcon.imageTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                resolveColor(requireContext(), R.attr.colorOnSurfaceInverse),
                resolveColor(requireContext(), R.attr.colorSurfaceInverse)
            )
        )

        binding.voiceCard.apply {
            // A ColorStateList matches the first listed state set, so focused comes first: a
            // focused card turns colorSurfaceInverse with a colorOnSurfaceInverse icon, an
            // unfocused one colorSurface with a colorSurfaceInverse icon.
            setCardBackgroundColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(-android.R.attr.state_focused)
                    ),
                    intArrayOf(
                        resolveColor(requireContext(), R.attr.colorSurfaceInverse),
                        resolveColor(requireContext(), R.attr.colorSurface)
                    )
                )
            )

            setOnClickListener(listeners.ClickHandler(4, this@SearchFragment))
        }


        // Watch search text changes
        this@SearchFragment.binding?.searchInput?.addTextChangedListener(SearchTextWatcher(this@SearchFragment))
    }

    override fun onScopeCreated(scope: CoroutineScope) {
        // Both collectors touch views, so they run on the main dispatcher.
        val dispatcher = Dispatchers.Main
        // Update grid with search results
        scope.launch(dispatcher) {
            // Each emission replaces every item; with a null DiffCallback the adapter reports a
            // full change rather than item moves.
            viewModel.results.collect { results ->
                resultsAdapter.setItems(results, null)
            }
        }

        // Update no results message
        scope.launch(dispatcher) {
            // The query text is read only when hasNoResults emits, so a query change alone does
            // not update the message text.
            viewModel.hasNoResults.collect { hasNoResults ->
                NoResultsUpdate(
                    this@SearchFragment,
                    hasNoResults,
                    viewModel.queryText.value.toString()
                )()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus moves to the search field 500 ms after resume; binding is re-read when the delay
        // ends, so nothing happens if the view is gone.
        binding?.root?.postDelayed({ binding?.searchInput?.requestFocus() }, 500L)
    }

    fun startVoiceSearch() {
        if (!SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            SpeechSupport.reportUnavailable(this) { "Speech recognition not available" }
            return
        }

        val permission = requireContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                // Only one candidate is asked for; onResults uses just the first.
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            }
            // Releasing the previous recognizer first keeps at most one instance alive across
            // repeated starts.
            speechRecognizer?.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
            speechRecognizer!!.setRecognitionListener(this@SearchFragment.recognitionListener)
            speechRecognizer!!.startListening(recognizerIntent)
        }
    }

    private fun setListening(value: Boolean) {
        isListening = value
        // If the view is gone, only the flag changes and ListeningStateUpdate is not posted.
        view?.post(ListeningStateUpdate(0, this, value))
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // While listening, BACK is swallowed on both press and release, but recognition is
            // torn down only on the release, so the press never reaches other handlers.
            if (keyCode == KeyEvent.KEYCODE_BACK && isListening) {
                if (!event.isActionDown()) {
                    // Cancel speech recognition
                    speechRecognizer?.cancel()
                    speechRecognizer?.destroy()
                    speechRecognizer = null

                    setListening(false)
                }
                return true
            }
            return false
    }


    private val recognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            setListening(true)
            // Play start listening sound
            mainHandler.post(SpeechStatusRunnable(this@SearchFragment, R.raw.lb_voice_open))
        }

        override fun onBeginningOfSpeech() {
            setListening(true)
        }

        override fun onEndOfSpeech() {
        }

        override fun onBufferReceived(buffer: ByteArray?) {
            // Not used in this implementation
        }

        override fun onRmsChanged(rmsdB: Float) {
            // Not used in this implementation
        }

        // The error code is not examined; any error tears the recognizer down the same way.
        override fun onError(error: Int) {
            setListening(false)
            speechRecognizer?.cancel()
            speechRecognizer?.destroy()
            speechRecognizer = null
            // Play error sound
            mainHandler.post(SpeechStatusRunnable(this@SearchFragment, R.raw.lb_voice_failure))
        }

        override fun onResults(results: Bundle?) {
            speechRecognizer?.cancel()
            speechRecognizer?.destroy()
            speechRecognizer = null
            setListening(false)

            mainHandler.post(SpeechStatusRunnable(this@SearchFragment, R.raw.lb_voice_success))

            // Process results
            val spokenWords: String? = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.firstOrNull()
            // With no recognized text, an empty query is submitted and the field is cleared.
            viewModel.submitQuery(spokenWords ?: "", true)
            // setText also notifies the text watcher registered in onBindDialog.
            binding?.searchInput?.setText(spokenWords ?: "")
        }

        override fun onPartialResults(partialResults: Bundle?) {
            // Not used in this implementation
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
            // Not used in this implementation
        }
    }

    override fun onDestroy() {
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
        speechRecognizer = null
        // Released here rather than with the view, since soundPool is created once per fragment
        // instance.
        soundPool.release()
        super.onDestroy()
    }
}
