package app.help

import app.mvrx.b_2
import app.mvrx.d0_2
import app.mvrx.i_2
import app.version.e_2

/**
 * A new form state starts with send set to d0_2 by default.
 */
data class HelpFormState(
    val send: b_2<e_2> = d0_2
) : i_2
