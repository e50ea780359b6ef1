// Stand-in for the NETS NOF SDK's HTTP client factory (com.quamera.nofsdk).
package com.quamera.nofsdk.replenish;

import okhttp3.OkHttpClient;

public class HttpClientFactory {
    public OkHttpClient create() {
        return new OkHttpClient();
    }
}
