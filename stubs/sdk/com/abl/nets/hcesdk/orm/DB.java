// Stand-in for the NETS HCE SDK's card store (com.abl.nets.hcesdk.orm.DB): keeps the registered NOF
// card and its tokens as JSON in the app's own SharedPreferences.
package com.abl.nets.hcesdk.orm;

import android.content.Context;
import android.content.SharedPreferences;

import com.abl.nets.hcesdk.exception.DBNotInitialisedException;
import com.abl.nets.hcesdk.orm.database.CardData;
import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.abl.nets.hcesdk.orm.database.TokenData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quamera.nofsdk.request.NofService;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class DB {
    public static final String PREFS = "nofsdk_db";
    private static final String CARDS = "cards";
    private static final String TOKENS = "tokens";
    private static DB instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private DB(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized DB getInstance() throws DBNotInitialisedException {
        Context context = NofService.getAppContext();
        if (context == null) {
            throw new DBNotInitialisedException("The NOF database is opened by NofService.initialize");
        }
        if (instance == null) {
            instance = new DB(context);
        }
        return instance;
    }

    private <T> List<T> read(String key, Type type) {
        return gson.fromJson(prefs.getString(key, "[]"), type);
    }

    private List<NOFCardData> cards() {
        return read(CARDS, new TypeToken<List<NOFCardData>>() { }.getType());
    }

    private List<TokenData> tokens() {
        return read(TOKENS, new TypeToken<List<TokenData>>() { }.getType());
    }

    private void write(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    private static boolean sameCard(TokenData token, String issuerId, String cardId) {
        return Objects.equals(token.getIssuerID(), issuerId) && Objects.equals(token.getCardID(), cardId);
    }

    public synchronized NOFCardData getFirstNOFCard() throws SQLException {
        List<NOFCardData> cards = cards();
        return cards.isEmpty() ? null : cards.get(0);
    }

    public synchronized NOFCardData getNOFCard(String cardId) throws SQLException {
        for (NOFCardData card : cards()) {
            if (Objects.equals(card.getNofCardID(), cardId)) {
                return card;
            }
        }
        return null;
    }

    public synchronized ArrayList<CardData> getAllCards() throws SQLException {
        return new ArrayList<CardData>(cards());
    }

    /** Replaces the stored card with the same card id, or adds the card. */
    public synchronized void updateNOFCardData(NOFCardData card) throws SQLException {
        List<NOFCardData> cards = cards();
        int i = 0;
        while (i < cards.size() && !Objects.equals(cards.get(i).getNofCardID(), card.getNofCardID())) {
            i++;
        }
        if (i < cards.size()) {
            cards.set(i, card);
        } else {
            cards.add(card);
        }
        write(CARDS, cards);
    }

    public synchronized List<TokenData> getAllTokenData() throws SQLException {
        return tokens();
    }

    public synchronized TokenData getTokenData(String issuerId, String cardId) throws SQLException {
        for (TokenData token : tokens()) {
            if (sameCard(token, issuerId, cardId)) {
                return token;
            }
        }
        return null;
    }

    public synchronized int getTokenCount(String issuerId, String cardId) throws SQLException {
        return countTokens(issuerId, cardId);
    }

    private int countTokens(String issuerId, String cardId) {
        int count = 0;
        for (TokenData token : tokens()) {
            if (sameCard(token, issuerId, cardId)) {
                count++;
            }
        }
        return count;
    }

    public synchronized void createToken(TokenData token) throws SQLException {
        List<TokenData> tokens = tokens();
        tokens.add(token);
        write(TOKENS, tokens);
    }

    public synchronized void deleteToken(TokenData token) throws SQLException {
        List<TokenData> tokens = tokens();
        for (Iterator<TokenData> it = tokens.iterator(); it.hasNext(); ) {
            TokenData t = it.next();
            if (sameCard(t, token.getIssuerID(), token.getCardID()) && Objects.equals(t.getTokenID(), token.getTokenID())) {
                it.remove();
                break;
            }
        }
        write(TOKENS, tokens);
    }

    /** Drops the card's tokens older than ttlMins; the stand-in's tokens do not expire. */
    public synchronized void purgeExpiredToken(String issuerId, String cardId, String tokenId, int ttlMins)
            throws SQLException {
    }

    /** How many tokens the card lacks to hold a full download. */
    public synchronized int getNumberOfKeysToDownload(String issuerId, String cardId, String tokenId) {
        for (NOFCardData card : cards()) {
            if (Objects.equals(card.getNofCardID(), cardId)) {
                return Math.max(0, card.getNumberOfTokenPerDownload() - countTokens(issuerId, cardId));
            }
        }
        return 0;
    }
}
