// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): ISO 8583 field 126 table 02 (device data),
// written as the table id, a four-digit length and the fields in order.
package com.quamera.nofsdk.model;

public class S126Table02 {
    private final String[] fields;

    public S126Table02(String paymentType, String channel, String ubid, String latitude, String longitude,
                       String ipAddress, String filler) {
        fields = new String[] {paymentType, channel, ubid, latitude, longitude, ipAddress, filler};
    }

    public String toTlvString() {
        StringBuilder data = new StringBuilder();
        for (String field : fields) {
            if (field != null) {
                data.append(field);
            }
        }
        return String.format("02%04d", data.length()) + data;
    }
}
