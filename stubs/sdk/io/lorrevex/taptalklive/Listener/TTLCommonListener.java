/* Stand-in for the LorreVex live chat SDK's TTLCommonListener: the result of a chat SDK call. */
package io.lorrevex.taptalklive.Listener;

public abstract class TTLCommonListener {
    public void onSuccess(String successMessage) {
    }

    public void onError(String errorCode, String errorMessage) {
    }
}
