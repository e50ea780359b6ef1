// Stand-in for the Omise Android SDK (co.omise.android): the answer to Client.send.
package co.omise.android.api

interface RequestListener<T> {
    fun onRequestSucceed(model: T)

    fun onRequestFailed(throwable: Throwable)
}
