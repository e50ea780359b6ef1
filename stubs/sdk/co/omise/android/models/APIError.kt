// Stand-in for the Omise Android SDK (co.omise.android): an error answer, written like Omise's as
// "APIError(code=..., message=...)".
package co.omise.android.models

data class APIError(val code: String, override val message: String) : Exception(message)
