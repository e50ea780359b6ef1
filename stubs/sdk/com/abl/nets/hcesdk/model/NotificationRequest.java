// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): a receipt sent back to the host.
package com.abl.nets.hcesdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class NotificationRequest {
    private final String type;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public NotificationRequest(String type) {
        this.type = type;
    }

    public void addParameter(String name, String value) {
        parameters.put(name, value);
    }
}
