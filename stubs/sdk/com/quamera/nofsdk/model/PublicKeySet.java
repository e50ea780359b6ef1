// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): the MAP key and the labelled HPP keys given to
// NofService.initialize.
package com.quamera.nofsdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublicKeySet {
    private final PublicKeyComponent mapKey;
    private final Map<String, PublicKeyComponent> hppKeys = new LinkedHashMap<>();

    public PublicKeySet(PublicKeyComponent mapKey) {
        this.mapKey = mapKey;
    }

    public void addHppPublicKey(String label, PublicKeyComponent key) {
        hppKeys.put(label, key);
    }

    public PublicKeyComponent getMapKey() {
        return mapKey;
    }
}
