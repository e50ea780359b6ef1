// Stand-in for the NETS NOF SDK's crypto helper (com.quamera.nofsdk). The stand-in has no secure
// element: card and token TLVs are kept as they are; the cryptogram MAC uses DES as EMV does.
package com.quamera.nofsdk.replenish;

import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.abl.nets.hcesdk.orm.database.TokenData;

import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    public static String decryptCardTlv(NOFCardData card) {
        return card.getEncryptedTLVs();
    }

    public static String decrypt(String data, String alias) {
        return data;
    }

    public static void encryptTokenData(TokenData data) {
        data.setEncryptedTLVs(data.getTokenTLV());
    }

    public static String reEncrypt(TlvCipher cipher, String alias, String tlv) {
        return tlv;
    }

    public static void storeKey(String alias, Object key) throws SQLException {
        KeyStoreHelper.put(alias, key);
    }

    /** Single DES of one 8-byte block (hex). */
    public static String encryptBlock(String key, String block) {
        return des("DES", key, block);
    }

    /** Triple DES (two-key) of the last block (hex). */
    public static String encryptFinal(String key, String block) {
        return des("DESede", key, block);
    }

    static String des(String algorithm, String keyHex, String blockHex) {
        byte[] key = DeviceInfo.fromHex(keyHex);
        if (key.length == 16) {
            key = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, key, 16, 8);
        }
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
            return DeviceInfo.toHex(cipher.doFinal(DeviceInfo.fromHex(blockHex)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
