package app.text

/**
 * Swaps paired bracket characters: [ ↔ ] and { ↔ }
 *
 * The input is trimmed first, and escaped brackets are rewritten before the swap.
 */
object BracketSwap {

    fun swapBrackets(str: String): String {
        // Escaped brackets are rewritten before the swap, so "[\" becomes "\]" and then "\[",
        // keeping the backslash in front.
        return str.trim()
            .replace("[\\", "\\]")
            .replace("]\\", "\\[")
            .replace("{\\", "\\}")
            .replace("}\\", "\\{")
            .map { c ->
                when (c) {
                    '[' -> ']'
                    ']' -> '['
                    '{' -> '}'
                    '}' -> '{'
                    else -> c
                }
            }
            .joinToString("")
    }
}
