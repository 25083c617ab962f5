/*
 * Draws three full-screen placeholder views: one when no playlist is available, one when no EPG
 * data is found, and a shimmering skeleton while content loads. The two empty states share the
 * same layout. A card with a fixed aspect ratio sits between two primary-coloured bars that are
 * faded by a gradient mask, with centred text below. The file's own Space overloads set the gaps:
 * they add height inside columns and width inside rows.
 */
package app.adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effects.shimmerEffect
import com.studioapp.nextv.ryzeenflix.R

// ============================================================
// Empty states and loading
// ============================================================

@Composable
fun showNoPlaylistFound() {
    // fillMaxSize plus Center alignment keeps the whole group in the middle of whatever area the
    // caller gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Vertical centring lines up the 120dp bars with the middle of the taller 140dp card.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Bar fading in towards the card
                Box(
                    modifier = Modifier
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            // drawWithContent comes before clip and background in the chain, so
                            // drawContent here paints the clipped primary bar. The rect that
                            // follows then acts as a mask over it.
                            drawContent()
                            // With DstIn, the bar keeps only as much alpha as the gradient has at
                            // each point. Transparent-to-black means the left edge is invisible
                            // and the right edge, next to the card, is fully opaque. The Offscreen
                            // layer confines this masking to the bar, so the backdrop behind it is
                            // not cut out.
                            drawRect(
                                brush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Black)),
                                blendMode = BlendMode.DstIn
                            )
                        }
                        .height(120.dp)
                        .width(40.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.primary)
                )
                // Inside the Row this resolves to the RowScope overload, giving an 8dp horizontal
                // gap.
                Space(8.dp)
                // A height of 140dp with a 16:9 aspect ratio gives a width of about 140 × 16 / 9 ≈
                // 249dp.
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(140.dp)
                        .aspectRatio(16f / 9f)
                ) {
                    // The card's ColumnScope is passed on so that SeriesCardContent can lay out
                    // children inside the card's column.
                    SeriesCardContent(this)
                }
                Space(8.dp)
                // Bar fading out away from the card
                Box(
                    modifier = Modifier
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            drawContent()
                            drawRect(
                                brush = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent)),
                                blendMode = BlendMode.DstIn
                            )
                        }
                        .height(120.dp)
                        .width(40.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.primary)
                )
            }
            // In the Column this is the ColumnScope overload, a 16dp vertical gap.
            Space(16.dp)
            // align centres the text box in the column, while TextAlign.Center also centres each
            // wrapped line inside it.
            Text(
                text = stringResource(id = R.string.no_playlist_found_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall.copy(color = Color.Gray)
            )
            Space(8.dp)
            Text(
                text = stringResource(id = R.string.no_playlist_found_message),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.Gray)
            )
        }
    }
}

/**
 * Builds a placeholder of two rows, each a title bar over poster-sized cards, pushed to the bottom
 * of the screen under one shimmer.
 */
@Composable
fun showLoadingSkeleton() {
    // The 96dp start padding is applied before fillMaxSize, so the shimmer covers only the area to
    // its right.
    Box(
        modifier = Modifier
            .padding(start = 96.dp)
            .fillMaxSize()
            .shimmerEffect()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The weighted spacer takes up all the remaining height, so the two sections sit at
            // the bottom. Each section is 16 + 16 + 180 + 16 = 228dp tall, 456dp for both.
            Spacer(modifier = Modifier.weight(1f))
            // Each pass draws a 320×16dp title bar and a row of cards. The empty Card bodies give
            // shape only.
            repeat(2) {
                Card(
                    modifier = Modifier
                        .height(16.dp)
                        .width(320.dp)
                ) {
                }
                Space(16.dp)
                // fillMaxWidth plus a fixed 180dp height matches the height of each card in the
                // row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Ten 120dp cards with nine 12dp gaps need 10 × 120 + 9 × 12 = 1308dp of width
                    // in the row.
                    repeat(10) {
                        Card(modifier = Modifier.size(120.dp, 180.dp)) {
                        }
                    }
                }
                Space(16.dp)
            }
        }
    }
}

/**
 * Overload picked when called inside a Column, so the gap is vertical.
 */
@Composable
fun ColumnScope.Space(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Overload picked when called inside a Row, so the gap is horizontal. The receiver scope alone
 * decides between the two Space functions.
 */
@Composable
fun RowScope.Space(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/**
 * Uses the same bars, card and spacing as showNoPlaylistFound, with CalendarCardContent in the
 * card. It has a single headline in the theme's default colour rather than gray.
 */
@Composable
fun showNoEpgFound() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Bar fading in towards the card
                Box(
                    modifier = Modifier
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            drawContent()
                            drawRect(
                                brush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Black)),
                                blendMode = BlendMode.DstIn
                            )
                        }
                        .height(120.dp)
                        .width(40.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.primary)
                )
                Space(8.dp)
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .height(140.dp)
                        .aspectRatio(16f / 9f)
                ) {
                    // As in the playlist view, the card's ColumnScope is handed on so
                    // CalendarCardContent lays out inside the card.
                    CalendarCardContent(this)
                }
                Space(8.dp)
                // Bar fading out away from the card
                Box(
                    modifier = Modifier
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            // As in the left bar, the masked content is the clipped background
                            // added after this modifier. Here the gradient runs black to
                            // transparent, so the bar fades out away from the card.
                            drawContent()
                            drawRect(
                                brush = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent)),
                                blendMode = BlendMode.DstIn
                            )
                        }
                        .height(120.dp)
                        .width(40.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.primary)
                )
            }
            Space(16.dp)
            Text(
                text = stringResource(id = R.string.no_epg_found),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}
