// Stand-in for the NETS secure service provider (com.quamera.nofsdk). There is no secure element:
// data stays in the clear and the data encryption key (DEK) is a plain random key.
package com.quamera.nofsdk.replenish;

import com.quamera.crypto.NetsCryptoUtil;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SecureServiceProvider {
    public String decryptStringWithWBKWithPadding(String data, byte[] iv, String mode, String padding) {
        return data;
    }

    public byte[] getDek() {
        byte[] dek = new byte[16];
        new SecureRandom().nextBytes(dek);
        return dek;
    }

    public SecretKey getSKBProtectedDESede(byte[] dek) {
        return new SecretKeySpec(dek, "DESede");
    }

    /** Key check value: the first 3 bytes of the key's encryption of a zero block. */
    public String getKcvOfDek(SecretKey key) {
        return CryptoHelper.des("DESede", NetsCryptoUtil.bytesToHex(key.getEncoded()), "0000000000000000")
                .substring(0, 6);
    }
}
