/*
 * Builds the card-flow authorisation result: an S126 table 02 TLV string followed by a table 05
 * one. It comes either straight from the stored card token or after a host key request and PIN
 * entry. invoke checks and zero-pads the reference number and passes itself to
 * CardRequestExecutor; CardFlowRunnable then calls checkCardAndToken and one of the two perform
 * methods. The PIN path fetches a public key, shows the PIN screen on the main thread and ends in
 * pinBlockSuccess or pinBlockFailure, reusing message fields set during the key request.
 * houseKeepingJob then advances the card counter, rotates tokens and can keep an exhausted token's
 * TLV in shared preferences for the next PIN flow.
 */
package com.quamera.nofsdk.request;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.abl.nets.hcesdk.exception.DBNotInitialisedException;
import com.abl.nets.hcesdk.exception.InvalidDataException;
import com.abl.nets.hcesdk.exception.NoActiveCardException;
import com.abl.nets.hcesdk.exception.SecureServiceProviderNotInitializedException;
import com.abl.nets.hcesdk.orm.DB;
import com.abl.nets.hcesdk.orm.database.NOFCardData;
import com.abl.nets.hcesdk.orm.database.TokenData;
import com.abl.netspay.api.NetspayService;
import com.abl.netspay.exception.ForceUpdateException;
import com.abl.netspay.host.OkhttpHelper;
import com.abl.netspay.host.message.ApiGatewayPINBlockSubmissionRequest;
import com.abl.netspay.host.message.ApiGatewayPINBlockSubmissionResponse;
import com.abl.netspay.host.message.ApiGatewayPublicKeyRequest;
import com.abl.netspay.host.message.ApiGatewayPublicKeyResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quamera.crypto.NetsCryptoUtil;
import com.quamera.nofsdk.exception.ServiceNotInitializedException;
import com.quamera.nofsdk.model.S126Table02;
import com.quamera.nofsdk.model.S126Table05;
import com.quamera.nofsdk.model.Table53Data;
import com.quamera.nofsdk.replenish.TransactionCryptogram;
import com.quamera.nofsdk.replenish.TlvElement;
import com.quamera.nofsdk.replenish.CardRequestExecutor;
import com.quamera.nofsdk.replenish.TlvTag;
import com.quamera.nofsdk.replenish.PublicIpFetcher;
import com.quamera.nofsdk.replenish.LastLocationFetcher;
import com.quamera.nofsdk.replenish.HttpClientFactory;
import com.quamera.nofsdk.replenish.JobScheduler;
import com.quamera.nofsdk.replenish.SecureServiceProvider;
import com.quamera.nofsdk.replenish.CardKeyReplenisher;
import com.quamera.nofsdk.replenish.CryptoHelper;
import com.quamera.nofsdk.replenish.DeviceInfo;
import com.quamera.nofsdk.replenish.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class CFABase extends SyncBase implements RequestInterface, PinOverlayFragment.PinOverlayListener,
		PinOverlayOtherIssuerIdFragment.PinOverlayOtherIssuerListener {
    /**
     * Log tag shared by this class and CardFlowRunnable; it starts empty and nothing here assigns
     * it.
     */
    public static String TAG = "";

	/**
	 * Shared-preference keys for the previous token's encrypted TLV, counter and ATC, written when
	 * houseKeepingJob finds the counter at its maximum. A non-empty CFA_ENCRYPTEDTLV makes
	 * performPinRequiredFlow use that saved state instead of the card's. resetEncryptedTLV clears
	 * all three.
	 */
	private static final String CFA_ENCRYPTEDTLV = "CFA_ENCRYPTEDTLV";
	private static final String CFA_LAST_COUNTER = "CFA_LAST_COUNTER";
	private static final String CFA_LAST_ATC = "CFA_LAST_ATC";

	/**
	 * Counter fed to the cryptogram in pinBlockSuccess and stored as lastSdkCounter + 1 on the PIN
	 * paths; performPinRequiredFlow sets it from the saved preferences or from the card.
	 */
	public int lastSdkCounter;

    public String referenceNumber;
    /**
     * Host reply code that steers the PIN path: "U9" makes performPinRequiredFlow verify
     * txnCryptogram first, and "55" sends condition code 80 and shows the invalid-PIN message.
     */
    public final String responseCode;
    /**
     * Host table 53 data parsed by validateCryptogram; the PIN path fails with "9994" when it is
     * null or empty.
     */
    public final String txnCryptogram;
    /**
     * Selects the flow in CardFlowRunnable and whether invoke opens the progress screen; only the
     * three-argument constructor sets it to true.
     */
    public final boolean pinRequired;
	public String deviceIp;
    /**
     * Set by checkCardAndToken and may stay null, in which case the formatters fall back to fixed
     * zero coordinates.
     */
    public Location lastLocation;
	/**
	 * Kept from invoke so the PIN callbacks, which run later, report to the same caller.
	 */
	public StatusCallback statusCallback;
	/**
	 * Request code of the PendingIntent; with FLAG_CANCEL_CURRENT a new launch replaces a pending
	 * one that has this code.
	 */
	public final int REQUEST_CODE_LAUNCH_PIN_ACTIVITY = 7081;

	/**
	 * Counter hex last sent to the host: doKeyRequestProcess sets it, possibly incremented, and
	 * pinBlockSuccess replaces it with the card TLV's ATC.
	 */
	public String atcHex;
	/**
	 * Set by doKeyRequestProcess and sent again unchanged by pinBlockSuccess, so the key request
	 * and the PIN block submission share STAN, retrieval reference, date, time and troubleshooting
	 * id.
	 */
	public String stan;
	public String retrievalRef;
	public String txnDate;
	public String txnTime;
	public String troubleshootingId;
	public String txnType;
    /**
     * Merchant id; the cryptogram paths take characters 3 to 9 of it, so it needs at least ten
     * characters by then.
     */
    public String mid = "";
	/**
	 * Assigned at the start of each perform method and read by loadAPIGatewayParameters.
	 */
	public NetspayService netspayService = null;
	/**
	 * Only the three-argument constructor creates this client, and only the PIN path's request
	 * tasks use it.
	 */
	public OkhttpHelper okhttpHelper;

    /**
     * PIN-required variant: registers this object with NofService through setCFAInstance and
     * builds the HTTP client for the gateway calls; doKeyRequestProcess and the PIN callbacks
     * later clear or restore that registration.
     */
    public CFABase(final String referenceNumber, final String responseCode, final String txnCryptogram) {
        mid = NofService.getMid();
        this.referenceNumber = referenceNumber;
        this.responseCode = responseCode;
        this.txnCryptogram = txnCryptogram;
        this.pinRequired = true;

        Logger.debug(TAG, "CFA-2");
        NofService.setCFAInstance(this);

        OkHttpClient client = new HttpClientFactory().create();
        okhttpHelper = new OkhttpHelper(client);
    }

	/**
	 * PIN-free variant with no host reply data and no HTTP client.
	 */
	public CFABase(final String referenceNumber) {
		this.mid = NofService.getMid();
		this.referenceNumber = referenceNumber;
		this.responseCode = null;
		this.txnCryptogram = null;
		this.pinRequired = false;

		NofService.setCFAInstance(this);
		Logger.debug(TAG, "CFA-1");
    }

	@Override
	public void invoke(final StatusCallback statusCallback)
			throws ServiceNotInitializedException {
		this.statusCallback = statusCallback;
		// Only one or more digits, at most 12, pass; anything else reports "9983" and pauses the
		// guard service without running any flow.
		final Pattern numbersPattern = Pattern.compile("([0-9])+");
		final Matcher matcher = numbersPattern.matcher(referenceNumber);
		if (!matcher.matches() || referenceNumber.length() > 12) {
			statusCallback.failure("9983");
			VGuardService.onActivityPaused();
			return;
		}

		// Left-pads with zeros to exactly 12 digits, e.g. "12345" takes the first 7 zeros and
		// becomes "000000012345".
		if (referenceNumber.length() < 12) {
			referenceNumber = "000000000000".substring(0,
					(12 - referenceNumber.length()))
					+ referenceNumber;
		}

		// Checked after the reference number, so a bad number is reported as a failure even when
		// the service is not initialised.
		if (!NofService.isInitialized()) {
			throw new ServiceNotInitializedException(
					"The NOF Service has not been initialized while calling CFA.invoke");

		}	

		// The progress screen opened here is paired with the scan-complete broadcast that
		// CardFlowRunnable posts at the end of a PIN flow.
		if (pinRequired) {
			this.launchRegistrationStartProgress();
		}

		// Results come back only through statusCallback, never as a return value of invoke.
		CardRequestExecutor threadPool = new CardRequestExecutor();

		threadPool.execute(this,
				new CardFlowCallback(this, statusCallback));
	}

    final void checkCardAndToken() throws DBNotInitialisedException,
            SQLException, ServiceNotInitializedException {

        DB db = DB.getInstance();
		// IP and location are fetched first and cached in fields that both flows later format into
		// cryptogram inputs and table 02; the IP fetch waits up to three seconds, the location
		// fetch with no limit.
		this.getDeviceIp();

		this.lastLocation = this.getLastKnownLocation();

		// The first stored card is the active one; no card, or one without a merchant id, raises
		// ServiceNotInitializedException, which CardFlowRunnable reports as "9995".
		NOFCardData activeNOFCard = db.getFirstNOFCard();
		if (activeNOFCard == null) {
			Logger.debug(TAG, "Card is null:");
			throw new ServiceNotInitializedException("Data missing");
		}

		if (activeNOFCard.getMid() == null
				|| activeNOFCard.getMid().equalsIgnoreCase("")) {
			throw new ServiceNotInitializedException("Data missing");
		}

		Logger.debug(TAG, "Card:" + activeNOFCard.toDebugString() + "\n");

		// The card's values overwrite NofService's mid and muid, while this.mid only falls back to
		// them when it is still blank.
		NofService.setMid(activeNOFCard.getMid());
		NofService.setMuid(activeNOFCard.getMuid());

		if (mid == null || mid.equalsIgnoreCase("")) {
			mid = NofService.getMid();
		}

		// Token lookups here only log; a missing token does not stop the flow.
		TokenData tokenData = db.getTokenData(activeNOFCard.getIssuerID(),
				activeNOFCard.getNofCardID());
		if (tokenData != null) {
			Logger.debug(TAG, "TokenData is available");
		}

		List<TokenData> list = db.getAllTokenData();
		for (TokenData token : list) {
			Logger.debug(TAG, "TokenDataList:" + token.toString() + "\n");
		}
	}

    final void performPinNotRequiredflow(StatusCallback statusCallback)
            throws ServiceNotInitializedException {
		try {

			// Clears any saved TLV state from an earlier exhausted token, since this path always
			// uses the card's own counter.
			resetEncryptedTLV();

			netspayService = NetspayService.getInstance();
			DB db = DB.getInstance();

			final NOFCardData cardData = db.getFirstNOFCard();

			// Twelve zeros fill the slot the PIN path gives to the host timestamp, and 8 random
			// bytes (16 hex characters) are the unpredictable number.
			final String txnIndicator = "000000000000";
			final String randomNumberHex = NetsCryptoUtil
					.bytesToHex(netspayService.getRandomBytes(8));

			final String[] gpsLatArray = gpsFormatISO8583(lastLocation);
			final String gpsLat = gpsLatArray[0];
			final String gpsLong = gpsLatArray[1];
			final String ipAddress = formatIPAddressISO8583(deviceIp);

			final String hashResult = getMUIDHash();

			Logger.debug(TAG, "NofService.getMid():" + mid);

			// Characters 3 to 9 of the merchant id; a shorter id throws
			// StringIndexOutOfBoundsException, which none of the catches below handles.
			final String MidSep = mid.substring(3, 10);

			Logger.debug(TAG, "MID:" + MidSep + "\n");

			Logger.debug(TAG, "ApplicationCryptogramHelper\n");

			TransactionCryptogram ApplicationCryptogram = new TransactionCryptogram();

			final int tokenCount = db.getTokenCount(cardData.getIssuerID(),
					cardData.getNofCardID());

			Logger.debug(TAG, "Number of Token available: " + tokenCount);

			// With no tokens for the active card nothing is generated and "9989" is reported.
			if (tokenCount == 0) {
				statusCallback.failure("9989");
				return;
			}

			Logger.debug(TAG, "generateTransactionCryptogramNOF\n");

			final NOFCardData activeNOFCard = db.getFirstNOFCard();

			// The card's stored counter is the ATC for this cryptogram and is advanced only after
			// success has been reported.
			int atc = activeNOFCard.getSdkTxnCounter();

			Logger.debug(TAG, "UUID(getTroubleshootingId):"
					+ NofService.getTroubleshootingId() + "\n");

			String troubleshootingId = NofService.getTroubleshootingId();

			Logger.debug(TAG, "UUID:" + troubleshootingId + "\n");

			// Characters 16 to 31 of the troubleshooting id, so the id must be at least 32
			// characters long.
			String troubleshootingId16 = troubleshootingId.substring(16, 32);

			Logger.debug(TAG, "UUID 16:" + troubleshootingId16 + "\n");

			String transactionCryptogram = ApplicationCryptogram
					.generate(atc, null, txnIndicator, randomNumberHex,
							gpsLat, gpsLong, ipAddress, troubleshootingId16,
							hashResult, MidSep, referenceNumber, txnType);

			Logger.debug(TAG, "transactionCryptogram:" + transactionCryptogram
					+ "\n");

			// Layout: ATC value, cryptogram information, a run of zeros, the 16 random hex
			// characters and "0000"; the PIN path puts host time and client random where the zeros
			// and random number sit here.
			final String txnCryptogramData = ApplicationCryptogram.getAtcElement().getValue()
					+ ApplicationCryptogram
							.getCryptogramInfo()
					+ "0000000000000000000000000000" + randomNumberHex + "0000";

			Logger.debug(TAG, "txnCryptogramData:" + txnCryptogramData + "\n");

			final S126Table05 s126Table05 = new S126Table05(
					transactionCryptogram,
					txnCryptogramData,
					DeviceInfo.repeat(" ", 20));

			final S126Table02 s126Table02 = generateS126Table02(lastLocation,
					deviceIp);

			// The result goes out before the counter is stored, so a database error in the update
			// below still reaches failure after success was sent.
			statusCallback.success(s126Table02.toTlvString()
					+ s126Table05.toTlvString());

			Logger.debug(TAG,
					"s126Table0205:" + s126Table02.toTlvString()
							+ s126Table05.toTlvString() + "\n");

			// Pre-increment: the stored counter becomes one past the ATC just used, e.g. 4 used
			// gives 5 stored, and houseKeepingJob compares that value with the card maximum.
			activeNOFCard.setSdkTxnCounter(++atc);

			db.updateNOFCardData(activeNOFCard);

			houseKeepingJob(activeNOFCard,
					ApplicationCryptogram.getAtcElement().getValue());
		} catch (com.abl.nets.hcesdk.exception.ServiceNotInitializedException e) {
			throw new ServiceNotInitializedException(e.getMessage());

		} catch (ForceUpdateException e) {

			statusCallback.failure(e.getMessage());

		} catch (InvalidDataException e) {
			statusCallback.failure("InvalidDataException: " + e.getMessage());

		} catch (NoActiveCardException e) {
			statusCallback.failure("NoActiveCardException: " + e.getMessage());

		} catch (SQLException e) {
			statusCallback.failure("SQLException: " + e.getMessage());

		} catch (DBNotInitialisedException e) {
			statusCallback.failure("DBNotInitialisedException: "
					+ e.getMessage());
		}
	}

    final void performPinRequiredFlow(StatusCallback statusCallback)
            throws ServiceNotInitializedException {
		// once the PIN screen has been launched, the PIN callbacks pause the guard service
		boolean pinEntryLaunched = false;
		try {
			netspayService = NetspayService.getInstance();
	
			// Must run before doKeyRequestProcess, because the request tasks read the key id and
			// secret it stores in NofService when they are constructed.
			this.loadAPIGatewayParameters();

			DB db = DB.getInstance();

			final NOFCardData cardData = db.getFirstNOFCard();

			Map<TlvTag, TlvElement> tlvNumber = new HashMap<TlvTag, TlvElement>();

			final String tlv = CryptoHelper.decryptCardTlv(cardData);

			parseTLV(tlvNumber, tlv);

			// Read now from the current token, so the key request carries that token's ATC even
			// when tlvNumber is swapped below for the saved token's map.
			final TlvElement tlvElement = tlvNumber
					.get(TlvTag.APPLICATION_TRANSACTION_COUNTER);

			Logger.debug(TAG, "Table53:");
			Logger.debug(TAG, "ResponseCode: " + responseCode);
			Logger.debug(TAG, "TxnCryptogram: " + txnCryptogram);

			// This path needs the host's cryptogram data; without it "9994" is reported and no
			// request is sent.
			if (txnCryptogram == null || txnCryptogram.equalsIgnoreCase("")) {

				statusCallback.failure("9994");

				return;
			}

			String currentSdkCounter = tlvElement.getValue();

			Logger.debug(TAG, "KeyRequest Current SDK Counter: " + currentSdkCounter);

			// A non-empty saved TLV means houseKeepingJob retired the previous token; that token's
			// counter and decrypted TLV then replace the card's for lastSdkCounter and for
			// cryptogram validation.
			if (!PreferenceManager.getDefaultSharedPreferences(
					NofService.getAppContext()).getString(CFA_ENCRYPTEDTLV, "")
					.equalsIgnoreCase("")) {
				this.lastSdkCounter = PreferenceManager
						.getDefaultSharedPreferences(
								NofService.getAppContext()).getInt(
								CFA_LAST_COUNTER, 0);
				String currentAtcHex = PreferenceManager
						.getDefaultSharedPreferences(
								NofService.getAppContext()).getString(
								CFA_LAST_ATC, "");

				Logger.debug(TAG, "LAST_SDK_COUNTER: " + this.lastSdkCounter);

				String encryptedTLV = PreferenceManager
						.getDefaultSharedPreferences(
								NofService.getAppContext()).getString(
								CFA_ENCRYPTEDTLV, "");
	
				Logger.debug(TAG, "encryptedTLV: " + encryptedTLV);

				String unencryptedTLV = CryptoHelper.decrypt(
						encryptedTLV, "DEK1");

				tlvNumber = new HashMap<TlvTag, TlvElement>();
	
				parseTLV(tlvNumber, unencryptedTLV);
			} else {
				// Otherwise the counter comes straight from the active card.
				this.lastSdkCounter = cardData.getSdkTxnCounter();

				Logger.debug(TAG, "SDK_COUNTER_CARD: " + this.lastSdkCounter);
			}

			// Only a "U9" reply triggers verification of the host cryptogram with the ICC session
			// key element; a mismatch or an unparsable table ends the flow with a failure message.
			if (responseCode != null && responseCode.equalsIgnoreCase("U9")) {
				// if U9
				if (!validateCryptogram(tlvNumber
						.get(TlvTag.ICC_SESSION_KEY))) {

					statusCallback.failure("Cryptogram verification failed!");
					return;
				}
			}

			// The saved state has now been consumed, so it is cleared before the key request.
			resetEncryptedTLV();

			boolean success = this.doKeyRequestProcess(cardData,
					currentSdkCounter, statusCallback);

			if (!success) {
				return;
			}

			// Reached only once the PIN screen launch has been queued; from here the PIN callbacks
			// pause the guard service.
			pinEntryLaunched = true;

		} catch (com.abl.nets.hcesdk.exception.ServiceNotInitializedException e) {
			// The imported ServiceNotInitializedException is rethrown for CardFlowRunnable to map
			// to "9995"; database and secure-provider errors reach statusCallback as bare
			// messages.
			throw new ServiceNotInitializedException(e.getMessage());
		} catch (SQLException e) {
			statusCallback.failure(e.getMessage());
		} catch (DBNotInitialisedException e) {
			statusCallback.failure(e.getMessage());
		} catch (SecureServiceProviderNotInitializedException e) {
			statusCallback.failure(e.getMessage());
		} finally {
			if (!pinEntryLaunched) {
				VGuardService.onActivityPaused();
			}
		}
	}

	private boolean doKeyRequestProcess(final NOFCardData cardData,
			String currentSdkCounter, final StatusCallback statusCallback)
			throws DBNotInitialisedException, SQLException {

		Logger.debug(TAG, "CFA atcHex: " + currentSdkCounter);

		// These fields are reused unchanged by pinBlockSuccess, so both host messages share the
		// same STAN, retrieval reference, date, time and troubleshooting id.
		this.atcHex = currentSdkCounter;
		this.stan = this.getStan();
		this.retrievalRef = this.getRetrievalRef(stan);
		this.txnDate = this.getTxnDate();
		this.txnTime = this.getTxnTime();
		this.troubleshootingId = NofService.getTroubleshootingId();

		final DB db = DB.getInstance();

		final int currentTokenCount = db.getTokenCount(cardData.getIssuerID(),
				cardData.getCardID());

		// With no tokens left the counter hex is stepped by one, e.g. "00FF" gives 255 + 1 = 256,
		// which becomes "0100"; %04X keeps at least four upper-case digits.
		if (currentTokenCount == 0) {
			final int atcValue = Integer.parseInt(currentSdkCounter, 16) + 1;
			currentSdkCounter = String.format("%04X", atcValue);
			this.atcHex = currentSdkCounter;
			Logger.debug(TAG, "CFA atcHex: " + currentSdkCounter);
		}

		ApiGatewayPublicKeyResponse keyResponse = null;

		// A "55" reply switches the key request to condition code 80 and the PIN screen to its
		// invalid-PIN message.
		boolean conditionFlag = (responseCode != null && responseCode
				.equalsIgnoreCase("55")) ? true : false;

		try {
			keyResponse = doKeyRequest(
					currentSdkCounter, stan, retrievalRef, txnDate, txnTime,
					troubleshootingId, conditionFlag);
			// Only response code "000", compared ignoring case, continues to the PIN screen.
			if (keyResponse != null
					&& keyResponse.getResponse_code() != null
					&& keyResponse.getResponse_code().toUpperCase(Locale.US)
							.equalsIgnoreCase("000")
			) {

				final String tableData = keyResponse.getTable_data();

				// Table data must be exactly 576 characters and is split by fixed offsets: modulus
				// at 0–511, server random at 512–527, exponent at 530–535.
				if (tableData.length() != 576) {
					statusCallback.failure("Invalid table data length: "
							+ tableData.length());
					return false;
				}

				final String modulus = tableData.substring(0, 512);
				final String serverRandom = tableData
						.substring(512, 528);
				final String exponent = tableData
						.substring(530, 536);

				Logger.debug(TAG, "modulus: " + modulus);
				Logger.debug(TAG, "serverRandom: " + serverRandom);
				Logger.debug(TAG, "exponent: " + exponent);

				// The PIN screen is launched on the main looper; this method returns true as soon
				// as the launch is queued, before any PIN is entered.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						launchCFAPinActivity(
								serverRandom,
								modulus,
								exponent,
								cardData.getIssuerID(),
								cardData
										.getFpanLast4Digits(),
								conditionFlag);
					}
				});

			} else {
				// A null response was already reported by doKeyRequest, so only the CFA
				// registration is cleared; a reply that is not "000" is reported here with its
				// code.
				if (keyResponse != null)
				{
					statusCallback
							.failure("Key Request Failed with error code: "
									+ keyResponse.getResponse_code());

					NofService.setCFAInstance(null);
				}
				else
				{
					NofService.setCFAInstance(null);
				}

				return false;
			}
		} catch (IOException e) {
			// I/O and digest errors are reported here and end the flow with false.
			statusCallback.failure(e.getMessage());
			return false;
		} catch (NoSuchAlgorithmException e) {
			statusCallback.failure(e.getMessage());
			return false;
		}

		return true;
	}

	@Override
	public void pinBlockFailure(String response_code) {

		// Clears the CFA registration first; only "9992" passes through to the caller, and every
		// other code becomes "9998".
		NofService.setCFAInstance(null);
		Logger.debug(TAG, "CFA:pinBlockFailure : " + response_code);

		if (response_code.equalsIgnoreCase("9992")) {
			statusCallback.failure("9992");
		} else {
			statusCallback.failure("9998");
		}

		try {

			final DB db = DB.getInstance();

			final NOFCardData cardData = db.getFirstNOFCard();

			// Advances the card counter to lastSdkCounter + 1 and runs housekeeping with an empty
			// ATC; database errors are dropped without a report.
			cardData.setSdkTxnCounter(lastSdkCounter + 1);

			db.updateNOFCardData(cardData);

			houseKeepingJob(cardData, "");

		} catch (DBNotInitialisedException e) {
			return;
		} catch (SQLException e) {
			return;
		} finally {
			// The saved TLV state is cleared and the guard service paused whatever happened above,
			// ending the PIN flow begun in performPinRequiredFlow.
			resetEncryptedTLV();
            VGuardService.onActivityPaused();
        }
	}

	@Override
	public void pinBlockSuccess(final String pinBlock, final int pinLength,
			final String clientRandom) {
		try {
			NofService.setCFAInstance(this);

			Logger.debug(TAG, ">>>>>>>CFA:pinBlockSuccess : <redacted>");
			Logger.debug(TAG, ">>>>>>>CFA:pinLength : " + pinLength);
			Logger.debug(TAG, ">>>>>>>CFA:clientRandom : <redacted>");

			final DB db = DB.getInstance();

			final NOFCardData cardData = db.getFirstNOFCard();

			Map<TlvTag, TlvElement> tlvNumber = new HashMap<TlvTag, TlvElement>();

			final String tlv = CryptoHelper.decryptCardTlv(cardData);

			parseTLV(tlvNumber, tlv);

			final TlvElement tlvElement = tlvNumber
					.get(TlvTag.APPLICATION_TRANSACTION_COUNTER);

			// Second factor: PIN block, client random and the PIN length as two hex digits (4
			// gives "04"), then 30 spaces, all sent as the submission's table data.
			String secondfactor = pinBlock + clientRandom
					+ String.format("%02X", pinLength);
			String tableData = secondfactor + DeviceInfo.repeatChar(' ', 30);

			Logger.debug(TAG, "tableData: <redacted>");

			// The submission carries the current card TLV's ATC, but the STAN and other message
			// fields come from doKeyRequestProcess.
			this.atcHex = tlvElement.getValue();

			Logger.debug(TAG, "PINBLOCK Current SDK Counter: " + atcHex);

			final ApiGatewayPINBlockSubmissionResponse response = doPinBlockSubmission(atcHex, stan,
					retrievalRef, txnDate, txnTime, troubleshootingId,
					tableData);

			if (response != null
					&& response.getResponse_code() != null
					&& response.getResponse_code().toUpperCase(Locale.US)
							.equalsIgnoreCase("000")) {

				// The host timestamp takes the slot the PIN-free path fills with twelve zeros, and
				// clientRandom from character 16 on is the random input, so clientRandom needs at
				// least 16 characters.
				final String hostTime = response.getHost_timestamp();

				final String[] gpsLatArray = gpsFormatISO8583(lastLocation);
				final String gpsLat = gpsLatArray[0];
				final String gpsLong = gpsLatArray[1];

				final String ipAddress = formatIPAddressISO8583(deviceIp);

				final String hashResult = getMUIDHash();

				Logger.debug(TAG, "NofService.getMid():" + mid);

				final String MidSep = mid.substring(3, 10);

				Logger.debug(TAG, "MID:" + MidSep + "\n");

				Logger.debug(TAG, "ApplicationCryptogramHelper\n");

				TransactionCryptogram ApplicationCryptogram = new TransactionCryptogram();
				Logger.debug(TAG, "generateTransactionCryptogramNOF\n");

				String troubleshootingId = NofService.getTroubleshootingId();

				Logger.debug(TAG, "UUID:" + troubleshootingId + "\n");

				String troubleshootingId16 = troubleshootingId.substring(16, 32);

				Logger.debug(TAG, "UUID 16:" + troubleshootingId16 + "\n");

				Logger.debug(TAG, "PINBLOCK SUCCESS SDK_COUNTER: " + lastSdkCounter);

				// The cryptogram's ATC is lastSdkCounter, chosen in performPinRequiredFlow, not
				// the TLV ATC sent to the host.
				String transactionCryptogram = ApplicationCryptogram
						.generate(lastSdkCounter, null,
								hostTime, clientRandom.substring(16,
										clientRandom.length()), gpsLat, gpsLong,
								ipAddress, troubleshootingId16, hashResult,
								MidSep, referenceNumber, txnType);

				Logger.debug(TAG, "transactionCryptogram:" + transactionCryptogram
						+ "\n");

				final String txnCryptogramData = ApplicationCryptogram.getAtcElement().getValue()
						+ ApplicationCryptogram.getCryptogramInfo()
						+ hostTime + clientRandom + "0000";

				Logger.debug(TAG, "txnCryptogramData: <redacted>\n");

				final S126Table05 s126Table05 = new S126Table05(
						transactionCryptogram,
						txnCryptogramData,
						DeviceInfo.repeat(" ", 20));

				final S126Table02 s126Table02 = this.generateS126Table02(
						lastLocation, deviceIp);

				statusCallback.success(s126Table02.toTlvString()
						+ s126Table05.toTlvString());

				Logger.debug(TAG,
						"s126Table0205:" + s126Table02.toTlvString()
								+ s126Table05.toTlvString() + "\n");

				// The card counter advances only when no saved TLV is present; the card row is
				// written either way, and housekeeping then runs with the cryptogram's ATC.
				final String encryptedTLV = PreferenceManager
						.getDefaultSharedPreferences(
								NofService.getAppContext()).getString(
								CFA_ENCRYPTEDTLV, "");

				if (encryptedTLV.equalsIgnoreCase("")) {
					cardData.setSdkTxnCounter(lastSdkCounter + 1);
				}

				db.updateNOFCardData(cardData);
				Logger.debug(TAG, "s126Table05:" + s126Table05.toTlvString() + "\n");
				houseKeepingJob(cardData,
						ApplicationCryptogram.getAtcElement().getValue());

			} else {
				// A null response was already reported by doPinBlockSubmission.
				if (response != null) {
                    statusCallback
							.failure("PinBlock Submission Failed with error code: "
									+ response.getResponse_code());
				}
			}
		} catch (InvalidDataException e) {
			// Every caught failure goes to statusCallback as its bare message.
			statusCallback.failure(e.getMessage());
		} catch (ForceUpdateException e) {
			statusCallback.failure(e.getMessage());
		} catch (com.abl.nets.hcesdk.exception.ServiceNotInitializedException e) {
			statusCallback.failure(e.getMessage());
		} catch (NoActiveCardException e) {
			statusCallback.failure(e.getMessage());
		} catch (NoSuchAlgorithmException e) {
            statusCallback.failure(e.getMessage());
		} catch (IOException e) {
            statusCallback.failure(e.getMessage());
		} catch (SQLException e) {
            statusCallback.failure(e.getMessage());
		} catch (DBNotInitialisedException e) {
            statusCallback.failure(e.getMessage());
		} catch (SecureServiceProviderNotInitializedException e) {
            statusCallback.failure(e.getMessage());
		} finally {
			resetEncryptedTLV();
            VGuardService.onActivityPaused();
		}
	}

	public S126Table02 generateS126Table02(final Location location,
			final String ipAddress) {

		// The UBID is the troubleshooting id followed by the device identifier.
		String ubid = NofService.getTroubleshootingId()
				+ DeviceInfo.getDeviceIdentifier();

		String latitude = null;
		String longitude = null;

		// Without a location both coordinates become "0.000000" plus padding; otherwise the
		// decimal text of each is right-padded with spaces to 11 characters.
		if (location == null) {

			final String appendZero = "0.000000";
			final String gpsEmptySpace = DeviceInfo.padLeft(" ", 3, ' ');

			latitude = appendZero + gpsEmptySpace;
			longitude = appendZero + gpsEmptySpace;
		} else {
			latitude = String.valueOf(location.getLatitude());
			latitude = DeviceInfo.padRight(latitude, 11, ' ');

			longitude = String.valueOf(location.getLongitude());
			longitude = DeviceInfo.padRight(longitude, 11, ' ');

		}

		final String ipAddressTLV;

		// An empty IP becomes a blank 15-character field; otherwise the address is followed by
		// padding of 15 minus its length.
		if (DeviceInfo.isEmpty(ipAddress)) {
			ipAddressTLV = DeviceInfo.padRight(" ", 15, ' ');
		} else {
			final String ipAddressEmptySpace = DeviceInfo.padRight(" ", 15
					- ipAddress.length(), ' ');
			ipAddressTLV = ipAddress + ipAddressEmptySpace;
		}

		return new S126Table02("P", "S", ubid, latitude, longitude,
				ipAddressTLV, null);
	}

	/**
	 * STAN is the current time as HHmmss in the default time zone, e.g. 14:25:30 gives "142530".
	 */
	private String getStan() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("HHmmss");
		return format.format(date);
	}

	/**
	 * Month then day, two digits each, in the default time zone.
	 */
	private String getTxnDate() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("MMdd");
		return format.format(date);
	}

	/**
	 * Same format as getStan but a separate clock read, so the two can differ when a second
	 * boundary falls between the calls.
	 */
	private String getTxnTime() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("HHmmss");
		return format.format(date);
	}

	@SuppressWarnings("unused")
	private String getPostingDate() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("MMdd");
		return format.format(date);
	}

	/**
	 * Six zeros plus the six-digit STAN give a 12-character reference, e.g. "142530" becomes
	 * "000000142530".
	 */
	private String getRetrievalRef(String stan) {
		return "000000" + stan;
	}

	private byte[] sha256(byte[] bytes) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] messageDigest = digest.digest(bytes);
		return messageDigest;
	}

	private ApiGatewayPublicKeyResponse doKeyRequest(
			final String atcHex,
			final String stan, final String retrievalRef,
			final String txnDate, final String txnTime,
			final String troubleshootingId, final boolean hostMode) throws IOException,
			NoSuchAlgorithmException {

		ApiGatewayPublicKeyResponse call = null;
		// A one-thread executor runs the task so the wait can be bounded at 30 seconds; every
		// failure path reports to statusCallback itself and returns null, so callers must not
		// report a null result again.
		ExecutorService executorService = Executors.newFixedThreadPool(1);

		KeyRequestTask task = new KeyRequestTask(atcHex, stan, retrievalRef,
				txnDate, txnTime, troubleshootingId, hostMode);
		FutureTask<ApiGatewayPublicKeyResponse> job = new FutureTask<>(task);
		executorService.execute(job);

		try {
			call = job.get(30000, TimeUnit.MILLISECONDS);
			executorService.shutdown();
			if (call == null) {
				statusCallback.failure("Key Request Failed, No Response from Server!");
			}
		} catch (InterruptedException e) {
			executorService.shutdown();
			statusCallback.failure("9996");
		} catch (ExecutionException e) {
			executorService.shutdown();
			// A cause whose message contains "not verified" maps to "9981"; other execution
			// failures, interrupts and timeouts map to "9996".
			if (e.getCause() != null && e.getCause().getMessage() != null
					&& e.getCause().getMessage().contains("not verified")) {
				statusCallback.failure("9981");
				return null;
			}
			statusCallback.failure("9996");
		} catch (TimeoutException e) {
			executorService.shutdown();
			statusCallback.failure("9996");
		} catch (Exception e) {

			// Any other exception is sorted by the same message test.
			if (e.getMessage() != null && e.getMessage().contains("not verified")) {

				statusCallback.failure("9981");

				return null;
			}
			statusCallback.failure("9996");
		}

		return call;
	}

	private ApiGatewayPINBlockSubmissionResponse doPinBlockSubmission(
			final String atcHex,
			final String stan, final String retrievalRef,
			final String txnDate, final String txnTime,
			final String troubleshootingId, final String tableData)
			throws IOException, NoSuchAlgorithmException {

		ApiGatewayPINBlockSubmissionResponse call = null;

		// Same as doKeyRequest: a 30-second bound, "9981" for "not verified" messages, "9996"
		// otherwise, and a null return after each reported failure.
		ExecutorService executorService = Executors.newFixedThreadPool(1);

		PinBlockSubmissionTask task = new PinBlockSubmissionTask(atcHex, stan,
				retrievalRef, txnDate, txnTime, troubleshootingId, tableData);
		FutureTask<ApiGatewayPINBlockSubmissionResponse> job = new FutureTask<>(task);
		executorService.execute(job);

		try {
			call = job.get(30000, TimeUnit.MILLISECONDS);
			executorService.shutdown();
			if (call == null) {
				statusCallback.failure("PinBlock Submission Failed, No response from Server!");
			}
		} catch (InterruptedException e) {
			executorService.shutdown();
			statusCallback.failure("9996");
		} catch (ExecutionException e) {

			executorService.shutdown();
			if (e.getCause() != null && e.getCause().getMessage() != null
					&& e.getCause().getMessage().contains("not verified")) {
				statusCallback.failure("9981");
				return null;
			}
			statusCallback.failure("9996");
		} catch (TimeoutException e) {

			executorService.shutdown();
			statusCallback.failure("9996");
		} catch (Exception e) {

			if (e.getMessage() != null && e.getMessage().contains("not verified")) {

				statusCallback.failure("9981");
				return null;
			}
			statusCallback.failure("9996");

		}
		return call;
	}

	private String formatIPAddressISO8583(final String ipAddress) {

		final String formattedIPAddress;
		final String backUpIPAddress = "0.0.0.0".replaceAll("\\.", "D");

		if (ipAddress != null && !ipAddress.equalsIgnoreCase("")) {
			formattedIPAddress = ipAddress.replaceAll("\\.", "D");

			return DeviceInfo.padRightWith(formattedIPAddress,
					15, "B");
		} else {
			return DeviceInfo.padRightWith(backUpIPAddress, 15,
					"B");
		}
	}

	private String[]gpsFormatISO8583(final Location location) {

		final String gpsLat;
		final String gpsLong;
		final String[] gpsLatLongArray = { "", "" };

		final int lengthNum = 11;
		final char gpsCharSpace = 'B';
		final String backupGPSLat = "0D000000BBB";
		final String backupGPSLong = "0D000000BBB";

		// No location gives "0D000000BBB" for both coordinates, the same block validateCryptogram
		// builds into its signed data.
		if (location == null) {
			gpsLat = backupGPSLat;
			gpsLong = backupGPSLong;
		} else {

			// Each coordinate's decimal text is cut to 11 characters before "." becomes "D" and
			// "-" becomes "F", then padded with "B" to 11, e.g. -1.2345678912 gives "-1.23456789"
			// and then "F1D23456789", and 103.8 gives "103D8BBBBBB".
			String lat = String.valueOf(location.getLatitude());

			if (lat.length() > lengthNum) {
				lat = lat.substring(0, lengthNum);
			}

			lat = lat.replace(".", "D");

			lat = lat.replace("-", "F");

			StringBuffer sb = new StringBuffer(lat);
			while (sb.length() < 11) {
				sb.append(gpsCharSpace);
			}

			gpsLat = sb.toString();

			String longi = String.valueOf(location.getLongitude());

			if (longi.length() > lengthNum) {
				longi = longi.substring(0, lengthNum);
			}

			longi = longi.replace(".", "D");

			longi = longi.replace("-", "F");

			sb = new StringBuffer(longi);
			while (sb.length() < lengthNum) {
				sb.append(gpsCharSpace);
			}

			gpsLong = sb.toString();
		}

		gpsLatLongArray[0] = gpsLat;
		gpsLatLongArray[1] = gpsLong;

		return gpsLatLongArray;
	}

    private void getDeviceIp() {

        ExecutorService executorService = Executors.newFixedThreadPool(1);

        PublicIpFetcher task = new PublicIpFetcher();
        FutureTask<String> job = new FutureTask<String>(task);
        executorService.execute(job);

        try {

            final long timeout = 3000;

            deviceIp = job.get(timeout, TimeUnit.MILLISECONDS);

            Logger.debug(TAG, "_publicIp: " + deviceIp);

            executorService.shutdown();
        } catch (InterruptedException e) {
            deviceIp = "0.0.0.0";

            executorService.shutdown();
        } catch (ExecutionException e) {
            deviceIp = "0.0.0.0";

            executorService.shutdown();
        } catch (TimeoutException e) {
            deviceIp = "0.0.0.0";

            executorService.shutdown();
        }
    }

    private Location getLastKnownLocation() {

        ExecutorService executorService = Executors.newFixedThreadPool(1);

        LastLocationFetcher lastLocationFetcher = new LastLocationFetcher(
                NofService.getAppContext());
        FutureTask<Location> locationJob = new FutureTask<Location>(
                lastLocationFetcher);
        executorService.execute(locationJob);

        try {

            // Polls isDone with no sleep or timeout, so the calling thread stays busy until
            // LastLocationFetcher finishes; an exception leaves lastLocation as it was and returns
            // that.
            while (true) {

                if (locationJob.isDone()) {

                    lastLocation = locationJob.get();

                    Logger.debug(TAG, "Done: " + lastLocation);

                    executorService.shutdown();

                    break;
                }
            }
        } catch (InterruptedException e) {
            executorService.shutdown();

        } catch (ExecutionException e) {
            executorService.shutdown();

        }

        return lastLocation;
    }

    private String getMUIDHash() {
        String hashResult = "";

        try {

            // SHA-256 of the muid's bytes in the platform charset, converted by DeviceInfo.toHex,
            // keeping only the last 16 characters; the result is empty if SHA-256 is unavailable.
            byte[] hashBytes = sha256(NofService.getMuid().getBytes());

            hashResult = DeviceInfo.toHex(hashBytes);

            hashResult = hashResult.substring(Math
                    .max(hashResult.length() - 16, 0));

        } catch (NoSuchAlgorithmException e) {
        }

        return hashResult;
    }

    public class PinBlockSubmissionTask implements Callable {
        /**
         * URL, key id and secret are read from NofService when the task is built, so
         * loadAPIGatewayParameters must have stored them before.
         */
        public String url = NofService.getAxwayURL()
                + "/pinblocksubmission";
        public String keyId = NofService.getKeyId();
        public String key = NofService.getSecretKey();
        public String sdkCounter;
        public String stan;
        public String retrievalRef;
        public String txnDate;
        public String txnTime;
        public String uuid;
        public String tableData;

        public PinBlockSubmissionTask(final String sdkCounter,
                                      final String stan, final String retrievalRef,
                                      final String txnDate, final String txnTime,
                                      final String uuid, final String tableData) {
            this.sdkCounter = sdkCounter;
            this.stan = stan;
            this.retrievalRef = retrievalRef;
            this.txnDate = txnDate;
            this.txnTime = txnTime;
            this.uuid = uuid;
            this.tableData = tableData;
        }

        @Override
        public Object call() throws Exception {

            final ApiGatewayPINBlockSubmissionRequest apiGatewayPINBlockSubmissionRequest = new ApiGatewayPINBlockSubmissionRequest();
            apiGatewayPINBlockSubmissionRequest.setStan(stan);
            // Condition code 81 and message type 0800; txnDate serves as both the posting date and
            // the transaction date.
            apiGatewayPINBlockSubmissionRequest
                    .setCondition_code("81");
            apiGatewayPINBlockSubmissionRequest.setHost_mid(mid);
            apiGatewayPINBlockSubmissionRequest.setMessage_type("0800");
            apiGatewayPINBlockSubmissionRequest.setPosting_date(txnDate);
            apiGatewayPINBlockSubmissionRequest.setRetrieval_ref(retrievalRef);
            apiGatewayPINBlockSubmissionRequest.setSDK_counter(sdkCounter);
            apiGatewayPINBlockSubmissionRequest.setTransaction_date(txnDate);
            apiGatewayPINBlockSubmissionRequest.setTransaction_time(txnTime);
            apiGatewayPINBlockSubmissionRequest.setUuid(uuid);
            apiGatewayPINBlockSubmissionRequest.setTable_data(tableData);

            Logger.debug(TAG,
                    "PinBlockSubmission Values : " + apiGatewayPINBlockSubmissionRequest.toString());

            // Final, transient and static fields are left out of the JSON; the signature below
            // covers this exact string, so any change in serialisation changes it.
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithModifiers(java.lang.reflect.Modifier.FINAL,
                    java.lang.reflect.Modifier.TRANSIENT,
                    java.lang.reflect.Modifier.STATIC);
            Gson gson = gsonBuilder.create();
            final String payload = gson.toJson(apiGatewayPINBlockSubmissionRequest);

            Logger.debug(TAG, "payload Values : <redacted>");

            // Sign header: Base64 without line breaks of SHA-256 over the JSON payload followed by
            // the secret, sent together with the key id.
            final byte[] sign = sha256((payload + key).getBytes());
            final String base64Sign = Base64.encodeToString(sign,
                    Base64.NO_WRAP);

            Logger.debug(TAG, "base64Sign:" + base64Sign);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("KeyId", keyId);
            headerMap.put("Sign", base64Sign);

            Response response = okhttpHelper.sendPostRequestSynchronous(url, null,
                    headerMap, payload);
            ApiGatewayPINBlockSubmissionResponse apiGatewayPublicKeyResponse = null;
            // A missing response or body yields null, which doPinBlockSubmission reports as no
            // response from the server.
            if (response != null && response.body() != null) {

                final GsonBuilder gsonBuilderRes = new GsonBuilder();
                gsonBuilderRes.excludeFieldsWithModifiers(
                        java.lang.reflect.Modifier.FINAL,
                        java.lang.reflect.Modifier.TRANSIENT,
                        java.lang.reflect.Modifier.STATIC);
                Gson gsonRes = gsonBuilderRes.create();
                apiGatewayPublicKeyResponse = gsonRes.fromJson(response.body().string(),
                        ApiGatewayPINBlockSubmissionResponse.class);

                Logger.debug(TAG,
                        "ApiGatewayPINBlockSubmissionResponse Values : "
                                + apiGatewayPublicKeyResponse.toString());
            } else {
                new Exception("PinBlock Submission Failed!");
            }

            return apiGatewayPublicKeyResponse;
        }

    }

    public class KeyRequestTask implements Callable {
        /**
         * Same construction-time credential reads and signing scheme as PinBlockSubmissionTask,
         * sent to the key request path.
         */
        public String url = NofService.getAxwayURL() + "/keyrequest";

        public String keyId = NofService.getKeyId();
        public String key = NofService.getSecretKey();
        public String sdkCounter;
        public String stan;
        public String retrievalRef;
        public String txnDate;
        public String txnTime;
        public String uuid;
        public boolean conditionFlag;

        public KeyRequestTask(final String sdkCounter, final String stan,
                              final String retrievalRef, final String txnDate, final String txnTime,
                              final String uuid, final boolean hostMode) {
            this.sdkCounter = sdkCounter;
            this.stan = stan;
            this.retrievalRef = retrievalRef;
            this.txnDate = txnDate;
            this.txnTime = txnTime;
            this.uuid = uuid;
            this.conditionFlag = hostMode;
        }

        @Override
        public Object call() throws Exception {

            final ApiGatewayPublicKeyRequest keyRequest = new ApiGatewayPublicKeyRequest();
            keyRequest.setStan(stan);
            // Condition code 80 after a "55" reply, otherwise 79.
            if (conditionFlag) {
                keyRequest.setCondition_code("80");
            } else {
                keyRequest.setCondition_code("79");
            }
            keyRequest.setHost_mid(mid);
            final String msgType = "0800";
            keyRequest.setMessage_type(msgType);
            keyRequest.setPosting_date(txnDate);
            keyRequest.setRetrieval_ref(retrievalRef);
            keyRequest.setSDK_counter(sdkCounter);
            keyRequest.setTransaction_date(txnDate);
            keyRequest.setTransaction_time(txnTime);
            keyRequest.setUuid(uuid);

            Logger.debug(TAG, "KeyRequest Values : " + keyRequest.toString());

            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithModifiers(java.lang.reflect.Modifier.FINAL,
                    java.lang.reflect.Modifier.TRANSIENT,
                    java.lang.reflect.Modifier.STATIC);
            Gson gson = gsonBuilder.create();
            final String payload = gson.toJson(keyRequest);

            Logger.debug(TAG, "payload Values : " + payload);

            final byte[] sign = sha256((payload + key).getBytes());
            final String base64Sign = Base64.encodeToString(sign,
                    Base64.NO_WRAP);

            Logger.debug(TAG, "base64Sign:" + base64Sign);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("KeyId", keyId);
            headerMap.put("Sign", base64Sign);

            Response response = okhttpHelper.sendPostRequestSynchronous(url, null,
                    headerMap, payload);
            ApiGatewayPublicKeyResponse apiGatewayPublicKeyResponse = null;
            // Null when there is no response or body; doKeyRequest then reports that no response
            // came back.
            if (response != null && response.body() != null) {
                final GsonBuilder gsonBuilderRes = new GsonBuilder();
                gsonBuilderRes.excludeFieldsWithModifiers(
                        java.lang.reflect.Modifier.FINAL,
                        java.lang.reflect.Modifier.TRANSIENT,
                        java.lang.reflect.Modifier.STATIC);
                Gson gsonRes = gsonBuilderRes.create();
                apiGatewayPublicKeyResponse = gsonRes.fromJson(response.body().string(),
                        ApiGatewayPublicKeyResponse.class);

                Logger.debug(TAG,
                        "ApiGatewayPublicKeyResponse Values : "
                                + apiGatewayPublicKeyResponse.toString());
            } else {
                new Exception("Key Request Failed!");
            }
            return apiGatewayPublicKeyResponse;
        }

    }

    private boolean validateCryptogram(TlvElement atcElement) {

        Table53Data table53Data = new Table53Data(txnCryptogram);

        try {

            // Any parse exception counts as a failed verification.
            table53Data.parse();
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            return false;
        }

        String hashResult = getMUIDHash();
        Logger.debug(TAG, "NofService.getMid():" + mid);

        final String MidSep = mid.substring(3, 10);
        Logger.debug(TAG, "MID:" + MidSep + "\n");

        Logger.debug(TAG, "UUID(getTroubleshootingId):"
                + NofService.getTroubleshootingId() + "\n");

        String troubleshootingId = NofService.getTroubleshootingId();

        Logger.debug(TAG, "UUID:" + troubleshootingId + "\n");

        String troubleshootingId16 = troubleshootingId.substring(16, 32);

        Logger.debug(TAG, "UUID 16:" + troubleshootingId16 + "\n");

        final String dataToBeSigned = table53Data.getSdkCounter() +
                table53Data.getMukTimestamp() +
                table53Data.getNetsHostTimestamp() +
                table53Data.getUnpredictedNumber().substring(16, table53Data.getUnpredictedNumber().length()) +
                "0D000000BBB0D000000BBB0D0D0D0BBBBBBBB" +
                troubleshootingId16 +
                hashResult +
                MidSep +
                referenceNumber +
                txnType;

        // The element passed in is the ICC session key from the TLV, and its value is the key
        // given to computeAC.
        String txnCg = computeAC(dataToBeSigned, atcElement.getValue());

        Logger.debug(TAG, "Calculated txnCryptogram: " + txnCg);

        Logger.debug(TAG, "Table53    txnCryptogram: " + table53Data.getTxnCryptogram());

        // Compared ignoring case; a null from computeAC, which comes from odd-length input, never
        // matches.
        if (table53Data.getTxnCryptogram().toUpperCase(Locale.US).equalsIgnoreCase(txnCg)) {

            Logger.debug(TAG, "Table53 VERIFIED OK!");

            return true;
        } else {

            Logger.debug(TAG, "Table53 VERIFIED FAILED!");

            return false;
        }

    }

    private String computeAC(String input, String wbk) {

        String lr = input;
        String ac = "";

        // Input is hex text, so odd length returns null.
        if (lr.length() % 2 != 0) {

            return null;
        }

        boolean isStart = true;
        String ac0 = null;
        String icd = "";
        // Padding appends "80", then "00" until the length is a multiple of 16 hex characters (8
        // bytes); aligned input gets a whole extra block, e.g. 20 characters become 22 and then
        // 32, and 32 become 48.
        if (lr.length() % 16 == 0) {
            lr += "8000000000000000";
        } else {
            lr += "80";
            while (lr.length() % 16 != 0) {
                lr += "00";
            }
        }

        // chain the 16-character blocks; the last block is folded in by the final step below
        while (lr.length() != 0) {

            // The first pass takes the first block as it is and also moves the second into icd, so
            // the padded input must span at least two blocks, i.e. the input needs at least 16
            // characters.
            if (isStart) {

                ac0 = lr.substring(0, 16);
                isStart = false;
                lr = lr.substring(16, lr.length());

            } else {

                // Later passes chain the previous output XOR the held block.
                ac0 = DeviceInfo.xorHex(ac, icd);
            }

            // Intermediate blocks use only the first 16 characters of wbk; the final step uses the
            // whole of wbk.
            ac = CryptoHelper.encryptBlock(
                    wbk.substring(0, 16), ac0);

            icd = lr.substring(0, 16);
            lr = lr.substring(16, lr.length());
        }

        // For two blocks B1 and B2: ac = encryptBlock(B1), icd = B2, the loop ends, and the result
        // is encryptFinal(wbk, ac XOR B2).
        ac = CryptoHelper.encryptFinal(wbk,
                DeviceInfo.xorHex(ac, icd));

        Logger.debug(TAG, "AC  : " + ac);

        return ac;
    }

    private void resetEncryptedTLV() {
        // Three separate apply() edits restore the empty state; apply() updates the in-memory
        // values at once, and an empty CFA_ENCRYPTEDTLV is what performPinRequiredFlow reads as no
        // saved token.
        PreferenceManager
                .getDefaultSharedPreferences(NofService.getAppContext()).edit()
                .putString(CFA_ENCRYPTEDTLV, "").apply();

        PreferenceManager
                .getDefaultSharedPreferences(NofService.getAppContext()).edit()
                .putInt(CFA_LAST_COUNTER, 0).apply();

        PreferenceManager
                .getDefaultSharedPreferences(NofService.getAppContext()).edit()
                .putString(CFA_LAST_ATC, "").apply();
    }

    private void parseTLV(Map<TlvTag, TlvElement> map, final String tlv) {
        // Decodes the hex and reads elements until TlvElement.read returns null; a repeated tag
        // keeps its last element, and the map passed in is added to, not cleared.
        byte[] tlvByte = DeviceInfo.fromHex(tlv);

        ByteArrayInputStream is = new ByteArrayInputStream(tlvByte);

        TlvElement element = null;

        do {
            element = TlvElement.read(is);

            if (element == null) {
                break;
            }

            map.put(element.tag, element);

        } while (true);
    }

    private void loadAPIGatewayParameters()
            throws com.abl.nets.hcesdk.exception.ServiceNotInitializedException {

        // Obtained outside the try, so an uninitialised provider propagates to the caller;
        // this.netspayService must already be assigned.
        SecureServiceProvider ssp = NetspayService.getInstance().getSecureServiceProvider();

        try {

            final String encryptedAxwayId = this.netspayService
					.get("AXWAY_API_ID");

            // Each value is decrypted in CTR mode without padding and trimmed before it is stored
            // in NofService.
            final String decryptedAxwayId = ssp
                    .decryptStringWithWBKWithPadding(encryptedAxwayId, new byte[16],
                            "CTR", "NoPadding").trim();

            NofService.setKeyId(decryptedAxwayId);

            final String encryptedAxwaySecret = this.netspayService
					.get("AXWAY_SECRET");

            final String decryptedAxwaySecret = ssp
                    .decryptStringWithWBKWithPadding(encryptedAxwaySecret,
            		new byte[16], "CTR", "NoPadding").trim();

            NofService.setSecretKey(decryptedAxwaySecret);

            // Any failure in this block is swallowed, leaving whichever NofService values were not
            // yet set unchanged.
            Logger.debug(TAG, "getKeyId: '" + NofService.getKeyId() + "'");
            Logger.debug(TAG, "getSecretKey: '<redacted>'");
        } catch (Exception e) {
        }
    }

	private void launchCFAPinActivity(final String serverRandom,
			final String modulus, final String exponent,
			final String issuerId, final String last4digit,
			boolean invalidPin) {
		final Context context = NofService.getAppContext();
		final String pckgName = context.getPackageName();
		// An implicit action built from the app's package name and limited by setPackage to that
		// package, so only an activity in this app can receive it.
		final Intent intent = new Intent(pckgName + ".action.cfapin");
		intent.setPackage(pckgName);

		// The exponent is left-padded with a fixed run of zeros before it is handed to the PIN
		// screen.
		String exponentStr = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"
				+ exponent;

		intent.putExtra("serverRandom", serverRandom);
		intent.putExtra("modulus", modulus);
		intent.putExtra("exponent", exponentStr);
		intent.putExtra("processType", "CFA");


		// invalidPin is the "55" condition flag from doKeyRequestProcess.
		if (invalidPin) {
			intent.putExtra("message",
					"Invalid PIN. Please re-enter your card PIN");
		} else {
			intent.putExtra("message", "Please enter your card PIN");
		}

		intent.putExtra("issuerId", issuerId);
		intent.putExtra("last4digit", last4digit);

		Logger.debug(TAG, "PIN exponent:" + exponentStr);

		// From API 31 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE;
		// FLAG_CANCEL_CURRENT drops any pending intent that has the same request code.
		final PendingIntent pendingIntent = PendingIntent
				.getActivity(
						context,
						REQUEST_CODE_LAUNCH_PIN_ACTIVITY,
						intent,
						Build.VERSION.SDK_INT >= 31
								? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
								: PendingIntent.FLAG_CANCEL_CURRENT);

		try {
			Logger.debug(TAG, "Send...");

			// If the PendingIntent has been cancelled, the exception is ignored and no PIN screen
			// is shown.
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
		}
	}

    private void houseKeepingJob(final NOFCardData cardBody,
			final String atc) {

		// Once the card counter reaches the maximum, the token's encrypted TLV is saved with
		// counter max - 1 and the given ATC for the next PIN flow, e.g. max 10 and counter 10
		// saves counter 9.
		if (cardBody.getSdkTxnCounter() >= cardBody.getSdkMaxCounter()) {

			storeEncryptedTLV(cardBody.getEncryptedTLVs(),
					cardBody.getSdkMaxCounter() - 1, atc);

			DB db;
			int tokenCount = 0;

			try {
				db = DB.getInstance();

				// The current token is deleted; if others remain, the counter restarts at 0 and
				// the first wbk TLV entry is dropped so the next one becomes the active TLV.
				TokenData tokenData = db.getTokenData(
						cardBody.getIssuerID(), cardBody.getCardID());

				if (tokenData != null) {
					Logger.debug(TAG, "Remove Token!");

					db.deleteToken(tokenData);
				}

				tokenCount = db.getTokenCount(cardBody.getIssuerID(),
						cardBody.getCardID());

				if (tokenCount > 0) {

					cardBody.setSdkTxnCounter(0);

					List<String> wbkEncryptedTLVs = cardBody
							.getWbkEncryptedTlv();
					wbkEncryptedTLVs.remove(0);

					Logger.debug(TAG,
							"Next TokenID: " + wbkEncryptedTLVs.get(0));

					cardBody.setEncryptedTLVs(wbkEncryptedTLVs.get(0));

					cardBody.setWbkEncryptedTlv(wbkEncryptedTLVs);

					cardBody.setTokenDataEncryptedTlv(wbkEncryptedTLVs);
					db.updateNOFCardData(cardBody);

					Logger.debug(TAG, "Card:" + cardBody.toDebugString() + "\n");
				}
			} catch (SQLException e) {
			} catch (DBNotInitialisedException e) {
			}

			// If a database error hits before the count is read, tokenCount stays 0 and the
			// replenishment check below treats the card as having no tokens.
			Logger.debug(TAG, "Remaining Token: " + tokenCount);

			// Fewer tokens than one download's worth schedules CardKeyReplenisher; its callback
			// only sets a local flag and the listener only logs.
			if (tokenCount < cardBody.getNumberOfTokenPerDownload()) {

				final boolean[] completed = { false };

				com.abl.nets.hcesdk.callback.StatusCallback statusCallback = new com.abl.nets.hcesdk.callback.StatusCallback() {

					@Override
					public void failure(Object o) {
						completed[0] = true;
					}

					@Override
					public void success(Object o) {
						completed[0] = true;
					}
				};

				JobScheduler.schedule(CardKeyReplenisher.class
						.getName(), new CardKeyReplenisher(cardBody,
						statusCallback));

				JobScheduler.addListener(new JobScheduler.JobListener() {

					@Override
					public void onCompleted() {
						Logger.debug(TAG,
								"CFA ReplenishTokenJob completed!");
					}
				});

			}

		} else { // SDK_TXN_COUNTER
					// <
					// SDK_MAX_COUNTER
			storeEncryptedTLV("", 0, "");
		}
	}

	private void storeEncryptedTLV(final String encryptedTLV, final int counter,
			final String atcHex) {
		// Writes the same three keys resetEncryptedTLV clears, each with its own apply().
		PreferenceManager
				.getDefaultSharedPreferences(NofService.getAppContext()).edit()
				.putString(CFA_ENCRYPTEDTLV, encryptedTLV).apply();

		PreferenceManager
				.getDefaultSharedPreferences(NofService.getAppContext()).edit()
				.putInt(CFA_LAST_COUNTER, counter).apply();

		PreferenceManager
				.getDefaultSharedPreferences(NofService.getAppContext()).edit()
				.putString(CFA_LAST_ATC, atcHex).apply();
	}

	private void launchRegistrationStartProgress() {

		final Context context = NofService.getAppContext();

		final Intent intent = new Intent(context,
				RegisterStartProgressActivity.class);

		// Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK;
		// NO_HISTORY keeps the progress screen out of the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intent);

	}

    final void sendBroadcastScanComplete() {

		// Sent through LocalBroadcastManager, so only receivers in this app get the SCAN_COMPLETE
		// action.
		final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(NofService.getAppContext());

		Logger.debug(TAG, "Send Broadcast finish Scan");

		final Intent completeIntent = new Intent(
				RegisterStartProgressActivity.SCAN_COMPLETE);

		localBroadcastManager.sendBroadcast(completeIntent);
	}

}
