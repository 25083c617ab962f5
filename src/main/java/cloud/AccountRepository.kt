// Stand-in for the NexTV cloud account service (no sign-in service here): it answers signed out
package cloud

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Stand-in for the NexTV cloud account: always signed out
class AccountRepository {
    /**
     * Emits one null and completes, so collectors see no account.
     */
    fun observeAccount(): Flow<CloudAccount?> = flowOf(null)

    /**
     * Does nothing.
     */
    suspend fun signOut() = Unit
}

data class CloudAccount(val name: String)
