package navigation

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

// The destination of a NavRoute: its route pattern, with {argument} placeholders, and its screen
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MyNavPath(val path: String, val fragment: KClass<out Fragment>, val dialog: Boolean = false)
