/*
 * Builds a card body for a Compose column. The series icon sits in a circular badge, and
 * equal-weight spacers above and below split the spare height, which keeps the badge vertically
 * centered.
 */
package app.adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.studioapp.nextv.ryzeenflix.R

/** Card content: the series icon in a round badge, centered between two flexible spacers. */
object SeriesCardContent : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The body needs ColumnScope as receiver, because weight and align are only defined there.
        with(scope) {
            Spacer(Modifier.weight(1f))

            // Clip comes before background so the inverse-surface fill is painted in a circle.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.inverseSurface)
            ) {
                // With size before padding, the badge is 56dp wide and the icon is drawn in the
                // inner 40dp (56 − 2 × 8).
                Icon(
                    painter = painterResource(R.drawable.ic_series),
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .padding(8.dp),
                    tint = MaterialTheme.colorScheme.inverseOnSurface,
                )
            }

            Spacer(Modifier.weight(1f))
        }
    }
}
