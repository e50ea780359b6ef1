// Stand-in for the NETS NOF SDK's key wrapper (com.quamera.nofsdk). The request that carries the key
// is never sent (the stand-in reaches no host), so the key is labelled with the MAP key id, not
// wrapped under it.
package com.quamera.nofsdk.replenish;

public class KeyWrapper {
    public static String wrap(String keyId, String encodedKey) {
        return keyId + ":" + encodedKey;
    }
}
