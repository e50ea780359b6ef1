// Stand-in for in.aabhasjindal.otptextview (not served): callbacks of OtpTextView.
package `in`.aabhasjindal.otptextview

interface OTPListener {
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}
