/*
 * Shows the details of one package passed in by the previous screen and lets the user buy it. On
 * creation the Product is read from the intent, its details are fetched in the background and
 * drawn on the main thread, and the buy button puts it in the stored cart. The cart is then saved
 * to Preferences and the user is sent to dorm selection for WIFI items or to checkout for all
 * others. The name of any replaced cart item is sent along as "cartDeleted".
 */
package com.lanrolor.mobile.ui.newbuy

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import co.omise.android.extensions.isContains
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityDetailPromoBinding
import com.lanrolor.mobile.model.response.detailpackage.DetailPackageResponse
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.SelectDormAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.utils.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DetailPackageAct : BaseActivity<ActivityDetailPromoBinding>() {
    /**
     * Holds the detail request so onDestroy can dispose it and a late response does not reach the
     * views of a finished activity.
     */
    private var disposable: Disposable? = null
    private lateinit var product: Product
    override val bindingInflater: (LayoutInflater) -> ActivityDetailPromoBinding
        get() = ActivityDetailPromoBinding::inflate

    override fun setupOnCreate() {
        // initView must run first, because the fetch and both click handlers read the lateinit
        // product.
        initView()
        getDetailPromoPackage()
        initOnClickListener()
    }

    private fun initOnClickListener() {
        binding.btnBuyPackage.setOnClickListener {
            // When expired is false, the message_text_expired dialog asks first and only "yes"
            // adds the item; "no" does nothing. When expired is true, the item is added at once.
            if (!product.expired) {
                val cdo = CustomDialog()
                cdo.showOptionDialog(
                    this,
                    product.message_text_expired,
                    object : CustomDialog.OptionDialogListener {
                        override fun onNoListener() {

                        }

                        override fun onYesListener() {
                            addItemToCart()
                        }
                    }, false, true
                )!!.show()
            } else {
                addItemToCart()
            }

        }

        binding.btnBack.setOnClickListener {
            finish()
        }

    }

    // Adds the product to the cart, replacing the last cart item of the same kind
    // (plain package, non-upsize bundle or WIFI package).
    private fun addItemToCart() {
        // Changes are made to this list and written back through saveProductToCart below.
        val products = Preferences.productCart
        var recent = false
        // If a cart item already has this id, nothing is removed or added and cartDeleted stays
        // empty. The cart is still saved and the next screen is still opened.
        for (productCart in products) {
            if (productCart.id == product.id) {
                recent = true
            }
        }
        var cartDeleted = ""
        if (!recent) {
            // Plain package branch. A bundle with data_upsize true that is not WIFI matches none
            // of the three branches, so it is only appended and nothing is replaced.
            if (product.bundle == null && !isContains(product.bundle_type, "WIFI")
            ) {
                val `it` = products.iterator()
                var index = 0
                var indexDelete = 0
                var isReplaced = false
                while (`it`.hasNext()) {
                    val i = index + 1
                    val item = `it`.next()
                    if (item.bundle == null && !isContains(item.bundle_type, "WIFI")
                    ) {
                        // Each match overwrites the index, so only the last match is removed. For
                        // example, with cart [A plain, B bundle, C plain], C at index 2 is removed
                        // and its name is kept.
                        indexDelete = index
                        cartDeleted = item.name.toString()
                        isReplaced = true
                    }
                    index = i
                }
                if (isReplaced) {
                    products.removeAt(indexDelete)
                }

            } else if (product.bundle != null && !product.bundle!!.data_upsize &&
                !isContains(product.bundle_type, "WIFI")
            ) {
                // Non-upsize bundle branch. It uses the same scan and removes only the last
                // matching item.
                val `it` = products.iterator()
                var index = 0
                var indexDelete = 0
                var isReplaced = false
                while (`it`.hasNext()) {
                    val i = index + 1
                    val item = `it`.next()
                    if (item.bundle != null && !item.bundle!!.data_upsize &&
                        !isContains(item.bundle_type, "WIFI")
                    ) {
                        cartDeleted = item.name.toString()
                        indexDelete = index
                        isReplaced = true
                    }
                    index = i
                }
                if (isReplaced) {
                    products.removeAt(indexDelete)
                }

            } else if (isContains(product.bundle_type, "WIFI")) {

                // WIFI branch. It removes the last WIFI item already in the cart.
                val `it` = products.iterator()
                var index = 0
                var indexDelete = 0
                var isReplaced = false
                while (`it`.hasNext()) {
                    val i = index + 1
                    val item = `it`.next()
                    if (isContains(item.bundle_type, "WIFI")) {

                        cartDeleted = item.name.toString()
                        indexDelete = index
                        isReplaced = true
                    }
                    index = i
                }
                if (isReplaced) {
                    products.removeAt(indexDelete)
                }
            }
            // WIFI products are never stored in the cart. They travel to SelectDormAct as the
            // "product" extra.
            if (!isContains(product.bundle_type, "WIFI")) {
                products.add(product)
            }
        }
        // Saved on every path, including the already-in-cart case where the list is unchanged.
        Preferences.saveProductToCart(products)
        if (isContains(product.bundle_type, "WIFI")) {
            startActivity(
                Intent(this, SelectDormAct::class.java)
                    .putExtra(
                        "cartDeleted", cartDeleted
                    ).putExtra("product", product).putExtra("planOrWifi", getString(R.string.wifi))
            )
        } else {
            startActivity(
                Intent(this, CheckoutAct::class.java).putExtra(
                    "cartDeleted",
                    cartDeleted
                ).putExtra("planOrWifi", getString(R.string.plan))
            )
        }
    }

    private fun initView() {
        // The caller must supply the Product under the key Product::class.simpleName, or the !!
        // throws.
        product = intent.getParcelableExtra(Product::class.simpleName)!!
    }

    private fun getDetailPromoPackage() {
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the handler changes views. product.id must be non-null.
        disposable = NetworkModule.create()
            .getDetailPackage(product.id!!)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleDetailPackageResponse(response.data)
            }) {
                // Failures go to the shared API error handler, and the views keep their current
                // content.
                ErrorHandler.handleErrorAPI(it, this)
            }
    }

    private fun handleDetailPackageResponse(data: DetailPackageResponse?) {
        binding.tvPromoTitle.text = data?.name
        binding.tvPromoDesc.text = Html.fromHtml(data?.detail)
        binding.tvPromoDiscount.text = getString(
            R.string.get_product_name,
            data?.name
        )

        Glide.with(this)
            .load(data?.image)
            .into(binding.ivPromo)

        // price_text gets a fixed suffix, so "199" is shown as "199.00".
        binding.tvPromoPrice.text = data?.price_text + ".00"
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

}
