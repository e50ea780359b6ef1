/*
 * A RecyclerView adapter that lists Wi-Fi products and draws each as a card, pink-styled when the
 * product's id is already in the cart stored by Preferences. A tap either reports the row index to
 * the hosting context or rewrites the stored cart and opens CheckoutAct. The adapter owns the
 * product list and passes its flags, the listener, the no-login flag and the dorm name down to
 * each Holder. Holders copy isPlanSelection when they are created, so set it before the list is
 * first laid out.
 */
package com.lanrolor.mobile.ui.buy.wifi

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.isContains
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemListWifiBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.utils.dialog.CustomDialog

class WifiAdapter(context: Context, val isNoLogin: Boolean = false, val dormName: String = "") : RecyclerView.Adapter<WifiAdapter.Holder>() {

    private val mOnItemClickListener: OnItemClickListener
    private val list: ArrayList<Product>
    /**
     * Read only in onCreateViewHolder, so changing it later has no effect on holders that already
     * exist.
     */
    var isPlanSelection = false

    init {
        // The context handed in must implement OnItemClickListener; otherwise this cast throws a
        // ClassCastException when the adapter is built.
        this.mOnItemClickListener = context as OnItemClickListener
        this.list = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemListWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, isPlanSelection, mOnItemClickListener)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val o = list[position]
        holder.bind(o, position, isNoLogin, dormName)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears the list, then copies the new products in, so the caller's list is not kept;
     * notifyDataSetChanged rebinds every row.
     */
    fun replaceItem(productList: List<Product>) {
        this.list.clear()
        this.list.addAll(productList)
        notifyDataSetChanged()
    }

    /**
     * Appends without checking ids, so the same product can appear twice in the list.
     */
    fun addItems(productList: List<Product>) {
        this.list.addAll(productList)
        notifyDataSetChanged()
    }

