// Stand-in for the NETS NOF SDK's public IP lookup (com.quamera.nofsdk). The stand-in reaches no
// host, so the address is always the unknown one.
package com.quamera.nofsdk.replenish;

import java.util.concurrent.Callable;

public class PublicIpFetcher implements Callable<String> {
    @Override
    public String call() {
        return "0.0.0.0";
    }
}
