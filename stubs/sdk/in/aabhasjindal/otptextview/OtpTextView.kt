// Stand-in for in.aabhasjindal.otptextview (not served): one numeric field for the whole code that
// reports every change and, once OTP_LENGTH digits are typed, the complete code.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpTextView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var otpListener: OTPListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                otpListener?.onInteractionListener()
                if (s.length == OTP_LENGTH) otpListener?.onOTPComplete(s.toString())
            }
        })
    }

    companion object {
        /** The server's codes have 6 digits (ui.newotp.OTPAct checks for 6 too). */
        const val OTP_LENGTH = 6
    }
}