    class Holder(
        val binding: ItemListWifiBinding,
        val isPlanSelection: Boolean,
        val mOnItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colors are resolved once per holder and reused on every bind instead of on each
         * call.
         */
        private val colorAccent: Int = ContextCompat.getColor(binding.root.context, R.color.colorAccent)
        private val colorBlack: Int = ContextCompat.getColor(itemView.context, R.color.colorBlack)

        /**
         * Writes section = 3 onto the passed Product itself, so the shared model object is
         * changed, not a copy.
         */
        fun bind(product: Product, productIndex: Int, isNoLogin: Boolean, dormName: String) {
            product.section = 3
            val price = "$" + product.price
            binding.tvProductName.text = product.name
            binding.tvDetailMount.visibility = View.GONE

            binding.tvPrice.text = price
            // The replacements run in this order and turn list and paragraph tags into line
            // breaks, e.g. "<p>Fast</p><ul><li>A</li></ul>" becomes "Fast<br/>A<br/><br/>".
            var htmlDesc = product.detail ?: ""
            htmlDesc = htmlDesc.replace("<p>", "", ignoreCase = false)
            htmlDesc = htmlDesc.replace("&nbsp", "", ignoreCase = false)
            htmlDesc = htmlDesc.replace("</p>", "<br/>", ignoreCase = false)
            htmlDesc = htmlDesc.replace(";r", "", ignoreCase = false)
            htmlDesc = htmlDesc.replace("<ol>", "", ignoreCase = false)
            htmlDesc = htmlDesc.replace("</ol>", "<br/>", ignoreCase = false)
            htmlDesc = htmlDesc.replace("<li>", "", ignoreCase = false)
            htmlDesc = htmlDesc.replace("</li>", "<br/>", ignoreCase = false)
            htmlDesc = htmlDesc.replace("<ul>", "", ignoreCase = false)
            htmlDesc = htmlDesc.replace("</ul>", "<br/>", ignoreCase = false)
            binding.tvDetail.text = Html.fromHtml(htmlDesc)
            // Visibility is decided from the raw detail, not from the cleaned string, so detail
            // made only of stripped tags still shows an empty view.
            if (!product.detail.isNullOrEmpty()) {
                binding.tvDetail.visibility = View.VISIBLE
            } else {
                binding.tvDetail.visibility = View.GONE
            }

            var duplicate = false

            // Scans the whole saved cart for an item with this product's id; the result only picks
            // the card styling.
            for (i in Preferences.getProductCart()) {
                if (product.id == i.id) {
                    duplicate = true
                }
            }

            if (duplicate) {

                binding.linMyVoucher.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_radius_pink_bg_white)
                binding.linPrice.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_top_right_bg_white_border_pink)
                binding.tvPrice.setTextColor(colorAccent)
                binding.tvDetailMount.setTextColor(colorAccent)
                binding.tvDetail.setTextColor(colorAccent)
                binding.tvProductName.setTextColor(colorAccent)

            } else {

                binding.linMyVoucher.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_radius_gray_bg_white)
                binding.linPrice.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_top_right_bg_white_border_gray)
                binding.tvPrice.setTextColor(colorBlack)
                binding.tvDetailMount.setTextColor(colorBlack)
                binding.tvDetail.setTextColor(colorBlack)
                binding.tvProductName.setTextColor(colorBlack)
            }

            // Both branches end the same way: in plan-selection mode the row index goes to the
            // listener; otherwise the product goes into the cart.
            binding.root.setOnClickListener {

                // A product whose expired flag is false first shows a Yes/No dialog with
                // message_text_expired. The !! throws if showOptionDialog returns null.
                if (!product.expired) {
                    // Ask for confirmation before continuing with this product
                    val confirmDialog = CustomDialog()
                    confirmDialog.showOptionDialog(
                        it.context,
                        product.message_text_expired,
                        object : CustomDialog.OptionDialogListener {

                            override fun onYesListener() {
                                if (isPlanSelection) {
                                    mOnItemClickListener.onClickItem(productIndex)
                                } else {
                                    addItemToCart(product, it.context, isNoLogin, dormName)
                                }
                            }

                            // Declining closes the dialog and leaves the cart and selection
                            // untouched.
                            override fun onNoListener() {

                            }
                        },
                        false,
                        true
                    )!!.show()

                } else {
                    if (isPlanSelection) {
                        mOnItemClickListener.onClickItem(productIndex)
                    } else {
                        addItemToCart(product, it.context, isNoLogin, dormName)
                    }
                }
            }
        }

        /**
         * Loads the saved cart. If the product's id is absent, it removes at most one item that
         * conflicts with the product and appends the product. Then it saves the cart and opens
         * checkout.
         */
        fun addItemToCart(product: Product, context: Context, isNoLogin: Boolean, dormName: String) {
            var duplicate = false

            var cartDeleted = false
            var planOrWifi = ""
            var removedItemName = ""
            // Each loop overwrites this index, so only the last matching item is removed. With a
            // cart of [planA, wifiB, wifiC] and a Wi-Fi product, both B and C match, the index
            // ends at 2, and only C is dropped.
            var removedItemIndex = 0

            var productCart = Preferences.getProductCart()

            for (i in productCart) {
                if (product.id == i.id) {
                    duplicate = true
                }
            }

            // Set before the checks below, so the isContains tests on the product see this value
            // rather than the bundle_type it arrived with.
            product.bundle_type = "WIFI_DORM"

            if (!duplicate) {
                // Three cases: a bundle that is neither a data upsize nor Wi-Fi replaces a plan; a
                // Wi-Fi product replaces a Wi-Fi item; a product with no bundle that is not Wi-Fi
                // replaces a plan.
                if (product.bundle != null || isContains(product.bundle_type, "WIFI")) {
                    if (product.bundle != null && !product.bundle!!.data_upsize && !isContains(
                            product.bundle_type,
                            "WIFI"
                        )
                    ) {

                        // Either kind of cart item counts as a plan here: one with no bundle that
                        // is not Wi-Fi, or a bundle that is neither a data upsize nor Wi-Fi.
                        for ((index, i) in productCart.withIndex()) {

                            if (i.bundle == null && !isContains(i.bundle_type, "WIFI")) {
                                cartDeleted = true
                                planOrWifi = context.getString(R.string.plan)
                                removedItemName = i.name.toString()
                                removedItemIndex = index
                            } else if (i.bundle != null && !i.bundle!!.data_upsize && !isContains(
                                    i.bundle_type,
                                    "WIFI"
                                )
                            ) {
                                cartDeleted = true
                                planOrWifi = context.getString(R.string.plan)
                                removedItemName = i.name.toString()
                                removedItemIndex = index
                            }

                        }

                        if (cartDeleted)
                            // Removal happens after the loop because removing while iterating the
                            // list would throw a ConcurrentModificationException.
                            productCart.removeAt(removedItemIndex)

                    } else if (isContains(product.bundle_type, "WIFI")) {

                        // Any cart item whose bundle_type passes the "WIFI" check counts as the
                        // Wi-Fi item to replace.
                        for ((index, i) in productCart.withIndex()) {

                            if (isContains(i.bundle_type, "WIFI")) {
                                cartDeleted = true
                                planOrWifi = context.getString(R.string.wifi)
                                removedItemName = i.name.toString()
                                removedItemIndex = index
                            }
                        }

                        if (cartDeleted)
                            productCart.removeAt(removedItemIndex)
                    }

                } else if (product.bundle == null && !isContains(product.bundle_type, "WIFI")) {
                    // Same plan-matching rules as the first branch, applied when the new product
                    // has no bundle and is not Wi-Fi.
                    for ((index, i) in productCart.withIndex()) {
                        if (i.bundle == null && !isContains(i.bundle_type, "WIFI")) {
                            cartDeleted = true
                            planOrWifi = context.getString(R.string.plan)
                            removedItemName = i.name.toString()
                            removedItemIndex = index
                        } else if (i.bundle != null && !i.bundle!!.data_upsize && !isContains(
                                i.bundle_type,
                                "WIFI"
                            )
                        ) {
                            cartDeleted = true
                            planOrWifi = context.getString(R.string.plan)
                            removedItemName = i.name.toString()
                            removedItemIndex = index
                        }
                    }

                    if (cartDeleted)
                        productCart.removeAt(removedItemIndex)
                }

                productCart.add(product)
            }

            // Saved even for a duplicate, in which case the cart is written back unchanged.
            Preferences.saveProductToCart(productCart)

            // "cartDeleted" carries the removed item's name, or an empty string when nothing was
            // removed. "planOrWifi" carries the matching label, also empty then.
            val intent = Intent(context, CheckoutAct::class.java)
                .putExtra("cartDeleted", removedItemName)
                .putExtra("planOrWifi", planOrWifi)

            // The no-login flag and dorm name are added only for guest use, so the checkout screen
            // gets no dormName extra otherwise.
            if (isNoLogin) {
                intent.putExtra(
                    "isNoLogin",
                    isNoLogin
                ).putExtra(
                    "dormName",
                    dormName
                )
            }

            // Checkout opens whether the product was added or was already in the cart.
            context.startActivity(intent)
        }
    }
}
