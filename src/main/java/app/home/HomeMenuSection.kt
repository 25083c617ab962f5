/*
 * Lists the side menu's entries in declaration order, each carrying the string resource of its
 * title.
 */
package app.home

import androidx.annotation.StringRes
import com.studioapp.nextv.ryzeenflix.R

// The entries of the home screen's side menu
enum class HomeMenuSection(@StringRes val title: Int) {
    /**
     * PreSettings takes its title from the profile string.
     */
    PreSettings(R.string.profile),
    Account(R.string.account),
    Search(R.string.search),
    Home(R.string.home),
    LiveTv(R.string.live_tv),
    Catchup(R.string.catchup),
    Movies(R.string.movies),
    TvShows(R.string.series),
    Settings(R.string.settings),
}
