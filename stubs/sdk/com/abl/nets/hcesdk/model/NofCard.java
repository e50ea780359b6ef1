// Stand-in for the NETS HCE SDK (com.abl.nets.hcesdk): a registered NOF card as the SDK reports it.
package com.abl.nets.hcesdk.model;

public class NofCard {
    private final String aid;
    private final String mid;
    private final String muid;
    private final String uuid;

    public NofCard(String aid, String mid, String muid, String uuid) {
        this.aid = aid;
        this.mid = mid;
        this.muid = muid;
        this.uuid = uuid;
    }

    public String getAid() {
        return aid;
    }

    public String getMid() {
        return mid;
    }

    public String getMuid() {
        return muid;
    }

    public String getUuid() {
        return uuid;
    }
}
