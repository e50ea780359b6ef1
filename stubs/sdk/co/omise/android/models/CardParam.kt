// Stand-in for the Omise Android SDK (co.omise.android): the card to tokenize.
package co.omise.android.models

import java.util.Calendar

data class CardParam(
    val name: String,
    val number: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String
) {
    /** The card's brand, told by its first digits as a tokenizer tells it. */
    internal val brand: String
        get() = number.filter { it.isDigit() }.let {
            when {
                it.startsWith("4") -> "Visa"
                it.take(2).toIntOrNull() in 51..55 || it.take(4).toIntOrNull() in 2221..2720 -> "Mastercard"
                it.startsWith("34") || it.startsWith("37") -> "American Express"
                it.take(4).toIntOrNull() in 3528..3589 -> "JCB"
                else -> "Card"
            }
        }

    /**
     * The checks a tokenizer makes: a Luhn-valid number, a month of 1 to 12 and an expiry not in the
     * past. A two-digit year is read as 20YY.
     */
    internal fun check() {
        val digits = number.filterNot { it.isWhitespace() }
        val sum = digits.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        if (digits.isEmpty() || !digits.all { it.isDigit() } || sum % 10 != 0) {
            throw APIError("invalid_card", "number is invalid")
        }
        if (expirationMonth !in 1..12) {
            throw APIError("invalid_card", "expiration month is not between 1 and 12")
        }
        val year = if (expirationYear < 100) 2000 + expirationYear else expirationYear
        val now = Calendar.getInstance()
        if (year * 12 + expirationMonth < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            throw APIError("invalid_card", "expiration date cannot be in the past")
        }
    }
}
