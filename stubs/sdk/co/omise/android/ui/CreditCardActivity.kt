// Stand-in for the Omise Android SDK's card form (co.omise.android.ui.CreditCardActivity). It shows no
// form: given the card in the extras OmiseActivity.cardName, cardNumber, expirationMonth (Int),
// expirationYear (Int) and securityCode, it answers RESULT_OK with the token as Omise does
// (OmiseActivity.token, OmiseActivity.tokenObject); otherwise, or for a card that fails the checks,
// RESULT_CANCELED.
package co.omise.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.omise.android.models.CardParam
import co.omise.android.models.Token

class CreditCardActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra("OmiseActivity.cardNumber")?.let { number ->
            val card = CardParam(
                name = intent.getStringExtra("OmiseActivity.cardName").orEmpty(),
                number = number,
                expirationMonth = intent.getIntExtra("OmiseActivity.expirationMonth", 0),
                expirationYear = intent.getIntExtra("OmiseActivity.expirationYear", 0),
                securityCode = intent.getStringExtra("OmiseActivity.securityCode").orEmpty()
            )
            runCatching(Token.CreateTokenRequestBuilder(card).build().perform).getOrNull()
        }
        if (token == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra("OmiseActivity.token", token.id).putExtra("OmiseActivity.tokenObject", token))
        }
        finish()
    }
}
