package navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.miritra.mapp.navigationmore.NavigationMoreItem

/**
 * One row of the "more" list: its icon, its title and the destination it opens.
 */
data class NavigationMoreEntry(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val item: NavigationMoreItem
)
