/*
 * Describes one room or user entry, with a sort key built from its name with accents removed.
 */
package de.miritra.mapp.chat.available

import java.text.Normalizer

data class AvailableRoom(
    val userId: String?,
    val roomId: String?,
    val name: String,
    val avatarUrl: String?,
    val isMember: Boolean,
    val sort: String = name.removeAccents()
) {
    companion object {
        // Matches the combining marks left over after NFD decomposition
        private val accentRegex by lazy { """\p{InCombiningDiacriticalMarks}+""".toRegex() }

        /**
         * Decomposes "é" into "e" plus a combining mark, then drops the mark.
         */
        fun String.removeAccents() = Normalizer.normalize(this, Normalizer.Form.NFD).replace(accentRegex, "")
    }
}
