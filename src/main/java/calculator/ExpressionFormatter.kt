package calculator

/** Formats a calculator expression: the integer digits of each number are grouped by three (1,234,567). */
object ExpressionFormatter {

    /** Regroups [text] (its old grouping separators dropped); decimals, functions and operators stay as they are. */
    fun format(text: String, decimalSeparator: String, groupingSeparator: String): String {
        val plain = text.replace(groupingSeparator, "")
        val out = StringBuilder()
        var i = 0
        while (i < plain.length) {
            var end = i
            while (end < plain.length && plain[end].isDigit()) end++
            if (end == i) {
                out.append(plain[i++])
                continue
            }
            val digits = plain.substring(i, end)
            // Digits right after the decimal separator are decimals and stay ungrouped.
            if (out.endsWith(decimalSeparator)) out.append(digits) else {
                val head = (digits.length - 1) % 3 + 1
                out.append(digits, 0, head)
                digits.substring(head).chunked(3).forEach { out.append(groupingSeparator).append(it) }
            }
            i = end
        }
        return out.toString()
    }
}
