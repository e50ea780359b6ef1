// Stand-in for the Omise Android SDK's extensions (co.omise.android.extensions).
package co.omise.android.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun String?.isContains(str: String): Boolean = this?.contains(str) == true

/** The same check, called with the text as the first argument. */
@JvmName("isContainsText")
fun isContains(text: String?, str: String): Boolean = text.isContains(str)

fun EditText.setOnAfterTextChangeListener(function: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = function()
    })
}
