/*
 * Shows a payment screen for either the cart's products or one overseas denomination, lists the
 * user's saved payment methods, and starts payment either through a web page or through the
 * NofService card SDK. setupOnCreate fills productList from intent extras or the stored cart,
 * renders the totals, then fetches payment methods into the adapter. Tapping a saved method or
 * "pay with another card" turns a checkout body into JSON, URL-encodes it and opens BaseWebviewAct
 * on the server's pay page. The SDK path chains initNetsclick, registrationCardNof,
 * postRegisterCardNetsclick, debitAmountNof, postPurchaseNetsclick and postCheckoutNofNets, each
 * step starting from the previous step's success callback. Every payment entry first runs
 * getLostDorm, so a wifi product cannot be paid for while no dorm is selected, and all network
 * subscriptions share one CompositeDisposable that onDestroy clears.
 */
package com.lanrolor.mobile.ui.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.omise.android.extensions.isContains
import co.omise.android.models.Source
import co.omise.android.models.Token
import co.omise.android.ui.CreditCardActivity
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.constant.Constant
import com.lanrolor.mobile.databinding.ActivityPaymentBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.post.checkout.CheckoutBody
import com.lanrolor.mobile.model.post.checkout.CheckoutPayBody
import com.lanrolor.mobile.model.post.checkout.Item
import com.lanrolor.mobile.model.post.checkout.Payment
import com.lanrolor.mobile.model.post.checkout.overseas.CheckoutBodyOverseas
import com.lanrolor.mobile.model.post.checkout.overseas.CheckoutPayBodyOverseas
import com.lanrolor.mobile.model.post.netsclick.NofPurchaseBody
import com.lanrolor.mobile.model.post.netsclick.NofRegisterCardBody
import com.lanrolor.mobile.model.post.netsclick.TokenData
import com.lanrolor.mobile.model.response.default_.DefaultPayment
import com.lanrolor.mobile.model.response.netsclick.NetsclickResponse
import com.lanrolor.mobile.model.response.overseas.Denomination
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.model.response.payment.PaymentMethod
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.SelectDormAct
import com.lanrolor.mobile.ui.dashboard.DashboardAct
import com.lanrolor.mobile.ui.webview.BaseWebviewAct
import com.lanrolor.mobile.utils.Utils
import com.lanrolor.mobile.utils.extensions.dismissProgressDialog
import com.lanrolor.mobile.utils.extensions.showProgressDialog
import com.lanrolor.mobile.utils.extensions.showToastMessage
import com.lanrolor.mobile.utils.netsclick.ProdEnvironment
import com.google.gson.Gson
import com.quamera.nofsdk.exception.CardNotRegisteredException
import com.quamera.nofsdk.exception.ServiceAlreadyInitializedException
import com.quamera.nofsdk.exception.ServiceNotInitializedException
import com.quamera.nofsdk.request.Debit
import com.quamera.nofsdk.request.Deregistration
import com.quamera.nofsdk.request.NofService
import com.quamera.nofsdk.request.Registration
import com.quamera.nofsdk.request.StatusCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.util.Formatter
import java.util.Locale

/**
 * onClickItem receives an adapter position, which is used as an index into paymentMethodList, so
 * that list and the adapter must stay in the same order.
 */
class PaymentAct : BaseActivity<ActivityPaymentBinding>(), OnItemClickListener {
    private lateinit var disposable: CompositeDisposable
    private var service: ServicesDT? = null
    /**
     * A non-null denomination is the only thing that switches the screen into overseas mode;
     * service is read but does not change the flow.
     */
    private var denomination: Denomination? = null
    private var mobileNumber: String? = ""
    private var accountNumber: String? = ""
    /**
     * The adapter is built over this same list instance, so handleResponse refills it in place
     * instead of replacing it.
     */
    val paymentMethodList = ArrayList<PaymentMethod>()
    private var defaultPayment: DefaultPayment? = null
    private var goldenNumber: Product? = null
    private var planSelected: Product? = null
    /**
     * The items being paid for. Every total and item list is recomputed from it on each call
     * rather than cached. In overseas mode initListCart replaces its contents with a single
     * product built from the denomination.
     */
    var productList: ArrayList<Product> = arrayListOf()
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private var isOverseas: Boolean = false
    /**
     * Raw success strings from the SDK callbacks, kept so they can be forwarded to the backend
     * calls that follow them.
     */
    private var resultRegister: String = ""
    private var resultDebit: String = ""
    private var cryptoResult: String = ""
    var responseIt: NetsclickResponse? = null
    var nofPurchaseBody: NofPurchaseBody? = null
    /**
     * Starts as "U0" and is overwritten with whatever response code debitAmountWithCrypto
     * receives; cryptoParam holds the matching crypto value from the same call.
     */
    var responseCodeParam: String = "U0"
    var cryptoParam: String = ""
    /**
     * Overwritten by each product in initListCart, so the last product's currency labels the
     * total; it falls back to "SGD" when a product has no currency.
     */
    private var currency: String = "SGD"
    /**
     * Set by getLostDorm and read by showAlertLostDorm. Nothing resets it, so once a wifi kind is
     * seen it persists for the life of the activity.
     */
    private var kindWifi: String = ""

