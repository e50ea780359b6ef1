/*
 * Shows one promotion and lets the user buy its package, going to a dorm picker for WIFI packages
 * or to checkout for the rest. The screen first renders the promo passed in the launching intent,
 * then fetches fresh details by its id and renders again with the response. Buying edits the cart
 * stored in Preferences before navigating, and the purchase click expects the package to be
 * present.
 */
package com.lanrolor.mobile.ui.promo

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import co.omise.android.extensions.isContains
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.base.BaseActivity
import com.lanrolor.mobile.databinding.ActivityDetailPromoBinding
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.network.ErrorHandler
import com.lanrolor.mobile.network.NetworkModule
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.SelectDormAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.utils.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DetailPromoAct : BaseActivity<ActivityDetailPromoBinding>() {
    private var disposable: Disposable? = null
    /**
     * Starts as the intent extra and is replaced by the API response, so the buy button always
     * acts on the latest loaded copy.
     */
    private lateinit var detailPromo: PackagePromo

    override val bindingInflater: (LayoutInflater) -> ActivityDetailPromoBinding
        get() = ActivityDetailPromoBinding::inflate

    /**
     * initView must run before the fetch, because the fetch reads detailPromo.id, which is only
     * set from the intent there.
     */
    override fun setupOnCreate() {
        initView()
        getDetailPromoPackage()
        initOnClickListener()
    }

    private fun initOnClickListener() {
        binding.btnBuyPackage.setOnClickListener {
            // A null package throws here. When expired is false, the user must confirm a dialog
            // showing message_text_expired before the cart changes; when true, the cart is edited
            // at once.
            when (detailPromo.`package`!!.expired) {
                false -> {
                    val dialog = CustomDialog()
                    val optionDialog = dialog.showOptionDialog(
                        this,
                        detailPromo.`package`?.message_text_expired,
                        object :
                            CustomDialog.OptionDialogListener {
                            override fun onYesListener() {
                                addItemToCart()
                            }
                            override fun onNoListener() {
                            }
                        }, false, true
                    )
                    optionDialog!!.show()
                }
                true -> {
                    addItemToCart()
                }
            }
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Nothing changes if the cart already holds a product with this package id, but the cart is
     * still saved and navigation still happens.
     */
    private fun addItemToCart() {
        var index = 0
        var itemExist = false
        var toDelete = false
        var dateToDelete = ""
        val existingProd = Preferences.getProductCart()

        existingProd.forEach { product ->
            if (product.id == detailPromo.`package`?.id) {
                itemExist = true
            }
        }
        if (!itemExist) {
            // The cart keeps one item per kind: the last item of the same kind is replaced
            if (detailPromo.`package`?.bundle == null && !isContains(detailPromo.`package`?.bundle_type, "WIFI")) {
                // The loop keeps overwriting index, so only the last match is removed; matches at
                // positions 0 and 2 remove position 2 and keep 0.
                existingProd.forEachIndexed { i, product ->
                    if ((product.bundle == null) && !isContains(product.bundle_type, "WIFI")) {
                        dateToDelete = product.name.toString()
                        index = i
                        toDelete = true
                    }
                }
                if (toDelete) {
                    existingProd.removeAt(index)
                }
            } else if (detailPromo.`package`?.bundle != null && detailPromo.`package`?.bundle?.data_upsize != true && !isContains(detailPromo.`package`?.bundle_type, "WIFI")) {
                existingProd.forEachIndexed { i, product ->
                    if (product.bundle != null && product.bundle?.data_upsize == false && !isContains(product.bundle_type, "WIFI")) {
                        dateToDelete = product.name.toString()
                        index = i
                        toDelete = true
                    }
                }
                if (toDelete) {
                    existingProd.removeAt(index)
                }
            } else if (isContains(detailPromo.`package`?.bundle_type, "WIFI")) {
                existingProd.forEachIndexed { i, product ->
                    if (isContains(product.bundle_type, "WIFI")) {
                        dateToDelete = product.name.toString()
                        index = i
                        toDelete = true
                    }
                }
                if (toDelete) {
                    existingProd.removeAt(index)
                }
            }
            // WIFI packages are never put into the cart here; they travel to SelectDormAct as the
            // "product" extra instead.
            if (!isContains(detailPromo.`package`?.bundle_type, "WIFI")) {
                existingProd.add(detailPromo.`package`!!)
            }
        }
        Preferences.saveProductToCart(existingProd)

        // "cartDeleted" carries the name of the removed product, or an empty string when nothing
        // was replaced.
        if (isContains(detailPromo.`package`?.bundle_type, "WIFI")) {
            startActivity(Intent(this, SelectDormAct::class.java).putExtra("cartDeleted", dateToDelete).putExtra("product", detailPromo.`package`!!)
                .putExtra("planOrWifi", getString(R.string.wifi)))

        } else {
            val intent = Intent(this, CheckoutAct::class.java)
            intent.putExtra("cartDeleted", dateToDelete)
            intent.putExtra("planOrWifi", getString(R.string.plan))
            startActivity(intent)
        }
    }

    private fun initView() {
        // On the second call, made after the fetch, the guard keeps the response instead of
        // rereading the intent extra.
        if (!::detailPromo.isInitialized) {
            detailPromo = intent.getParcelableExtra<PackagePromo>(PackagePromo::class.simpleName)!!
        }

        binding.tvPromoTitle.text = detailPromo.title
        // The description holds HTML markup, so it is converted into styled text rather than shown
        // raw.
        binding.tvPromoDesc.text = Html.fromHtml(detailPromo.description)
        binding.tvPromoDiscount.text = detailPromo.package_heading
        Glide.with(this).load(detailPromo.thumbnail).into(binding.ivPromo)
        // Without a package the price view keeps whatever text it already had.
        if (detailPromo.`package` != null) {
            binding.tvPromoPrice.text = detailPromo.`package`!!.price_text
        }

    }

    private fun getDetailPromoPackage() {
        val apiService = NetworkModule.create()

        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the view may be touched. An error is passed to ErrorHandler, and the promo from the
        // intent stays on screen.
        disposable = apiService.getDetailPromoPackage(detailPromo.id!!)
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    detailPromo = response.data!!
                    initView()
                },
                { throwable ->
                    ErrorHandler.handleErrorAPI(throwable, this)
                }
            )

    }

    override fun onDestroy() {
        // Disposing stops a late response from calling initView after the activity is gone.
        disposable?.dispose()
        super.onDestroy()
    }
}
