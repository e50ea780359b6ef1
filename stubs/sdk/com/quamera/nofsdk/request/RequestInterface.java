// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): a NOF request the app invokes.
package com.quamera.nofsdk.request;

import com.quamera.nofsdk.exception.CardNotRegisteredException;
import com.quamera.nofsdk.exception.ServiceNotInitializedException;

public interface RequestInterface {
    void invoke(StatusCallback callback) throws ServiceNotInitializedException, CardNotRegisteredException;
}