    /**
     * Read from Preferences when the activity is constructed, and read again in
     * postPurchaseNetsclick so each purchase uses the token saved by the latest registration.
     */
    var tokenData: TokenData? = Preferences.netsclick?.token_data

    override fun getBindingInflater(): (LayoutInflater) -> ActivityPaymentBinding = ActivityPaymentBinding::inflate

    override fun setupOnCreate() {
        // The disposable must exist before getPaymentMethod below adds its subscription to it.
        disposable = CompositeDisposable()
        initStandardActionBar(binding.toolbar, getString(R.string.payment))

        // get data from intent
        service = intent.getParcelableExtra("service")
        denomination = intent.getParcelableExtra("denomination")
        mobileNumber = intent.getStringExtra("mobileNumber")
        accountNumber = intent.getStringExtra("accountNumber")
        // Overseas mode depends only on the denomination extra; mobileNumber and accountNumber are
        // used as the recipient only in that mode.
        if(denomination != null){
            isOverseas = true
        }
        goldenNumber = intent.getParcelableExtra(Product::class.simpleName)
        planSelected = intent.getParcelableExtra("planSelection")
        // With no golden number extra, the stored cart is paid. With one, the cart is ignored and
        // only the golden number is paid, plus the selected plan when present.
        if(goldenNumber == null){
            productList.clear()
            productList.addAll(Preferences.productCart)

        }else{
            productList.clear()
            productList.add(goldenNumber!!)
            if(planSelected != null) productList.add(planSelected!!)
        }
        // The list is rendered from local data before the payment-method request goes out, so
        // totals show while the progress dialog is up.
        initListCart()
        getPaymentMethod()
        initOnClickListener()

    }

