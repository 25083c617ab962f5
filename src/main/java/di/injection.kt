package di

import android.content.Context
import com.solsanor.iptv.utils.Updater
import core.ActivityStateManager
import core.AppConfig
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindSingleton
import org.kodein.di.instance

// The application's one dependency container, built when the application starts
object injection : DIAware {
    override lateinit var di: DI
        private set

    fun start(context: Context) {
        di = DI {
            bindSingleton { context }
            bindSingleton { AppConfig(instance()) }
            bindSingleton { ActivityStateManager() }
            bindSingleton { Updater(instance()) }
            bindSingleton { ProfileResolver(instance()) }
            bindSingleton { ContentStore(instance()) }
        }
    }
}
