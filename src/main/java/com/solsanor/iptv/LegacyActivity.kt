/*
 * Hosts the app's screens and builds the navigation graph in code. onCreate records the display
 * mode once, restores the saved mode, then registers every route class whose MyNavPath annotation
 * supplies the path, the fragment class and a dialog flag, and sets the resulting graph on the
 * controller inside nav_host. Key events pass through dispatchKeyEvent, which can swallow a
 * pending key and otherwise offers each event to the first child fragment that implements
 * View.OnKeyListener. Deep-link intents that arrive through onNewIntent are turned into a route by
 * getStartRoute and then navigated. An update check runs on each onCreate and may show a dialog
 * that cannot be cancelled, whose positive button installs the update.
 */
package com.solsanor.iptv

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import com.solsanor.iptv.utils.Updater
import com.solsanor.iptv.utils.main
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import core.ActivityStateManager
import core.AppConfig
import core.AppLog
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.SeriesResolver
import di.injection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Category
import navigation.MyNavPath
import navigation.NavRoute
import org.kodein.di.instance
import player.DisplayModeController
import domain.PreferencesHelper
import kotlin.reflect.KClass

class LegacyActivity : AppCompatActivity(R.layout.activity_legacy) {

    var job: Job? = null
    /**
     * When non-null, dispatchKeyEvent swallows the DOWN events of this key code and then its first
     * UP. For example, with pending 23, DOWN 23 is consumed and 23 stays pending, UP 23 clears it
     * and is consumed, and any other key clears it and is dispatched normally.
     */
    var pendingKeyCode: Int? = null
    /**
     * A single pool held for the activity's lifetime; onDestroy clears it.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Looked up again on each access; the cast throws if nav_host does not hold a NavHostFragment.
     */
    val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /**
     * runCatching turns every failure into null: missing data, a missing or non-numeric id, an
     * unknown episode, or an unknown type. For example, type=movie&movieId=42 gives
     * VodDetails(Movies, 42, true).
     */
    suspend fun getStartRoute(intent: Intent?): NavRoute? = runCatching {
        val uri = intent?.data ?: throw Exception("null data")
        val profileResolver: ProfileResolver by injection.instance()
        val seriesResolver: SeriesResolver by injection.instance()
        // The data is cleared before parsing, so passing the same Intent again throws "null data"
        // and returns null rather than opening the link twice.
        intent.data = null
        val uuid = uri.getQueryParameter("profileUUID")
        // If profileUUID is absent or matches no profile, profile is null and is still passed to
        // switchProfile.
        val profile = profileResolver.getProfiles().firstOrNull { it.uuid == uuid }
        // The profile switch happens before the route is built, so the resolvers below run after
        // it has been requested.
        main { NexTvApplication.switchProfile(profile) }
        when (uri.getQueryParameter("type")) {
            "series" ->
                NavRoute.VodDetails(Category.Type.Series,
                    seriesResolver.episode((uri.getQueryParameter("episodeId")!!).toLong())!!.seriesId,
                    true)

            "movie" ->
                NavRoute.VodDetails(Category.Type.Movies, (uri.getQueryParameter("movieId")!!).toLong(),
                    true)

            else ->
                error("Invalid data")
        }
    }.getOrNull()

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val pressedKeyCode = event.keyCode
        val skippedKeyCode = pendingKeyCode
        // Events of the pending key code are consumed here instead of being passed on
        if (pressedKeyCode == skippedKeyCode && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        // A matching DOWN returns above, before this line, so repeated DOWN events of a held key
        // keep being swallowed until some other event arrives.
        pendingKeyCode = null

        // The matching UP ends the skip: pendingKeyCode is already cleared, and this event is
        // consumed too.
        if (pressedKeyCode == skippedKeyCode && event.action == KeyEvent.ACTION_UP) {
            return true
        }

        // Only the first fragment implementing OnKeyListener is asked, with a null view. A false
        // result, or no such fragment, falls through to the normal dispatch.
        val isKeyConsumed = (navHostFragment.childFragmentManager.fragments.firstOrNull { fragment ->
            fragment is View.OnKeyListener
        } as? View.OnKeyListener)?.onKey(null, event.keyCode, event) == true
        if (isKeyConsumed) return true
        return super.dispatchKeyEvent(event)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application as NexTvApplication

        // Store the display mode in use, once
        if (DisplayModeController.originalModeId == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DisplayModeController.originalModeId =
                DisplayManagerCompat.getInstance(this).displays.firstOrNull()?.mode?.modeId
        }
        // The saved display mode is applied to the window before super.onCreate runs.
        val preferences: PreferencesHelper by injection.instance()
        DisplayModeController.restore(window, preferences.displayMode)
        super.onCreate(savedInstanceState)
        val controller = ActivityCompat.requireViewById<FragmentContainerView>(this, R.id.nav_host)
            .getFragment<NavHostFragment>().navController
        // The start path comes from the first annotation on NavRoute.Start; first() throws if it
        // has none, and the cast fails if that annotation is not MyNavPath.
        val path = (NavRoute.Start::class.annotations.first() as MyNavPath).path
        val graphBuilder = NavGraphBuilder(controller.navigatorProvider, path, null)
        // The start route must also be registered as a destination, otherwise building the graph
        // fails because its start destination is missing.
        graphBuilder.addRoute(NavRoute.Start::class.java)
        graphBuilder.addRoute(NavRoute.Home::class.java)
        graphBuilder.addRoute(NavRoute.Settings::class.java)
        graphBuilder.addRoute(NavRoute.Search::class.java)
        graphBuilder.addRoute(NavRoute.Profiles::class.java)
        graphBuilder.addRoute(NavRoute.Account::class.java)
        // Each map entry names an argument and sets its NavType. Routes registered without a map
        // get no typed arguments.
        graphBuilder.addRoute(
            NavRoute.Channel::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("channelId" to { type = NavType.LongType }))
        graphBuilder.addRoute(NavRoute.LiveTv::class.java)
        graphBuilder.addRoute(NavRoute.Movies::class.java)
        graphBuilder.addRoute(NavRoute.Series::class.java)
        graphBuilder.addRoute(NavRoute.Favorites::class.java)
        graphBuilder.addRoute(NavRoute.History::class.java)
        graphBuilder.addRoute(NavRoute.About::class.java)
        graphBuilder.addRoute(
            NavRoute.TextPage::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("title" to { type = NavType.StringType }))
        graphBuilder.addRoute(
            NavRoute.ChannelOptions::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("channelId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.VodOptions::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "vodId" to { type = NavType.LongType },
                "type" to { type = NavType.EnumType(Category.Type::class.java) }))
        graphBuilder.addRoute(
            NavRoute.VodTrailer::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "vodId" to { type = NavType.LongType },
                "type" to { type = NavType.EnumType(Category.Type::class.java) }))
        graphBuilder.addRoute(
            NavRoute.LivePlayer::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "resumeLatestChannel" to { type = NavType.BoolType },
                "channelId" to { type = NavType.LongType },
                "categoryId" to { type = NavType.LongType },
                "profileId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.GroupChannel::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "channelId" to { type = NavType.LongType },
                "groupId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.GroupsDialog::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("channelId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.Group::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "groupId" to { type = NavType.StringType },
                "type" to { type = NavType.EnumType(GroupDetailsFragment.Type::class.java) }))
        graphBuilder.addRoute(NavRoute.MultipleChannels::class.java)
        // Unlike Group, GroupOptions gives type a default of Category, so it can be navigated
        // without one.
        graphBuilder.addRoute(
            NavRoute.GroupOptions::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "groupId" to { type = NavType.StringType },
                "type" to { type = NavType.EnumType(GroupDetailsFragment.Type::class.java); defaultValue = GroupDetailsFragment.Type.Category }))
        // These three arguments match the VodDetails values that getStartRoute builds from a deep
        // link.
        graphBuilder.addRoute(
            NavRoute.VodDetails::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "type" to { type = NavType.EnumType(Category.Type::class.java) },
                "vodId" to { type = NavType.LongType },
                "withPlayback" to { type = NavType.BoolType }))
        graphBuilder.addRoute(
            NavRoute.VodPlayer::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "type" to { type = NavType.EnumType(Category.Type::class.java) },
                "vodId" to { type = NavType.LongType },
                "withPlayback" to { type = NavType.BoolType }))
        graphBuilder.addRoute(
            NavRoute.Actor::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("actorId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.Episode::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("episodeId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.ProfileEditor::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>(
                "type" to { type = NavType.StringType },
                "profileUUID" to { type = NavType.StringType },
                "dialog" to { type = NavType.BoolType }))
        graphBuilder.addRoute(
            NavRoute.ChannelEpg::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("channelId" to { type = NavType.LongType }))
        graphBuilder.addRoute(
            NavRoute.Catchup::class.java,
            mapOf<String, NavArgumentBuilder.() -> Unit>("channelId" to { type = NavType.LongType }))
        // The graph is set with no start arguments.
        controller.setGraph(graphBuilder.build(), null)

        lifecycleScope.launch {
            // The block runs again on each resume and is cancelled when the activity leaves
            // RESUMED, so onActivityResumed is called on every resume from a single launch.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                app.onActivityResumed(this@LegacyActivity)
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            val updater: Updater by injection.instance()
            val appConfig: AppConfig by injection.instance()
            // The check runs on the IO dispatcher; a null result ends the coroutine without
            // showing anything.
            val update = withContext(Dispatchers.IO) { updater.checkForUpdate() } ?: return@launch
            // Only a strictly higher versionCode shows the dialog; an equal or lower one is
            // ignored.
            if (update.versionCode > appConfig.versionCode) {
                val context: Context = this@LegacyActivity
                // With setCancelable(false), back presses and outside touches do not close the
                // dialog, so only the two buttons close it. A null changelog falls back to the
                // generic update message.
                val dialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Material3)
                    .setTitle(R.string.an_update_is_available)
                    .setMessage(
                        update.changelog?.let { "Changelog:\n$it" }
                            ?: context.getString(R.string.update_message))
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setNegativeButton(R.string.later) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setCancelable(false)
                    .setOnCancelListener { dialogInterface -> dialogInterface.dismiss() }
                    .create()
                // The dialog's buttons exist only once it is shown, so the install handler is
                // attached here. It replaces the empty listener given to setPositiveButton and
                // dismisses the dialog itself after starting the install.
                dialog.setOnShowListener {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        updater.install(this@LegacyActivity, update)
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }
        }
    }

    // Adds the destination described by the route's MyNavPath annotation
    @Suppress("UNCHECKED_CAST")
    private fun NavGraphBuilder.addRoute(
        routeClass: Class<out NavRoute>,
        arguments: Map<String, NavArgumentBuilder.() -> Unit> = emptyMap()
    ) {
        // Every registered route class must carry MyNavPath; otherwise getAnnotation returns null
        // and the next line throws.
        val navPath = routeClass.getAnnotation(MyNavPath::class.java)
        // The dialog flag chooses the navigator. For dialog routes the fragment class is cast
        // unchecked to a DialogFragment type.
        val destinationBuilder = if (navPath.dialog) {
            DialogFragmentNavigatorDestinationBuilder(
                provider.getNavigator(DialogFragmentNavigator::class.java),
                navPath.path,
                navPath.fragment as KClass<out DialogFragment>)
        } else {
            FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                navPath.path,
                navPath.fragment)
        }
        // Arguments are applied to the builder before the destination is added to the graph.
        for ((key, value) in arguments) {
            destinationBuilder.argument(key, value)
        }
        destination(destinationBuilder)
    }


    override fun onPause() {
        // Clearing the pending key on pause means a swallowed key never carries over past a pause.
        pendingKeyCode = null
        val manager: ActivityStateManager by injection.instance()
        // The state manager is told about the pause before super.onPause runs.
        manager.onPaused()
        super.onPause()
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide's memory cache is cleared at every trim level, before Glide also receives the
        // level.
        Glide.get(this).clearMemory()
        Glide.get(this).onTrimMemory(level)
        AppLog.log(AppLog.MAIN, "TRIM MEMORY LEVEL $level")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The memory cache is cleared the same way as in onTrimMemory, but without passing a
        // level.
        Glide.get(this).clearMemory()
        AppLog.log(AppLog.MAIN, "onLowMemory")
    }

    override fun onResume() {
        val manager: ActivityStateManager by injection.instance()
        // Mirrors onPause: the manager is notified before super.onResume.
        manager.onResumed()
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            // A link that is missing or fails to parse gives null and is ignored, leaving the
            // current screen in place.
            val route = getStartRoute(intent)
            if (route == null) return@launch
            main { route.navigate(navHostFragment.navController) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared view pool is cleared after the superclass has finished destroying the
        // activity.
        recycledViewPool.clear()
    }
}
