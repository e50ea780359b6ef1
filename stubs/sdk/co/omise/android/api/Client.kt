// Stand-in for the Omise Android SDK client (co.omise.android.api.Client). It reaches no Omise host:
// a request runs on the device and answers on the main thread.
package co.omise.android.api

import android.os.Handler
import android.os.Looper

class Client(publicKey: String) {

    fun <T : Any> send(request: Request<T>, listener: RequestListener<T>) {
        val result = runCatching(request.perform)
        Handler(Looper.getMainLooper()).post {
            result.fold({ listener.onRequestSucceed(it) }, { listener.onRequestFailed(it) })
        }
    }
}
