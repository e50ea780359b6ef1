/*
 * Lists products as bundle cards and turns a card tap into a cart change, followed by a move to
 * dorm selection or checkout. The adapter holds the products and one section number, both set by
 * replaceItem or addItems. Each bind stamps that number onto the product, so items later saved to
 * the cart carry it. Holder re-reads the saved cart from Preferences on every bind to style cards
 * already in it. On tap it rewrites that cart through addItemToCart, which replaces an existing
 * plan or VAS item rather than adding beside it, and does not add a WIFI product itself.
 */
package com.lanrolor.mobile.ui.newbuy

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.isContains
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemListBundleBinding
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.SelectDormAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.utils.CustomDialogPDPA
import com.lanrolor.mobile.utils.Utils.Companion.trimStartEndWhitespaceHTML
import com.lanrolor.mobile.utils.dialog.CustomDialog

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.Holder>() {

    private val list = mutableListOf<Product>()
    /**
     * Section number shared by every row. bind reads it live, so addItems also changes it for rows
     * loaded earlier.
     */
    private var section = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemListBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position], section)
    }

    class Holder(val binding: ItemListBundleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder and reused on every bind.
         */
        private val colorAccent = ContextCompat.getColor(binding.root.context, R.color.colorAccent)
        private val colorBlack = ContextCompat.getColor(binding.root.context, R.color.colorBlack)

        fun bind(product: Product, section: Int) = with(binding) {

            // Both flags come from the saved cart, re-read on each bind. isPlanInCart is true when
            // any cart item has section 0 or 2, and isPurchasedBundle is true when any cart item
            // has this product's id.
            var isPlanInCart = false
            var isPurchasedBundle = false
            Preferences.getProductCart().forEachIndexed { index, item ->
                if (item.section == 0 || item.section == 2)
                    isPlanInCart = true

                if (item.id == product.id)
                    isPurchasedBundle = true
            }

            //handling bundle card for purchased product card UI
            if (isPurchasedBundle) {
                linMyVoucher.background = ContextCompat.getDrawable(root.context, R.drawable.bg_radius_pink_bg_white) // background ui
                linPrice.background = ContextCompat.getDrawable(root.context, R.drawable.bg_rounded_top_right_bg_white_border_pink) // price tag ui

                tvPrice.setTextColor(colorAccent) // price tag ui
                tvDetail.setTextColor(colorAccent)
            } else {
                linMyVoucher.background = ContextCompat.getDrawable(root.context, R.drawable.bg_radius_gray_bg_white) // background ui
                linPrice.background = ContextCompat.getDrawable(root.context, R.drawable.bg_rounded_top_right_bg_white_border_gray) // price tag ui

                tvPrice.setTextColor(colorBlack) // price tag ui
                tvDetail.setTextColor(colorBlack)
            }

            // Stamped on the product here so that, once it is added to the cart and saved, it
            // counts toward isPlanInCart on later binds when the section is 0 or 2.
            product.section = section
            // Example: a price of 299 gives "$299".
            val price = "$${product.price}"

            if (section == 1) {
                val timeFrameLength = product.periode.replace("/", "").length
            }
            tvPrice.text = price

            // A null detail counts as empty. Example: "<p>Data</p><ul><li>Call</li></ul>" becomes
            // "Data<br/>• Call<br/>". "&nbsp;" and a bare "&nbsp" leave nothing.
            var detail = (product.detail ?: "").replace("<p>","")
                .replace("&nbsp;","")
                .replace("</p>","<br/>")
                .replace("&nbsp","")
                .replace("<ul>","")
                .replace("</ul>","")
                .replace("<li>","\u2022 ")
                .replace("</li>","<br/>")

            // Wraps the text in a font tag so that cards already in the cart also render their
            // detail in that colour.
            if (isPurchasedBundle) detail = "<font color='#E31C79'>$detail</font>"

            tvDetail.text = Html.fromHtml(detail).trimStartEndWhitespaceHTML()
            // Visibility follows the raw detail, not the stripped text, so a detail holding only
            // "&nbsp;" still shows an empty view.
            if (!product.detail.isNullOrEmpty()) {
                tvDetail.visibility = View.VISIBLE
                tvDetail.gravity = Gravity.CENTER_VERTICAL
            } else {
                tvDetail.visibility = View.GONE
            }

            // Expired products and any product in section 1 go straight to the cart, except an
            // expired product whose bundle has data_upsize true. That one is added only when a
            // section 0 or 2 item is already in the cart; otherwise a cant_buy_vas notice with no
            // action is shown. Any other product first asks for confirmation with
            // message_text_expired, and only Yes adds it.
            root.setOnClickListener {
                if ((product.expired || section == 1)) {
                    val isFullPackage = (product.bundle !== null && product.bundle.data_upsize == true)
                    if (product.expired && isFullPackage) {
                        if (isPlanInCart)
                            addItemToCart(product, root.context)
                        else CustomDialogPDPA().showOptionDialog(
                            binding.root.context,
                            root.context.getString(R.string.cant_buy_vas),
                            root.context.getString(R.string.button_ok),
                            object : CustomDialogPDPA.OptionDialogListener {
                                override fun onAgreeListener() {}

                            }
                        )?.show()
                    } else {
                        addItemToCart(product, root.context)
                    }
                } else {
                    CustomDialog().showOptionDialog(
                        binding.root.context,
                        product.message_text_expired,
                        object : CustomDialog.OptionDialogListener {
                            override fun onYesListener() {
                                addItemToCart(product, root.context)
                            }

                            override fun onNoListener() {}
                        },
                        false,
                        true
                    )!!.show()

                }
            }
        }

        /**
         * Updates the saved cart for product, then opens the next screen. A product already in the
         * cart (same id) leaves the cart unchanged. Otherwise a VAS or plan replaces one existing
         * VAS or plan item, a WIFI product removes an existing WIFI item, and every non-WIFI
         * product is appended. cartDeleted and planOrWifi name the removed item and its kind, and
         * stay empty when nothing was removed; both go to the next screen.
         */
        private fun addItemToCart(product: Product, context: Context) {
            var cartDeleted = ""
            var planOrWifi = ""

            val productCart = Preferences.getProductCart()
            var isProductExistInCart = false

            productCart.forEach {
                if (it.id == product.id)
                    isProductExistInCart = true
            }

            if (!isProductExistInCart) {
                if (isVas(product)) {
                    var isVasExist = false
                    var isPlanExist = false
                    var indexCart = 0
                    // return@forEachIndexed only ends the current iteration, so the scan runs on
                    // and the last VAS or plan item in the cart is the one removed. Example: cart
                    // [PlanA, WifiB] plus a new VAS C gives cartDeleted "PlanA", then [WifiB, C];
                    // planOrWifi holds the plan string even when the removed item is a VAS.
                    productCart.forEachIndexed { index, item ->
                        if (isVas(item)) {
                            cartDeleted = item.name.toString()
                            planOrWifi = context.getString(R.string.plan)
                            isVasExist = true
                            indexCart = index
                            return@forEachIndexed
                        }
                        if (isPlan(item)) {
                            cartDeleted = item.name.toString()
                            planOrWifi = context.getString(R.string.plan)
                            isPlanExist = true
                            indexCart = index
                            return@forEachIndexed
                        }
                    }
                    if (isVasExist || isPlanExist) {
                        productCart.removeAt(indexCart)
                    }
                } else if (isPlan(product)) {
                    var isPlanExist = false
                    var isVasExist = false
                    var indexCart = 0
                    // Same scan as for a VAS: a plan likewise replaces the last VAS or plan item
                    // found.
                    productCart.forEachIndexed { index, item ->
                        if (isVas(item)) {
                            cartDeleted = item.name.toString()
                            planOrWifi = context.getString(R.string.plan)
                            isVasExist = true
                            indexCart = index
                            return@forEachIndexed
                        }
                        if (isPlan(item)) {
                            cartDeleted = item.name.toString()
                            planOrWifi = context.getString(R.string.plan)
                            isPlanExist = true
                            indexCart = index
                            return@forEachIndexed
                        }
                    }
                    if (isPlanExist || isVasExist) {
                        productCart.removeAt(indexCart)
                    }
                } else if (isWifi(product)) {
                    var isWifiExist = false
                    var indexCart = 0
                    // Only an existing WIFI item is removed. The new WIFI product is passed on to
                    // SelectDormAct instead of being added here.
                    productCart.forEachIndexed { index, item ->
                        if (isWifi(item)) {
                            cartDeleted = item.name.toString()
                            planOrWifi = context.getString(R.string.wifi)
                            isWifiExist = true
                            indexCart = index
                            return@forEachIndexed
                        }
                    }
                    if (isWifiExist) {
                        productCart.removeAt(indexCart)
                    }
                }
                // Reached for every new non-WIFI product. This includes one with a data_upsize
                // bundle, which matches none of the branches above and so removes nothing.
                if (!isWifi(product)) productCart.add(product)
            }

            // Saved even when unchanged, for example when the product was already in the cart.
            Preferences.saveProductToCart(productCart)

            // A WIFI product goes to SelectDormAct with the product itself as an extra. All others
            // go to CheckoutAct, which gets only the removal details.
            if (isWifi(product)) {
                context.startActivity(
                    Intent(
                        context,
                        SelectDormAct::class.java
                    )
                        .putExtra("cartDeleted", cartDeleted)
                        .putExtra("product", product)
                        .putExtra("planOrWifi", planOrWifi)
                )
            } else {
                context.startActivity(
                    Intent(context, CheckoutAct::class.java)
                        .putExtra("cartDeleted", cartDeleted)
                        .putExtra("planOrWifi", planOrWifi)
                )
            }
        }

        private fun selectedProductIsInCart(product: Product, cart: MutableList<Product>) {
        }

        /**
         * Both isVas and isPlan exclude WIFI first, so a WIFI product is never VAS or plan. A
         * non-WIFI product with no bundle is VAS. With a bundle lacking data_upsize it is a plan,
         * and with data_upsize it is neither.
         */
        private fun isVas(product: Product): Boolean {
            return (product.bundle === null && !isWifi(product))
        }

        private fun isPlan(product: Product): Boolean {
            return (product.bundle !== null && !product.bundle.data_upsize && !isWifi(product))
        }

        private fun isWifi(product: Product): Boolean {
            return product.bundle_type.isContains("WIFI")
        }
    }

    /**
     * Replaces all rows, sets the section they are shown under and redraws the whole list.
     */
    fun replaceItem(productList: List<Product>, attachTo: Int) {
        list.clear()
        list.addAll(productList)
        section = attachTo
        notifyDataSetChanged()
    }

    /**
     * Appends rows. The new section applies to the earlier rows too on their next bind.
     */
    fun addItems(productList: List<Product>, attachTo: Int) {
        list.addAll(productList)
        section = attachTo
        notifyDataSetChanged()
    }
}
