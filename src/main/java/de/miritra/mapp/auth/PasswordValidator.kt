package de.miritra.mapp.auth

import java.util.Locale
import java.util.regex.Pattern

class PasswordValidator {

    /**
     * Password complexity rules.
     */
    private val pattern: Lazy<Pattern> = lazy {
        val nums = 1
        val lower = 1
        val upper = 1
        val special = 1
        val min = 8
        val any = "."
        val all = "(%s{%d,})"
        val digits = "[0-9]"
        val lowercase = "\\p{Ll}"
        val uppercase = "\\p{Lu}"
        // Any character that is neither a letter nor an ASCII digit, such as a space or "_".
        val symbols = "[^\\p{L}\\d]"

        val sb = StringBuilder()
        sb.appendRequirement(digits, nums)
        sb.appendRequirement(lowercase, lower)
        sb.appendRequirement(uppercase, upper)
        sb.appendRequirement(symbols, special)
        // Lookaheads for each requirement, followed by the minimum length check
        val format = "^%s" + all
        // Locale.US keeps the %d output in ASCII digits on any device locale.
        val regex = String.format(Locale.US, format, sb.toString(), any, min)
        Pattern.compile(regex)
    }

    /**
     * A count of zero adds no lookahead, dropping that rule.
     */
    private fun StringBuilder.appendRequirement(requirement: String, count: Int) {
        if (count > 0) {
            append("(?=(.*")
            append(requirement)
            append("){")
            append(count)
            append(",})")
        }
    }


    fun isValid(password: String): Boolean {
        // matches() needs the whole input to fit, and "." skips line terminators, so a password
        // containing a newline fails.
        return pattern.value.matcher(password).matches()
    }
}
