// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): result callback of every NOF request.
package com.quamera.nofsdk.request;

public interface StatusCallback<S, F> {
    void success(S result);

    void failure(F result);
}
