package navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navGraphViewModels
import androidx.navigation.navOptions

// Goes to the route
fun NavController.navigateTo(route: NavRoute, options: NavOptionsBuilder.() -> Unit = {}) {
    navigate(route.route, navOptions(options))
}

// The options of the usual navigation
val DefaultNavOptions: NavOptionsBuilder.() -> Unit = {}

// The view model kept as long as the route's destination is on the back stack
inline fun <reified VM : ViewModel, reified R : NavRoute> Fragment.myNavGraphViewModels(): Lazy<VM> =
    navGraphViewModels<VM>(R::class.java.getAnnotation(MyNavPath::class.java)!!.path)
