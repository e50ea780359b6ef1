// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): result callback of its background tasks.
package com.abl.nets.hcesdk.callback;

public interface StatusCallback<S, F> {
    void success(S result);

    void failure(F result);
}
