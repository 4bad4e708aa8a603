/*
 * Evaluates calculator text to a Double with a recursive-descent parser whose levels nest from
 * loosest to tightest: expression (+ -), term (× ÷ / % and implied multiplication), unary signs,
 * power (^), postfix (!), then primary (functions, brackets, √, constants, numbers). Every level
 * reads and advances the parser's shared pos, so a level returns as soon as the character at pos
 * is not one it handles. evaluate runs one parse, rejects leftover text or a non-finite value, and
 * toText turns the result into display text.
 */
package calculator

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.*

/**
 * The calculator's evaluator: + - × ÷ / % (modulo) ^ ! √ ( ), sin cos tan and their ⁻¹ forms, ln, log,
 * exp, π and e; a number or bracket right after another operand multiplies it (2π, 3sin(30)).
 */
object Calculator {
    // Order matters here, because primary and startsOperand take the first name that matches at
    // pos: "sin⁻¹" must come before "sin", or "sin⁻¹(0.5)" would match "sin" and then fail at
    // "⁻¹".
    private val functions = listOf("sin⁻¹", "cos⁻¹", "tan⁻¹", "sin", "cos", "tan", "ln", "log", "exp")

    /** Evaluates [expression] (decimals with ".", no grouping); throws ArithmeticException when it can't. */
    fun evaluate(expression: String, radians: Boolean): Double {
        val parser = Parser(expression, radians)
        val value = parser.expression()
        // A parse that stops early leaves pos short of the end, as in "2)", which stops at ")".
        // Results such as ln(0) (-Infinity) or √(-1) (NaN) are rejected here, so callers only ever
        // get a finite number or an exception.
        if (parser.pos != expression.length || !value.isFinite()) parser.fail()
        return value
    }

    /** [value] as plain text with "." decimals: 15 significant digits, at most 10 decimals. */
    fun toText(value: Double): String =
        BigDecimal(value).round(MathContext(15)).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    private class Parser(val s: String, val radians: Boolean) {
        var pos = 0

        fun fail(): Nothing = throw ArithmeticException("Can't evaluate \"$s\" at $pos")

        // Advances pos only when the character matches, so a failed eat leaves the parser where it
        // was for the next alternative.
        fun eat(c: Char): Boolean = (pos < s.length && s[pos] == c).also { if (it) pos++ }

        fun expression(): Double {
            var v = term()
            while (true) v = when {
                eat('+') -> v + term()
                eat('-') -> v - term()
                else -> return v
            }
        }

        fun term(): Double {
            var v = unary()
            while (true) v = when {
                eat('×') -> v * unary()
                // A zero divisor throws instead of giving Infinity, and so does a zero modulus on
                // the next line.
                eat('÷') || eat('/') -> unary().let { if (it == 0.0) fail() else v / it }
                eat('%') -> unary().let { if (it == 0.0) fail() else v % it }
                // Implied multiplication: in "2π", unary reads 2, then π starts an operand and is
                // multiplied in. A leading "-" is not in startsOperand's set, so "2-3" still
                // subtracts.
                startsOperand() -> v * power()
                else -> return v
            }
        }

        fun startsOperand(): Boolean = pos < s.length &&
            (s[pos].isDigit() || s[pos] in ".(√πe" || functions.any { s.startsWith(it, pos) })

        fun unary(): Double = when {
            eat('-') -> -unary()
            eat('+') -> unary()
            else -> power()
        }

        // Right-associative: 2^3^2 = 2^9, and -2^2 = -4.
        fun power(): Double = postfix().let { if (eat('^')) it.pow(unary()) else it }

        fun postfix(): Double {
            var v = primary()
            while (eat('!')) {
                // Only whole numbers from 0 to 170 are accepted, because 171! is beyond Double's
                // range. For 0 and 1 the range 2..v is empty, so the fold gives 1. Repeated marks
                // apply again: 3!! = 6! = 720.
                if (v < 0 || v != floor(v) || v > 170) fail()
                v = (2..v.toInt()).fold(1.0) { f, i -> f * i }
            }
            return v
        }

        fun primary(): Double {
            // A function name must be followed by a bracket, so "sin30" fails inside bracket().
            functions.firstOrNull { s.startsWith(it, pos) }?.let {
                pos += it.length
                return function(it, bracket())
            }
            return when {
                // The "(" is only checked here, not eaten, because bracket() eats it itself.
                pos < s.length && s[pos] == '(' -> bracket()
                // The root takes a postfix operand, so √4! = √24. √4^2 reads as (√4)^2 = 4,
                // because power applies ^ after primary returns.
                eat('√') -> sqrt(postfix())
                eat('π') -> PI
                eat('e') -> E
                else -> number()
            }
        }

        fun bracket(): Double {
            if (!eat('(')) fail()
            return expression().also { if (!eat(')')) fail() }
        }

        fun number(): Double {
            val start = pos
            while (pos < s.length && (s[pos].isDigit() || s[pos] == '.')) pos++
            return s.substring(start, pos).toDoubleOrNull() ?: fail()
        }

        fun function(name: String, x: Double): Double {
            // In degree mode, forward functions convert their argument and inverse functions
            // convert their result: sin(30) = sin(π/6) = 0.5, and sin⁻¹(0.5) = 30.
            val angle = if (radians) x else Math.toRadians(x)
            fun arc(v: Double) = if (radians) v else Math.toDegrees(v)
            // Only names from functions reach this point, so the else branch is exp.
            return when (name) {
                "sin" -> sin(angle)
                "cos" -> cos(angle)
                "tan" -> tan(angle)
                "sin⁻¹" -> arc(asin(x))
                "cos⁻¹" -> arc(acos(x))
                "tan⁻¹" -> arc(atan(x))
                "ln" -> ln(x)
                "log" -> log10(x)
                else -> exp(x)
            }
        }
    }
}
