package app.settings.rows

import androidx.navigation.AnimBuilder as NavAnimBuilder
import com.studioapp.nextv.ryzeenflix.R

object BackwardSlideAnimation : Function1<NavAnimBuilder, Unit> {
    override fun invoke(builder: NavAnimBuilder) {
        with(builder) {
            enter = R.anim.slide_in_from_right
            exit = R.anim.slide_out_to_left
            popEnter = R.anim.slide_in_from_left
            popExit = R.anim.slide_out_to_right
        }
    }
}
