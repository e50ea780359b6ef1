// Stand-in for the Omise Android SDK (co.omise.android): a request for Client.send.
package co.omise.android.api

class Request<T : Any> internal constructor(internal val perform: () -> T)
