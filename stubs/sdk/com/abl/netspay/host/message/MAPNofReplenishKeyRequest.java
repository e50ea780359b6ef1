// Stand-in for the NETS Pay SDK message MAPNofReplenishKeyRequest (com.abl.netspay.host.message): token download request to the MAP host.
package com.abl.netspay.host.message;

public class MAPNofReplenishKeyRequest {
    private String aid;
    private String deviceInfo;
    private String instanceID;
    private int numTokenData;
    private String nofCardID;
    private String mid;
    private String muid;
    private String uuid;
    private String encryptedDEK;
    private String kcv;
    private String mapPubKeyId;

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public void setNumTokenData(int numTokenData) {
        this.numTokenData = numTokenData;
    }

    public void setNofCardID(String nofCardID) {
        this.nofCardID = nofCardID;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEncryptedDEK(String encryptedDEK) {
        this.encryptedDEK = encryptedDEK;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public void setMapPubKeyId(String mapPubKeyId) {
        this.mapPubKeyId = mapPubKeyId;
    }
}
