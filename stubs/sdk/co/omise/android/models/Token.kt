// Stand-in for the Omise Android SDK (co.omise.android): a card token.
package co.omise.android.models

import android.os.Parcelable
import co.omise.android.api.Request
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class Token(val id: String?) : Parcelable {

    /**
     * Tokenizes on the device once the card passes the checks. The id is random, then carries the brand
     * and the holder's name (UTF-8 in hex), the expiry (MMYY) and the last four digits, which the real
     * token holds for the server that reads it.
     */
    class CreateTokenRequestBuilder(private val card: CardParam) {
        fun build(): Request<Token> = Request {
            card.check()
            Token("tokn_" + UUID.randomUUID().toString().replace("-", "") + "_" + hex(card.brand) + "_" + hex(card.name)
                    + "_%02d%02d".format(card.expirationMonth, card.expirationYear % 100)
                    + card.number.filter { it.isDigit() }.takeLast(4))
        }

        private fun hex(text: String) = text.toByteArray().joinToString("") { "%02x".format(it) }
    }
}
