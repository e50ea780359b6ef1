// Stand-in for the NETS NOF SDK's key store (com.quamera.nofsdk): keys by alias, in memory.
package com.quamera.nofsdk.replenish;

import java.util.HashMap;
import java.util.Map;

public class KeyStoreHelper {
    public static final byte[] defaultKey = new byte[16];
    private static final Map<String, Object> keys = new HashMap<>();

    public static synchronized Object get(String alias) {
        return keys.get(alias);
    }

    static synchronized void put(String alias, Object key) {
        keys.put(alias, key);
    }

    static synchronized void clear() {
        keys.clear();
    }
}