    /**
     * The OK button handles two cases. A pure "WIFI-DORM" kind returns to an existing DashboardAct
     * brought to front. Any other wifi kind opens SelectDormAct with the remembered bundle product
     * and clears activities above it. Either way this screen finishes, so the user cannot come
     * back and pay without a dorm.
     */
    private fun showAlertLostDorm(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dorm_empty)
        builder.setMessage(R.string.dorm_empty_message)
        builder.setPositiveButton(getString(R.string.button_ok)){ dialog, which ->
            if(kindWifi == "WIFI-DORM"){
                val intent = Intent(this,DashboardAct::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
            }
            else {
                val intent = Intent(this, SelectDormAct::class.java)
                    .putExtra("product", wifiProduct)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
        builder.show()
    }

    /**
     * Holds the last product whose bundle type matched "WIFI" without being exactly "WIFI_DORM";
     * showAlertLostDorm passes it to SelectDormAct.
     */
    private var wifiProduct: Product? = null
    /**
     * Returns true as soon as a wifi kind has been seen and Preferences.selectedDorm is null or
     * empty; otherwise false. For example, with a cart of a "DATA" product followed by a
     * "WIFI_DORM" product and no dorm selected, the first pass leaves kindWifi empty, and the
     * second sets "WIFI-DORM" and returns true. Because the check runs inside the loop and
     * kindWifi is never cleared, a kind left over from an earlier call also counts.
     */
    private fun getLostDorm(): Boolean{
        productList.forEach { product ->
            when(product.bundle_type) {
                "WIFI_DORM" -> kindWifi = "WIFI-DORM"
                else -> {
                    if(product.bundle_type.isContains("WIFI")) {
                        kindWifi = "WIFI-BUNDLE"
                        wifiProduct = product
                    }
                }
            }
            if(kindWifi.isNotEmpty() && Preferences.selectedDorm.isNullOrEmpty()){
                return  true

            }
        }

        return false
    }

    private fun initOnClickListener() {
        // The no-saved-card path sends a pay body with no payment method id to pay-now.html; the
        // server page collects the card.
        binding.linPayWithAnotherCard.setOnClickListener {
            if(getLostDorm()){
                showAlertLostDorm()
            }else {
                val gatherData =
                    if (isOverseas) gatherDataForCheckoutPayBodyOverseas() else gatherDataForCheckoutPayBody()
                // The JSON is URL-encoded as UTF-8 so the whole body fits into one items query
                // parameter.
                val payment = URLEncoder.encode(Gson().toJson(gatherData), "UTF-8")
                // The !! operators throw if Utils cannot supply a device id or if no loginResponse
                // is stored, so this assumes a logged-in user.
                navigateToWebview("${Constant.baseUrl.toString()}pay-now.html?device_id=${Utils.getDeviceId(this)!!}&token=${Preferences.loginResponse!!.access_token}&items=$payment")
            }
        }

        binding.linPayWithNetsclick.setOnClickListener {
            // Taps less than 1000 ms after the last accepted tap are dropped. elapsedRealtime is
            // monotonic, so wall-clock changes cannot affect this. For example, a tap at 5000 is
            // accepted, a tap at 5600 is ignored (600 < 1000), and a tap at 6100 is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            payWithNETSClicked()
        }
    }

    private var lastClickTime: Long = 0

    /**
     * Chooses the SDK step to run. If the SDK is not initialized, initNetsclick runs, and its
     * success callback re-enters this method. If it is initialized and both the registered flag
     * and the saved netsclick response exist, the amount is debited; otherwise the card is
     * registered first. The method is public so the adapter callback can call it.
     */
    fun payWithNETSClicked() {
        if(getLostDorm()){
            showAlertLostDorm()
        }else {
            println("Nof Init = " + NofService.isInitialized())
            if (NofService.isInitialized()) {
                if (Preferences.isRegisteredNof() != null && Preferences.netsclick != null) {
                    println("start debitAmountNof()")
                    debitAmountNof()
                } else {
                    println("start regist")
                    registrationCardNof()
                }
            } else {
                initNetsclick()
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun initListCart() {
        // Views are removed first so repeated calls do not stack duplicate rows.
        binding.linPayment.removeAllViews()
        // listProduct is the same list object as productList, not a copy, so the overseas
        // replacement below changes productList for every later total.
        val listProduct = this.productList
        if (isOverseas){
            listProduct.clear()
            listProduct.add(
                Product(name = denomination!!.name,
                    price = denomination!!.price.toString(),
                    price_text = denomination!!.price_text)
            )
        }

        // Prices are parsed from strings and summed as Double; a null or non-numeric price throws.
        // For example, prices "10" and "5.5" give 15.5, shown as "SGD 15.50".
        var totalPrice = 0.0
        listProduct.forEach {
            val item = LayoutInflater.from(this).inflate(R.layout.item_cart, null, false)
            val tvProductName: TextView = item.findViewById(R.id.tv_product_name)
            val tvProductPrice: TextView = item.findViewById(R.id.tv_product_price)
            val btnDelete: ImageView = item.findViewById(R.id.btn_delete)

            tvProductName.text = it.name
            tvProductPrice.text = it.price_text
            btnDelete.visibility = View.GONE

            currency = it.currency?.code ?: "SGD"

            binding.linPayment.addView(item)
            totalPrice += it.price!!.toDouble()
        }

        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.2f
        // rounds to two places.
        val displayTotalPrice = "${currency} " + Formatter(Locale.US).format("%.2f", totalPrice)
        binding.tvSubtotalPayment.text = displayTotalPrice
        binding.tvTotalPayment.text = displayTotalPrice
    }

    fun initAdapter(data: List<PaymentMethod>) {
        // The second callback routes to payWithNETSClicked, the same entry as the NETS button but
        // without its 1000 ms tap filter.
        paymentMethodAdapter = PaymentMethodAdapter(this, paymentMethodList, true,
        {  }, {
            payWithNETSClicked()
        })

        binding.rvPaymentMethod.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PaymentAct, LinearLayoutManager.VERTICAL, false)
            adapter = paymentMethodAdapter
        }
    }

    override fun onDestroy() {
        // Clearing disposes pending requests so their callbacks do not run against a destroyed
        // activity; detaching the adapter releases its reference to this screen.
        disposable.clear()
        binding.rvPaymentMethod.adapter = null
        super.onDestroy()
    }

    /**
     * Overseas mode sends one item, the denomination id with quantity 1 and an empty third field.
     * Otherwise there is one item per product with quantity 1 and its swap_msisdn, which must be
     * non-null or the !! throws.
     */
    private fun gatherDataForItemList(): ArrayList<Item> {
        val listItem = ArrayList<Item>()
        if (isOverseas) {
            listItem.add(Item(denomination!!.id.toString(), 1, ""))
        }else{
            productList.forEach {
                listItem.add(Item(it.id!!, 1, it.swap_msisdn!!))
            }
        }

        return listItem
    }

    /**
     * Builds one Payment entry holding the whole amount. Overseas mode uses the denomination price
     * directly; otherwise it uses the sum of product prices, computed the same way as in
     * initListCart.
     */
    private fun gatherDataForPaymentList(): ArrayList<Payment> {
        val listPayment = ArrayList<Payment>()
        var totalPrice = 0.0
        productList.forEach {
            totalPrice += it.price!!.toDouble()
        }

        if (isOverseas) {
            listPayment.add(Payment(denomination!!.price, "1"))
        }else{
            listPayment.add(Payment(totalPrice, "1"))
        }
        return listPayment
    }

    /**
     * The sixth argument is null here; postCheckoutNofNets fills that position with the SDK
     * purchase id.
     */
    private fun gatherDataForCheckoutBody(idPaymentMethod: String): CheckoutBody {
        val checkoutBody: CheckoutBody

        val itemListCheckoutBody = Preferences.selectedDorm
        val listItemCheckoutBody = gatherDataForItemList()
        val paymentListCheckoutBody = gatherDataForPaymentList()
        // For local checkout, the recipient number comes from getPhoneNumber, which may use a
        // golden number instead of the profile phone.
        val mobileNumberCheckoutBody = if (isOverseas) mobileNumber!! else getPhoneNumber()


        checkoutBody = CheckoutBody(
            idPaymentMethod,
            listItemCheckoutBody,
            paymentListCheckoutBody,
            mobileNumberCheckoutBody,
            itemListCheckoutBody,
            null
        )

        return checkoutBody
    }


    /**
     * Callers reach this only when isOverseas is true, so the intent's mobileNumber fills both
     * recipient and sender, and the profile phone branches do not run from those calls.
     */
    private fun gatherDataForCheckoutBodyOverseas(idPaymentMethod: String): CheckoutBodyOverseas {
        val checkoutBodyOverseas: CheckoutBodyOverseas

        val itemListCheckoutBody = Preferences.selectedDorm
        val listItemCheckoutBody = gatherDataForItemList()
        val paymentListCheckoutBody = gatherDataForPaymentList()
        val mobileNumberCheckoutBody = if (isOverseas) mobileNumber!! else Preferences.profileResponse!!.phone
        val accountNumberCheckoutBody = accountNumber
        val senderMobileNumberCheckoutBody = if (isOverseas) mobileNumber!! else Preferences.profileResponse!!.phone

        checkoutBodyOverseas =
            CheckoutBodyOverseas(
                idPaymentMethod,
                listItemCheckoutBody,
                paymentListCheckoutBody,
                mobileNumberCheckoutBody,
                accountNumberCheckoutBody,
                senderMobileNumberCheckoutBody,
                itemListCheckoutBody
            )

        return checkoutBodyOverseas
    }


    /**
     * Same data as gatherDataForCheckoutBody minus the payment method id, for the pay-now page
     * where the card is not yet chosen.
     */
    private fun gatherDataForCheckoutPayBody(): CheckoutPayBody {
        val checkoutPayBody: CheckoutPayBody

        val listItemCheckoutPayBody = gatherDataForItemList()
        val paymentListCheckoutPayBody = gatherDataForPaymentList()
        val mobileNumberCheckoutPayBody = if (isOverseas) mobileNumber!! else getPhoneNumber()
        val itemListCheckoutPayBody = Preferences.selectedDorm


        checkoutPayBody = CheckoutPayBody(
            listItemCheckoutPayBody,
            paymentListCheckoutPayBody,
            mobileNumberCheckoutPayBody,
            itemListCheckoutPayBody
        )


        return checkoutPayBody
    }


    /**
     * Called only under isOverseas, so both numbers come from the intent's mobileNumber.
     */
    private fun gatherDataForCheckoutPayBodyOverseas(): CheckoutPayBodyOverseas {
        val checkoutPayBodyOverseas: CheckoutPayBodyOverseas

        val listItemCheckoutPayBody = gatherDataForItemList()
        val paymentListCheckoutPayBody = gatherDataForPaymentList()
        val mobileNumberCheckoutPayBody = if (isOverseas) mobileNumber!! else Preferences.profileResponse!!.phone
        val accountNumberCheckoutPayBody = accountNumber
        val senderMobileNumberCheckoutPayBody = if (isOverseas) mobileNumber!! else Preferences.profileResponse!!.phone
        val itemListCheckoutPayBody = Preferences.selectedDorm


        checkoutPayBodyOverseas = CheckoutPayBodyOverseas(
            listItemCheckoutPayBody,
            paymentListCheckoutPayBody,
            mobileNumberCheckoutPayBody,
            accountNumberCheckoutPayBody,
            senderMobileNumberCheckoutPayBody,
            itemListCheckoutPayBody
        )


        return checkoutPayBodyOverseas
    }

    private fun navigateToWebview(payment: String) {
        // The server pages receive callback_uri and complete_uri, both built on Constant.baseUrl.
        val url =
            "${payment}&callback_uri=${Constant.baseUrl}mobile/v1/transactions/pay&complete_uri=${Constant.baseUrl}mobile/v1/transactions/checkout"

        var goldenNumberSelected = ""

        // The golden extra carries the golden number's name only when it is bought without a plan;
        // with a plan, or without a golden number, it stays empty.
        if(goldenNumber != null && planSelected == null){
            goldenNumberSelected = goldenNumber!!.name!!
        }else if(goldenNumber != null && planSelected != null){
            goldenNumberSelected = ""
        }

        startActivity(
            Intent(
                this,
                BaseWebviewAct::class.java
            ).putExtra("urlWebviewTitle", "Payment")
                .putExtra("urlWebview", url)
                .putExtra("golden", goldenNumberSelected)
                .putExtra("hideBackButton", true)
        )
    }

    /**
     * Picks the last golden product in the list. If it has an empty swap_msisdn, its name is the
     * number returned. If it has a non-empty swap_msisdn, an empty string is returned. With no
     * golden product, the profile phone is returned. For example, a golden product named
     * "91234567" with swap_msisdn "" yields "91234567".
     */
    private fun getPhoneNumber(): String {
        val mobileNumber: String

        var itemCart = Product()

        productList.forEach {
            if(it.is_golden){
                itemCart = it
            }
        }

        // A default Product() stands in when no golden product is found, so this falls to the
        // profile phone branch.
        mobileNumber = if(itemCart.is_golden == true){
            if(itemCart.swap_msisdn!!.isEmpty()) itemCart.name!! else ""
        }else{
            Preferences.profileResponse!!.phone
        }

        return mobileNumber
    }

    private fun getPaymentMethod() {
        showProgressDialog(this)

        // A success hands the list to handleResponse; failures go to ErrorHandler. doOnTerminate
        // dismisses the progress dialog on both outcomes.
        disposable.add(
            NetworkModule.create().getPaymentMethod()
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        handleResponse(response.data)
                    },
                    { error ->
                        ErrorHandler.handleErrorAPI(error, this, this)
                    }
                )
        )
    }

    private fun getDefaultPayment() {
        showProgressDialog(this)

        disposable.add(
            NetworkModule.create().getDefaultPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        defaultPayment = response.data!! as DefaultPayment
                        getPaymentMethod()
                    },
                    { error ->
                        dismissProgressDialog(this)
                        ErrorHandler.handleErrorAPI(error, this, this)
                    }
                )
        )
    }

    /**
     * Posts the checkout body that matches the mode and opens PaymentSuccessfulAct on success,
     * leaving this activity on the back stack.
     */
    private fun postCheckout(cvv: String, idPaymentMethod: String, token: String) {
        showProgressDialog(this)

        if (isOverseas) {
            val checkoutBodyOverseas = gatherDataForCheckoutBodyOverseas(idPaymentMethod)
            disposable.add(
                NetworkModule.create()
                    .postCheckoutOverseas(checkoutBodyOverseas).subscribeOn(Schedulers.io())
                    .doOnTerminate {
                        dismissProgressDialog(this)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            startActivity(Intent(this, PaymentSuccessfulAct::class.java))
                        },
                        { error ->
                            dismissProgressDialog(this)
                            ErrorHandler.handleErrorAPI(error, this, this)
                        }
                    )
            )
        } else {
            val checkoutBody = gatherDataForCheckoutBody(idPaymentMethod)
            disposable.add(
                NetworkModule.create()
                    .postCheckout(checkoutBody).subscribeOn(Schedulers.io())
                    .doOnTerminate {
                        dismissProgressDialog(this)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            startActivity(Intent(this, PaymentSuccessfulAct::class.java))
                        },
                        { error ->
                            dismissProgressDialog(this)
                            ErrorHandler.handleErrorAPI(error, this, this)
                        }
                    )
            )
            var presonalGatherForGtm = ArrayList<Item>()
            productList.forEach {
                presonalGatherForGtm.add(Item(it.id!!, 1, ""))
                val valueDouble = it.price!!.toDouble()
            }

        }
    }


    /**
     * data must be non-null or the !! throws. The list is filled before the adapter is created so
     * the adapter starts with the full contents.
     */
    private fun handleResponse(data: List<PaymentMethod>?) {
        paymentMethodList.clear()
        paymentMethodList.addAll(data!!)
        initAdapter(data)

        // With no saved methods, the header text switches to the payment_now string.
        if(data.isEmpty()) binding.tvPaymentMethod.text = getString(R.string.payment_now)
    }


    /**
     * The tapped method's id goes into both the body and the card query parameter of pay.html, and
     * it must be non-null. The same lost-dorm check as the other entries runs first.
     */
    override fun onClickItem(position: Int) {
        if(getLostDorm()){
            showAlertLostDorm()
        }else {
            val gatherData = if (isOverseas) gatherDataForCheckoutBodyOverseas(
                paymentMethodList[position].id!!
            ) else
                gatherDataForCheckoutBody(
                    paymentMethodList[position].id!!
                )

            val gatherString = URLEncoder.encode(Gson().toJson(gatherData), "UTF-8")

            navigateToWebview("${Constant.baseUrl.toString()}pay.html?device_id=${Utils.getDeviceId(this)!!}&token=${Preferences.loginResponse!!.access_token}&card=${paymentMethodList[position].id}&items=$gatherString")
        }
    }

    fun submitCVVCode(cvv: String, cardId: String) {
        postCheckout(cvv, cardId, "")
    }

    private fun showCreditCardForm() {
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("OmiseActivity.publicKey", Constant.omiseKey)
        startActivityForResult(intent, Constant.REQUEST_CC)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result returns before data is read, because data may be absent in that case.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                return
            }
        }
        // Only Constant.REQUEST_CC is handled, and data is required to be non-null for it.
        when (requestCode) {
            Constant.REQUEST_CC -> {
                when {
                    data!!.hasExtra("OmiseActivity.sourceObject") -> {
                        val source =
                            data.getParcelableExtra<Source>("OmiseActivity.sourceObject")
                    }

                    data.hasExtra("OmiseActivity.token") -> {
                        val token = data.getParcelableExtra<Token>("OmiseActivity.tokenObject")
                        postCheckout("", "", token?.id!!)
                    }
                }
            }
        }
    }

    /**
     * Looks up the raw resource by name at runtime; getIdentifier returns 0 when no such resource
     * exists. The id is passed to NofService.initialize as the CA resource.
     */
    private fun getCaResource(): Int {
        return resources.getIdentifier("netspay_nets_com_sg", "raw", packageName)
    }

    /**
     * Initializes the SDK with values from ProdEnvironment. On success, payWithNETSClicked runs
     * again, and this time it sees an initialized service and moves on to register or debit. On
     * failure, only the dialog is dismissed. If the service is already initialized, the exception
     * path goes straight to registration.
     */
    internal fun initNetsclick(){
        showProgressDialog(this)
        var environment = ProdEnvironment()
        val resourceId = getCaResource()
        try{
            NofService.initialize(this, environment.BASE_URL_MAP, environment.BASE_URL_APIGW , environment.getAPP_ID() , environment.getAPP_SECRET() , environment.getAppPublicKeySet() , resourceId, object : StatusCallback<String, String> {
                override fun success(result: String?) {
                    Log.d("netsclick init :", result.toString())
                    dismissProgressDialog(this@PaymentAct)
                    this@PaymentAct.payWithNETSClicked()
                }
                override fun failure(result: String?) {
                    println("NofService error result " + result)
                    dismissProgressDialog(this@PaymentAct)
                }
            })

        }catch (ex: ServiceAlreadyInitializedException){
            dismissProgressDialog(this)
            registrationCardNof()
        }
    }

    /**
     * Registers a card for the MID and profile id. On success, the registered flag is saved and
     * the SDK result is sent to the backend by postRegisterCardNetsclick, which continues to the
     * debit. If the service is not initialized, a toast shows the error.
     */
    private fun registrationCardNof(){
        dismissProgressDialog(this)
        val userId = "${Preferences.profileResponse?.id}"
        val registration = Registration(ProdEnvironment().MID, userId)
        try {
            registration.invoke(object : StatusCallback<String, String> {
                override fun success(result: String) {
                    resultRegister = result
                    Preferences.saveRegisteredNof()
                    postRegisterCardNetsclick(resultRegister)
                }

                override fun failure(result: String) {
                    dismissProgressDialog(this@PaymentAct)
                    showToastMessage(this@PaymentAct, "Failed " + result)
                }
            })
        }catch (ex: ServiceNotInitializedException){
            dismissProgressDialog(this)
            showToastMessage(this, "Error " + ex.message)
        }
    }

    @Throws(CardNotRegisteredException::class)
    private fun deRegistrationCardNof(){
        showProgressDialog(this)
        val deregistration = Deregistration()
        try {
            deregistration.invoke(object : StatusCallback<String, String> {
                override fun success(result: String) {
                    dismissProgressDialog(this@PaymentAct)
                }

                override fun failure(result: String) {
                    dismissProgressDialog(this@PaymentAct)
                }
            })
        }catch (ex: ServiceNotInitializedException){
            showProgressDialog(this)
            debitAmountNof()
        }
    }

    /**
     * Sums product prices, converts the total with Utils.convertIntoNofFormat and runs the debit
     * on the main looper. A successful debit result is forwarded to postPurchaseNetsclick.
     */
    private fun debitAmountNof(){
        var totalPrice = 0.0
        productList.forEach {
            totalPrice += it.price!!.toDouble()
        }

        val grandTotal = Utils.convertIntoNofFormat(totalPrice.toString())

        showProgressDialog(this)
        Handler(Looper.getMainLooper()).post {
                val debit = Debit(grandTotal)
                try {
                    debit.invoke(object : StatusCallback<String, String> {
                        override fun success(result: String?) {
                            resultDebit = result.toString()
                            postPurchaseNetsclick(resultDebit)
                        }

                          override fun failure(result: String?) {
                            dismissProgressDialog(this@PaymentAct)
                            // A failure mentioning NoActiveCardException restarts at
                            // initNetsclick, which routes back through payWithNETSClicked; any
                            // other failure shows a toast.
                            if(result.toString().contains("NoActiveCardException")){
                                initNetsclick()
                                return
                            }
                            showToastMessage(this@PaymentAct,"Failed " + result)
                        }
                    })
                } catch (e: ServiceNotInitializedException) {
                    // The not-initialized message also restarts at initNetsclick; any other
                    // message ends the flow with a toast and a log entry.
                    if(e.message.toString().contains("The NOF Service has not been initialized")){
                        initNetsclick()
                    }else{
                        dismissProgressDialog(this@PaymentAct)
                        showToastMessage(this@PaymentAct, "Error" + e.message)
                        Log.e("LOGTAG", e.message, e)
                    }
                }
        }
    }

    /**
     * A second debit for the same total that also carries the response code and crypto value
     * returned by the backend. Its success goes back to postPurchaseNetsclick, so a further "U9"
     * or "55" reply brings the flow here again.
     */
    private fun debitAmountWithCrypto(crypto: String?, responseCode: String){

        var totalPrice  = 0.0
        productList.forEach {
            totalPrice += it.price!!.toDouble()
        }

        val grandTotal = Utils.convertIntoNofFormat(totalPrice.toString())
        responseCodeParam = responseCode
        cryptoParam = crypto.toString()
        val debit = Debit(grandTotal, responseCode, crypto)
        showProgressDialog(this)
        try {
            debit.invoke(object : StatusCallback<String, String> {
                override fun success(result: String?) {
                    resultDebit = result.toString()
                    postPurchaseNetsclick(resultDebit)
                }

                override fun failure(result: String?) {
                    dismissProgressDialog(this@PaymentAct)
                    showToastMessage(this@PaymentAct, "Failed " + result)
                }
            })
        } catch (e: ServiceNotInitializedException) {
            dismissProgressDialog(this)
            showToastMessage(this, "Error " + e.message)
            Log.e("LOGTAG", e.message, e)
        }
    }

    /**
     * Sends the SDK registration token to the backend, saves the returned netsclick data in
     * Preferences and then starts the debit. The saved data is what lets payWithNETSClicked go
     * straight to the debit next time.
     */
    private fun postRegisterCardNetsclick(nofToken: String) {
        showProgressDialog(this)

        val registerCard = NofRegisterCardBody(nofToken)

        disposable.add(
            NetworkModule.create()
                .postRegisterCard(registerCard).subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        Preferences.saveNetsclick(response.data as NetsclickResponse?)
                        debitAmountNof()
                    },
                    { error ->
                        dismissProgressDialog(this)
                        ErrorHandler.handleErrorAPI(error, this, this)
                    }
                )
        )
    }

    /**
     * Sends the SDK debit result together with the total, the saved token data, the dorm, the item
     * list and the profile phone. The reply's response_code decides the next step: "00" checks out
     * with the purchase_id (empty if missing), "U9" or "55" retries through debitAmountWithCrypto,
     * and any other code ends with a toast showing the code.
     */
    internal fun postPurchaseNetsclick(nofToken: String) {

        var totalPrice  = 0.0
        productList.forEach {
            totalPrice += it.price!!.toDouble()
        }

        val grandTotal = Utils.convertIntoNofFormat(totalPrice.toString())

        var paymentList = ArrayList<Payment>()
        // The amount goes into the payment entry as a plain Double, while grandTotal carries the
        // SDK-formatted amount.
        paymentList.add(Payment( totalPrice , "nets"))

        tokenData = Preferences.netsclick?.token_data

        val purchase = NofPurchaseBody(grandTotal, nofToken, tokenData,
            paymentList, Preferences.selectedDorm, gatherDataForItemList(), Preferences.profileResponse!!.phone)

        // The last body sent is kept on the activity after the request goes out.
        nofPurchaseBody = purchase

        disposable.add(
            NetworkModule.create()
                .postPurchaseNetsclick(purchase).subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        responseIt = response.data as NetsclickResponse?
                        when(response.data?.response_code){
                            "00" -> {
                                postCheckoutNofNets(responseIt?.purchase_id ?: "")
                            }
                            "U9","55" -> {
                                debitAmountWithCrypto(response.data?.nof_response, response.data?.response_code ?: "U9")
                            }
                            else -> {
                                showToastMessage(this, "Other case debit " + response.data?.response_code)
                            }
                        }
                    },
                    { error ->
                        dismissProgressDialog(this)
                        ErrorHandler.handleErrorAPI(error, this, this)
                    }
                )
        )
    }

    /**
     * The final step of the SDK path. It posts a CheckoutBody with an empty payment method id and
     * the SDK purchase id. On success, the stored cart is removed and PaymentSuccessfulAct opens.
     */
    private fun postCheckoutNofNets(netsclick_transaction_id: String) {
        showProgressDialog(this)

        val paymentList =  ArrayList<Payment>()
        var totalPrice = 0.0
        productList.forEach {
            totalPrice += it.price!!.toDouble()
        }
        paymentList.add(
            Payment(totalPrice, "nets")
        )

        val checkoutNetsclick = CheckoutBody( "", gatherDataForItemList(), paymentList, Preferences.profileResponse!!.phone,
            Preferences.selectedDorm, netsclick_transaction_id)

        disposable.add(
            NetworkModule.create()
                .postCheckoutNetsclick(checkoutNetsclick).subscribeOn(Schedulers.io())
                .doOnTerminate {
                    dismissProgressDialog(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        Preferences.removeProductCart()
                        startActivity(Intent(this, PaymentSuccessfulAct::class.java))
                    },
                    { error ->
                        dismissProgressDialog(this)
                        ErrorHandler.handleErrorAPI(error, this, this)
                    }
                )
        )
    }


}
