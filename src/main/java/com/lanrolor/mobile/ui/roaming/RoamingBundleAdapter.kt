/*
 * Shows roaming products as cards with a price, an underlined validity line and a description
 * cleaned from HTML, and turns a tap into a cart change followed by a move to the next screen. The
 * adapter holds the product list and a section number, which setData sets together. On each bind,
 * a Holder reads the stored cart from Preferences to color items already in it and to pick which
 * tap path applies. addItemToCart replaces a clashing plan or Wi-Fi entry in the stored cart,
 * saves the cart, then starts SelectDormAct or CheckoutAct with details of what was replaced.
 */
package com.lanrolor.mobile.ui.roaming

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.extensions.isContains
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemRoamingBundleBinding
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.SelectDormAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.utils.CustomDialogPDPA
import com.lanrolor.mobile.utils.Utils
import com.lanrolor.mobile.utils.dialog.CustomDialog

class RoamingBundleAdapter : RecyclerView.Adapter<RoamingBundleAdapter.Holder>() {

    private var list: List<Product> = listOf()
    /**
     * Passed unchanged to every row on bind. A value of 1 lets a tap go straight to the cart;
     * other values show a confirm dialog first unless the item is expired.
     */
    private var section = 0

    /**
     * Replaces the list without diffing, so every visible row rebinds with the new section.
     */
    fun setData(data: List<Product>, section: Int) {
        this.list = data
        this.section = section
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // dataSize is the list size when this holder is created. bind uses it only as a fallback
        // when the holder has no bindingAdapter.
        return Holder(
            ItemRoamingBundleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), list.size
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position], section)
    }

    class Holder(val binding: ItemRoamingBundleBinding, val dataSize: Int) :
        RecyclerView.ViewHolder(binding.root) {

        private val colorAccent = ContextCompat.getColor(binding.root.context, R.color.colorAccent)
        private val colorBlack = ContextCompat.getColor(binding.root.context, R.color.colorBlack)
        /**
         * Read once from the freshly inflated layout, before any bind changes it, so a row that
         * stops being last can get its original margin back.
         */
        private val defaultBottomMargin =
            (binding.parentConstraintLayout.layoutParams as RecyclerView.LayoutParams).bottomMargin
        lateinit var layoutParams: RecyclerView.LayoutParams

        fun bind(item: Product, section: Int) {
            // isPlanInCart becomes true when any cart entry has section 0 or 2. cartAvail becomes
            // true when any entry shares this item's id. Both are computed at bind time and
            // captured by the click listener, so a tap acts on the cart as it was at the last
            // bind.
            val cart = Preferences.getProductCart()

            var isPlanInCart = false
            var cartAvail = false

            for (c in cart) {
                if (c.section == 0 || c.section == 2) {
                    isPlanInCart = true
                }
                if (c.id == item.id) {
                    cartAvail = true
                }
            }

            // The price is appended as-is, so a price of 10 shows "$10".
            binding.tvPrice.text = "$" + item.price

            // Drops " /" from the period, so "7 days /" becomes "7 days" and fills
            // plans_are_valid_for. Any period containing "monthly" or "30 days" uses the fixed
            // one-month string instead.
            val datePeriodeEdit1 = item.periode.replace(" /", "")
            val durationText = if (datePeriodeEdit1.contains("monthly") || datePeriodeEdit1.contains("30 days")) {
                binding.root.context.getString(R.string.plans_are_valid_for_1_month)
            } else {
                binding.root.context.getString(R.string.plans_are_valid_for, datePeriodeEdit1)
            }

            val spanDurationText = SpannableString(durationText)
            spanDurationText.setSpan(UnderlineSpan(), 0, spanDurationText.length, 0)

            binding.tvDuration.text = spanDurationText

            var descHTML = item.detail ?: ""

            // A null detail counts as empty. The steps below flatten paragraphs and list items into
            // "<br/>" and "• " lines.
            descHTML = descHTML.replace("<p>", "")
            descHTML = descHTML.replace("&nbsp;", "")
            descHTML = descHTML.replace("</p>", "<br/>")
            // Runs after the "&nbsp;" strip to also drop any "&nbsp" written without its ";".
            // For example, "<p>5GB&nbsp;data</p>" becomes "5GBdata<br/>".
            descHTML = descHTML.replace("&nbsp", "")
            descHTML = descHTML.replace("<ul>", "")
            descHTML = descHTML.replace("</ul>", "")
            descHTML = descHTML.replace("<li>", "• ")
            descHTML = descHTML.replace("</li>", "<br/>")

            // Items already in the cart get their description wrapped in a font tag, on top of the
            // accent text color set further down.
            if (cartAvail) descHTML = "<font color='#E31C79'>$descHTML</font>"

            // Turns the <br/> and font markup into styled text, and keeps the bullet characters as
            // plain text.
            val desc = Html.fromHtml(descHTML)

            binding.tvDesc.text = Utils.trimStartEndWhitespaceHTML(desc)

            // Visibility is judged on the raw detail, so a detail made only of tags still shows
            // the view.
            if (!item.detail.isNullOrEmpty()) {
                binding.tvDesc.gravity = Gravity.CENTER_VERTICAL
                binding.tvDesc.visibility = View.VISIBLE
            } else {
                binding.tvDesc.visibility = View.GONE
            }


            layoutParams = (binding.parentConstraintLayout.layoutParams as RecyclerView.LayoutParams)

            // Compares against the current item count, so only the last row has its bottom
            // margin set to 0 and every other row gets its original margin back.
            if (bindingAdapterPosition == (bindingAdapter?.itemCount ?: dataSize) - 1) {
                layoutParams.bottomMargin = 0
                binding.parentConstraintLayout.layoutParams = layoutParams
            } else {
                layoutParams.bottomMargin = defaultBottomMargin
                binding.parentConstraintLayout.layoutParams = layoutParams
            }

            if (cartAvail) {
                binding.tvPrice.setTextColor(colorAccent)
                binding.tvDuration.setTextColor(colorAccent)
                binding.tvDesc.setTextColor(colorAccent)
                binding.pinkSeparator.setBackgroundColor(colorAccent)
            } else {
                binding.tvPrice.setTextColor(colorBlack)
                binding.tvDuration.setTextColor(colorBlack)
                binding.tvDesc.setTextColor(colorBlack)
                binding.pinkSeparator.setBackgroundColor(colorBlack)
            }

            // When section is 1 or the item is expired, a tap updates the cart at once. The
            // exception is an expired data-upsize bundle with no plan in the cart, which only
            // shows the cant_buy_vas notice. Any other tap shows message_text_expired first and
            // adds the item only on yes.
            binding.root.setOnClickListener {
                if (section == 1 || item.expired) {
                    if (item.expired) {
                        if (item.bundle != null && item.bundle!!.data_upsize) {
                            if (!isPlanInCart) {
                                val pdpaDialog =
                                    CustomDialogPDPA().showOptionDialog(
                                        binding.root.context,
                                        binding.root.context.getString(R.string.cant_buy_vas),
                                        binding.root.context.getString(R.string.button_ok),
                                        object : CustomDialogPDPA.OptionDialogListener {
                                            // Left empty, so the notice only informs and the cart
                                            // is unchanged.
                                            override fun onAgreeListener() {
                                            }
                                        })
                                pdpaDialog?.show()

                            } else {
                                addItemToCart(item, binding.root.context)
                            }
                        } else {
                            addItemToCart(item, binding.root.context)
                        }
                    } else {
                        addItemToCart(item, binding.root.context)
                    }
                } else {
                    val dialogClickListener =
                        CustomDialog().showOptionDialog(
                            binding.root.context,
                            item.message_text_expired,
                            object : CustomDialog.OptionDialogListener {
                                override fun onYesListener() {
                                    addItemToCart(item, binding.root.context)
                                }

                                override fun onNoListener() {
                                }
                            },
                            false,
                            true
                        )
                    dialogClickListener!!.show()
                }
            }
        }

        /**
         * If an entry with the same id is already in the cart, nothing is removed or added. The
         * cart is still saved and navigation still happens, with both extras left as empty
         * strings.
         */
        fun addItemToCart(item: Product, context: Context) {
            var cart = Preferences.getProductCart()

            var cartAvail = false
            for (c in cart) {
                if (c.id == item.id) {
                    cartAvail = true
                }
            }

            var deleteIndex = 0
            var isRemovedIndex = false
            var cartName = ""
            var cartDeleted = ""

            if (!cartAvail) {

                // A new plan replaces the plan already in the cart; a new Wi-Fi item replaces the Wi-Fi one
                if ((item.bundle == null && !item.bundle_type.isContains("WIFI")) ||
                    (item.bundle != null && !item.bundle!!.data_upsize && !item.bundle_type.isContains("WIFI"))
                ) {

                    // The loop keeps the last match, so at most one entry is removed. For example,
                    // with plans at indexes 0 and 2, only index 2 goes and its name becomes
                    // cartName.
                    for ((index, value) in cart.withIndex()) {
                        if ((value.bundle == null && !value.bundle_type.isContains("WIFI")) ||
                            (value.bundle != null && !value.bundle!!.data_upsize && !value.bundle_type.isContains("WIFI"))
                        ) {
                            cartName = value.name.toString()
                            cartDeleted = context.getString(R.string.plan)
                            deleteIndex = index
                            isRemovedIndex = true
                        }
                    }

                    if (isRemovedIndex) {
                        cart.removeAt(deleteIndex)
                    }

                } else if (item.bundle_type.isContains("WIFI")) {

                    for ((index, value) in cart.withIndex()) {
                        if (value.bundle_type.isContains("WIFI")) {
                            cartName = value.name.toString()
                            cartDeleted = context.getString(R.string.wifi)
                            deleteIndex = index
                            isRemovedIndex = true
                        }
                    }

                    if (isRemovedIndex) {
                        cart.removeAt(deleteIndex)
                    }

                }

                // Wi-Fi items are never stored here. The old Wi-Fi entry is removed, and the new
                // item is handed to SelectDormAct as a Parcelable extra.
                if (!item.bundle_type.isContains("WIFI")) {
                    cart.add(item)
                }
            }

            // Saved on every call, even when the cart did not change.
            Preferences.saveProductToCart(cart)

            // The "cartDeleted" extra carries the removed entry's name and "planOrWifi" carries
            // the plan or wifi label. Both are empty when nothing was removed.
            if (item.bundle_type.isContains("WIFI")) {
                context.startActivity(
                    Intent(context, SelectDormAct::class.java)
                        .putExtra("cartDeleted", cartName)
                        .putExtra("product", item as Parcelable)
                        .putExtra("planOrWifi", cartDeleted)
                )
            } else {
                context.startActivity(
                    Intent(
                        context,
                        CheckoutAct::class.java
                    ).putExtra("cartDeleted", cartName)
                        .putExtra("planOrWifi", cartDeleted)
                )
            }
        }
    }
}
