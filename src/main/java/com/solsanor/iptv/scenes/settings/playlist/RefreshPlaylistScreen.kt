/*
 * Shows a screen where the user picks which content groups of a profile to download (live TV,
 * movies, series, EPG), starts a download with `PlaylistRefresh`, and shows the progress and item
 * count of each group. The four checkbox states start from the profile's load flags and are only
 * read when Start is pressed. The rows observe the `loading` flag and the four `SyncState` holders
 * that belong to the `PlaylistRefresh` instance. When `refresh` returns, its string goes to
 * `MessageDialog` and `finished` becomes true, which locks the selection and turns the button into
 * Back.
 */
package com.solsanor.iptv.scenes.settings.playlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.studioapp.nextv.ryzeenflix.R
import dialogs.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import navigation.LocalNavigateBack
import model.Profile

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshPlaylistScreen(profile: Profile) {
    // Kept with `remember` so the same refresh object, and the state holders the rows observe,
    // survive recomposition.
    val playlistRefresh = remember { PlaylistRefresh() }
    // `onDispose` runs when the screen leaves composition, so `cancel` is called on the refresh
    // object at that point.
    DisposableEffect(Unit) {
        onDispose { playlistRefresh.cancel() }
    }
    // The `!!` makes the screen throw if no navigate-back action is provided in the composition.
    val navigateBack = LocalNavigateBack.current!!
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val buttonFocusRequester = remember { FocusRequester() }
    val buttonInteractionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // The labels are resolved once, and their order sets the index mapping used by every `when`
    // below: 0 live TV, 1 movies, 2 series, 3 EPG.
    val labels = remember {
        arrayOf(
            context.getString(R.string.live_tv),
            context.getString(R.string.movies),
            context.getString(R.string.series),
            context.getString(R.string.epg)
        )
    }
    val finished = remember { mutableStateOf(false) }
    // This is the refresh object's own holder, not a new state, so the screen sees every change
    // `refresh` makes to it.
    val loading = remember { playlistRefresh.loading }
    val message = remember { mutableStateOf<String?>(null) }
    // There is one focus requester and one interaction source per row, matched to `labels` by
    // index.
    val focusRequesters = remember { (0 until 4).map { FocusRequester() } }
    val interactionSources = remember { (0 until 4).map { MutableInteractionSource() } }
    // The checkbox values start from the profile; edits stay on this screen and reach the download
    // only as arguments to `refresh`.
    val liveTvChecked = remember { mutableStateOf(profile.loadLiveTv) }
    val epgChecked = remember { mutableStateOf(profile.loadEpg) }
    val moviesChecked = remember { mutableStateOf(profile.loadMovies) }
    val seriesChecked = remember { mutableStateOf(profile.loadSeries) }

    Box(
        modifier = Modifier.fillMaxSize().padding(48.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            Text(
                text = stringResource(id = R.string.content_download),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displayMedium
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.guidance_download_description),
                style = MaterialTheme.typography.bodySmall
            )

            // The weighted spacer pushes the option rows and the button to the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.width(350.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    for (i in 0 until 4) {
                        // The Surface and the Checkbox share this interaction source, so focus on
                        // either one drives the row highlight.
                        val focused = interactionSources[i].collectIsFocusedAsState()
                        val colorScheme = MaterialTheme.colorScheme
                        // The target is recomputed only when focus changes: alpha 1.0 when
                        // focused, 0.1 otherwise. It is then animated towards that value.
                        val background = remember(focused.value) {
                            colorScheme.primary.copy(alpha = if (focused.value) 1.0f else 0.1f)
                        }
                        // A focused row grows to 110% of its size; `animateFloatAsState` eases the
                        // change.
                        val targetScale = remember(focused.value) { if (focused.value) 1.1f else 1.0f }
                        val animatedBackground = animateColorAsState(background, tween())
                        val animatedScale = animateFloatAsState(targetScale)

                        // A click anywhere on the row flips that group's flag, using the same
                        // index mapping as `labels`.
                        Surface(
                            onClick = {
                                // Selection is locked while a refresh runs or after it finished
                                if (!isLoadingValue(loading) && !finished.value && !isLoadingValue(loading)) {
                                    when (i) {
                                        0 -> liveTvChecked.value = !liveTvChecked.value
                                        1 -> moviesChecked.value = !moviesChecked.value
                                        2 -> seriesChecked.value = !seriesChecked.value
                                        3 -> epgChecked.value = !epgChecked.value
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .scale(toFloatValue(animatedScale))
                                .focusRequester(focusRequesters[i]),
                            shape = MaterialTheme.shapes.medium,
                            color = toColorValue(animatedBackground),
                            interactionSource = interactionSources[i]
                        ) {
                            Row(
                                modifier = Modifier.padding(4.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The `else` branch is never reached, because `i` only runs from 0
                                // to 3.
                                val checked = when (i) {
                                    0 -> liveTvChecked.value
                                    1 -> moviesChecked.value
                                    2 -> seriesChecked.value
                                    3 -> epgChecked.value
                                    else -> error("")
                                }

                                Checkbox(
                                    checked = checked,
                                    onCheckedChange = { value ->
                                        if (!finished.value && !isLoadingValue(loading)) {
                                            when (i) {
                                                0 -> liveTvChecked.value = value
                                                1 -> moviesChecked.value = value
                                                2 -> seriesChecked.value = value
                                                3 -> epgChecked.value = value
                                            }
                                        }
                                    },
                                    interactionSource = interactionSources[i]
                                )

                                Text(
                                    text = labels[i],
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.labelLarge
                                )

                                // Keyed by the row index, so each row keeps the state holder of
                                // its own group.
                                val status = remember(i) {
                                    when (i) {
                                        0 -> playlistRefresh.liveTvState
                                        1 -> playlistRefresh.moviesState
                                        2 -> playlistRefresh.seriesState
                                        3 -> playlistRefresh.epgState
                                        else -> error("")
                                    }
                                }

                                // The indicator is hidden while the group is Idle. It shows a
                                // check mark for Done and a small spinner for any other state.
                                AnimatedVisibility(visible = status.value != SyncState.Idle) {
                                    if (status.value is SyncState.Done) {
                                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                                    } else {
                                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                                    }
                                }

                                // The item count appears only once the group reaches Done. For
                                // example, a `Done` whose `count` is 120 shows "120".
                                if (status.value is SyncState.Done) {
                                    Text(
                                        text = (status.value as? SyncState.Done)?.count.toString(),
                                        style = MaterialTheme.typography.labelLarge
                                    )
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The large spinner is shown only while the refresh object's `loading` flag is
                    // true.
                    if (isLoadingValue(loading)) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    val buttonFocused = buttonInteractionSource.collectIsFocusedAsState()
                    // The border is transparent unless the button has focus, so the outline is the
                    // only focus cue on the button.
                    val borderColor = if (isFocusedValue(buttonFocused)) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        Color.Transparent
                    }

                    // The click does one of three things: it goes back once finished, does nothing
                    // while loading, and otherwise starts the download.
                    ElevatedButton(
                        onClick = {
                            if (finished.value) {
                                navigateBack()
                            } else if (!isLoadingValue(loading)) {
                                // Cancels any coroutine this scope launched earlier before
                                // starting a new download.
                                scope.coroutineContext.cancelChildren()
                                // `refresh` runs on the IO dispatcher, and its result and the
                                // `finished` flag are written to Compose state from there.
                                scope.launch(Dispatchers.IO) {
                                    // The four flags are read at this moment, so toggles made
                                    // after the launch do not change this download. The return
                                    // value is kept for `MessageDialog`.
                                    message.value = playlistRefresh.refresh(
                                        profile,
                                        liveTvChecked.value,
                                        moviesChecked.value,
                                        seriesChecked.value,
                                        epgChecked.value
                                    )
                                    // This line is reached only if `refresh` returns normally; if
                                    // it throws, `finished` stays false and the button does not
                                    // switch to Back.
                                    finished.value = true
                                }
                            }
                        },
                        modifier = Modifier
                            .width(160.dp)
                            .focusRequester(buttonFocusRequester),
                        border = BorderStroke(2.dp, borderColor),
                        interactionSource = buttonInteractionSource
                    ) {
                        // The label follows the same order as the click handler: Back wins over
                        // Loading, and Loading wins over Start.
                        Text(
                            text = stringResource(
                                if (finished.value) R.string.back
                                else if (isLoadingValue(loading)) R.string.loading
                                else R.string.start
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    // The dialog reads `message`, which is filled from the coroutine's `refresh` result.
    MessageDialog(message)

    // Runs once after the first composition. It puts focus on the first option row and resets the
    // loading flag and all four group states to Idle, so the screen begins with no progress shown.
    LaunchedEffect(Unit) {
        focusRequesters.first().requestFocus()
        playlistRefresh.loading.value = false
        playlistRefresh.liveTvState.value = SyncState.Idle
        playlistRefresh.moviesState.value = SyncState.Idle
        playlistRefresh.seriesState.value = SyncState.Idle
        playlistRefresh.epgState.value = SyncState.Idle
    }
}

/**
 * This helper and the three below only read `.value` of a state; reading it during composition
 * makes the caller recompose when the value changes.
 */
fun toColorValue(color: State<Color>) = color.value

fun toFloatValue(value: State<Float>) = value.value

fun isFocusedValue(value: State<Boolean>) = value.value

fun isLoadingValue(value: MutableState<Boolean>) = value.value
