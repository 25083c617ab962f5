/*
 * Builds the Kodein container that holds the app's shared objects, and gives the rest of the code
 * lazy access to it through inject. start must run before any inject value is first read: di is
 * lateinit, and reading it earlier throws UninitializedPropertyAccessException. Each instance()
 * argument is resolved by the type of the constructor parameter when the object is made, so the
 * order of the bindings does not matter.
 */
package di

import android.content.Context
import com.solsanor.iptv.utils.Updater
import core.ActivityStateManager
import core.AppConfig
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.MovieResolver
import fr.nextv.domain.resolvers.SeriesResolver
import fr.nextv.domain.resolvers.ProgressStore
import data.FavoritesRepository
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.DeviceInitResolver
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.EpgResolver
import fr.nextv.domain.resolvers.ActorResolver
import resolvers.ReplayResolver
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance

// The application's one dependency container, built when the application starts
object injection : DIAware {
    /**
     * Only start assigns it. Calling start again swaps the container, but Lazy values that were
     * already read keep the objects of the old one.
     */
    override lateinit var di: DI
        private set

    fun start(context: Context) {
        di = DI {
            // The context given to start is bound as Context and kept as long as the container
            // lives. AppConfig and the other objects that take a Context receive this one.
            bindSingleton { context }
            bindSingleton { AppConfig(instance()) }
            bindSingleton { ActivityStateManager() }
            bindSingleton { Updater(instance()) }
            bindSingleton { ProfileResolver(instance()) }
            bindSingleton { ContentStore(instance()) }
            bindSingleton { ChannelResolver(instance(), instance()) }
            bindSingleton { EpgResolver(instance(), instance()) }
            bindSingleton { ActorResolver() }
            bindSingleton { search.SearchResolver() }
            bindSingleton { ReplayResolver(instance()) }
            bindSingleton { listeners.StateUtils(instance()) }
            bindSingleton { preferences.LiveTvPreferences(instance()) }
            bindSingleton { domain.PreferencesHelper(instance()) }
            // PremiumManager below receives this same BillingStandIn, so setting its authorization
            // changes what PremiumManager reports.
            bindSingleton { com.solsanor.iptv.utils.premium.BillingStandIn() }
            bindSingleton { com.solsanor.iptv.utils.premium.PremiumManager(instance()) }
            bindSingleton { cloud.AccountRepository() }
            bindSingleton { fr.nextv.domain.resolvers.auth.AuthResolver() }
            bindSingleton { fr.nextv.domain.resolvers.SyncResolver() }
            bindSingleton { CategoriesResolver(instance()) }
            bindSingleton { ProgressStore(instance(), instance()) }
            bindSingleton { FavoritesRepository(instance(), instance()) }
            bindSingleton { MovieResolver(instance(), instance(), instance(), instance()) }
            bindSingleton { SeriesResolver(instance(), instance(), instance(), instance()) }
            // This is a factory, not a singleton: each request with a pairing code makes a new
            // DeviceInitResolver for that code.
            bindFactory { pairingCode: String -> DeviceInitResolver(pairingCode, instance()) }
        }
    }
}

// An instance of the application's container, found when first used
inline fun <reified T : Any> inject(): Lazy<T> = lazy { injection.direct.instance<T>() }

// The same, made by the container's factory for the argument
inline fun <reified A : Any, reified T : Any> inject(noinline argument: () -> A): Lazy<T> =
    lazy { injection.direct.instance<A, T>(arg = argument()) }
