// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): one BER-TLV element (tag of one or two bytes,
// length of one byte); tag is null for a tag the flow does not read.
package com.quamera.nofsdk.replenish;

import java.io.ByteArrayInputStream;

public class TlvElement {
    public final TlvTag tag;
    private final String value;

    public TlvElement(TlvTag tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The next element of the stream, or null at its end. */
    public static TlvElement read(ByteArrayInputStream in) {
        int first = in.read();
        if (first < 0) {
            return null;
        }
        String tag = String.format("%02X", first);
        if ((first & 0x1F) == 0x1F) {
            tag += String.format("%02X", in.read());
        }
        int length = in.read();
        if (length < 0 || length > in.available()) {
            return null;
        }
        byte[] value = new byte[length];
        in.read(value, 0, length);
        return new TlvElement(TlvTag.of(tag), DeviceInfo.toHex(value));
    }
}
