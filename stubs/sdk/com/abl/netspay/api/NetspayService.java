// Stand-in for the NETS Pay SDK service (com.abl.netspay.api.NetspayService). It is ready once
// NofService.initialize has run; it holds no host credentials and reaches no host.
package com.abl.netspay.api;

import com.abl.nets.hcesdk.exception.ServiceNotInitializedException;
import com.abl.nets.hcesdk.model.NofCard;
import com.abl.nets.hcesdk.orm.DB;
import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.quamera.nofsdk.model.PublicKeyComponent;
import com.quamera.nofsdk.replenish.SecureServiceProvider;
import com.quamera.nofsdk.request.NofService;

import java.security.SecureRandom;
import java.sql.SQLException;

public class NetspayService {
    private static final NetspayService instance = new NetspayService();
    private final SecureServiceProvider secureServiceProvider = new SecureServiceProvider();
    private final CardService cardService = new CardService();

    public static NetspayService getInstance() throws ServiceNotInitializedException {
        if (!NofService.isInitialized()) {
            throw new ServiceNotInitializedException("NofService.initialize has not run");
        }
        return instance;
    }

    public byte[] getRandomBytes(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /** Host-issued settings (such as the API gateway credentials); the stand-in has none. */
    public String get(String key) {
        return null;
    }

    public SecureServiceProvider getSecureServiceProvider() {
        return secureServiceProvider;
    }

    public CardService getCardService() {
        return cardService;
    }

    /** The MAP key given to NofService.initialize. */
    public PublicKeyComponent getMapPublicKey() {
        return NofService.getPublicKeySet().getMapKey();
    }

    public static class CardService {
        public NofCard getNofCard(String cardId) throws SQLException {
            NOFCardData card = DB.getInstance().getNOFCard(cardId);
            return card == null ? null
                    : new NofCard(card.getIssuerID(), card.getMid(), card.getMuid(), NofService.getTroubleshootingId());
        }
    }
}
