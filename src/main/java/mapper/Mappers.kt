package mapper

import app.room.RoomFunctions
import de.miritra.mapp.client.ClientConfiguration
import io.reactivex.functions.Function
import navigation.NavigationMoreEntry

/**
 * Mappings of the client configuration for the screens.
 */
object Mappers {

    /**
     * The "more" entries for the configuration's enabled modules plus the fixed ones, as
     * RoomFunctions.NAVIGATION_MORE_ITEMS builds them from the module names.
     */
    @JvmField
    val NAVIGATION_MORE_ITEMS: Function<ClientConfiguration, List<NavigationMoreEntry>> = Function { configuration ->
        @Suppress("UNCHECKED_CAST")
        RoomFunctions.NAVIGATION_MORE_ITEMS.apply(configuration.modules) as List<NavigationMoreEntry>
    }
}
