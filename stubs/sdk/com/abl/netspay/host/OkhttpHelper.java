// Stand-in for the NETS Pay SDK's HTTP helper (com.abl.netspay.host.OkhttpHelper). It sends nothing:
// the stand-in SDK reaches no host, so every request goes unanswered (null).
package com.abl.netspay.host;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkhttpHelper {
    public OkhttpHelper(OkHttpClient client) {
    }

    public Response sendPostRequestSynchronous(String url, Map<String, String> params, Map<String, String> headers,
                                               String body) {
        return null;
    }
}
