// Stand-in for the NETS NOF SDK (com.quamera.nofsdk): links a card. With no NETS host to reach, the
// stand-in issues the card and its tokens itself and keeps them in the app's storage (DB); one card
// per device, so an earlier card is dropped. Answers the card id, on the main thread.
package com.quamera.nofsdk.request;

import android.os.Handler;
import android.os.Looper;

import com.abl.nets.hcesdk.model.Token;
import com.abl.nets.hcesdk.orm.DB;
import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.abl.nets.hcesdk.orm.database.TokenData;
import com.quamera.crypto.NetsCryptoUtil;
import com.quamera.nofsdk.exception.ServiceNotInitializedException;
import com.quamera.nofsdk.replenish.CryptoHelper;
import com.quamera.nofsdk.replenish.DatabaseReset;
import com.quamera.nofsdk.replenish.TlvTag;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Registration extends SyncBase implements RequestInterface {
    private static final String ISSUER_ID = "NOF";
    private static final int TOKENS_PER_DOWNLOAD = 5;

    private final String mid;
    private final String userId;

    public Registration(String mid, String userId) {
        this.mid = mid;
        this.userId = userId;
    }

    @Override
    public void invoke(final StatusCallback callback) throws ServiceNotInitializedException {
        if (!NofService.isInitialized()) {
            throw new ServiceNotInitializedException(
                    "The NOF Service has not been initialized while calling Registration.invoke");
        }
        DatabaseReset.reset(NofService.getAppContext());
        final String cardId = UUID.randomUUID().toString().replace("-", "");
        Handler main = new Handler(Looper.getMainLooper());
        try {
            DB db = DB.getInstance();
            List<String> tlvs = new ArrayList<>();
            for (int i = 0; i < TOKENS_PER_DOWNLOAD; i++) {
                Token token = new Token();
                token.setIssuerID(ISSUER_ID);
                token.setCardID(cardId);
                token.setTokenID(String.valueOf(i));
                token.setEncryptedTLV(newTokenTlv());
                TokenData data = new TokenData(token);
                CryptoHelper.encryptTokenData(data);
                db.createToken(data);
                tlvs.add(data.getEncryptedTLVs());
            }
            NOFCardData card = new NOFCardData(ISSUER_ID, cardId, mid, userId, null, TOKENS_PER_DOWNLOAD);
            card.setEncryptedTLVs(tlvs.get(0));
            card.setWbkEncryptedTlv(tlvs);
            card.setTokenDataEncryptedTlv(new ArrayList<>(tlvs));
            card.setSdkMaxCounter(1);
            db.updateNOFCardData(card);
            main.post(() -> callback.success(cardId));
        } catch (SQLException e) {
            main.post(() -> callback.failure(e.getMessage()));
        }
    }

    /** A token: its transaction counter (0) and a fresh 16-byte session key. */
    private static String newTokenTlv() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return TlvTag.APPLICATION_TRANSACTION_COUNTER.hex + "020000"
                + TlvTag.ICC_SESSION_KEY.hex + "10" + NetsCryptoUtil.bytesToHex(key);
    }
}
