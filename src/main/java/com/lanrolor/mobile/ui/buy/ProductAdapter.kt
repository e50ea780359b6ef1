/*
 * Lists products with a price and a cleaned-up HTML detail. Tapping a row either reports its index
 * to the hosting screen or puts the product in the stored cart and moves on to checkout or dorm
 * selection. The adapter passes isPlanSelection and the listener into each Holder, and bind sets
 * up the row and its click. addItemToCart reads the cart from Preferences, edits it, saves it and
 * starts the next activity. The adapter owns its product list and fills it only through
 * replaceItem or addItems.
 */
package com.lanrolor.mobile.ui.buy

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.omise.android.extensions.isContains
import com.lanrolor.mobile.R

import com.lanrolor.mobile.databinding.ItemListBundleBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.buy.dorm.SelectDormAct
import com.lanrolor.mobile.ui.checkout.CheckoutAct
import com.lanrolor.mobile.utils.dialog.CustomDialog

class ProductAdapter(context: Context) :
  RecyclerView.Adapter<ProductAdapter.Holder>() {

  /**
   * Each Holder copies this flag when it is created, so a later change reaches only holders made
   * after it.
   */
  var isPlanSelection: Boolean = false
  private val list = ArrayList<Product>()
  /**
   * The context must implement OnItemClickListener, or this cast throws when the adapter is built.
   */
  private val mOnItemClickListener: OnItemClickListener = context as OnItemClickListener

  class Holder(
    val binding: ItemListBundleBinding,
    val isPlanSelection: Boolean,
    val mOnItemClickListener: OnItemClickListener
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * productIndex is the adapter position at bind time, and it is the value the listener
     * receives.
     */
    fun bind(product: Product, productIndex: Int) {
      val priceProduct = "$${product.price}"
      product.bundle_type.isContains("WIFI")
      binding.tvPrice.text = priceProduct
      // A null detail counts as empty, so the view is hidden. "&nbsp;" and a bare "&nbsp"
      // vanish whole, and each closing p/li/ol/ul becomes a line break, e.g. "<p>A</p><p>B</p>"
      // shows as "A<br/>B<br/>".
      (product.detail ?: "").let { detail ->
        binding.tvDetail.text =
          Html.fromHtml(
            detail.replace("<p>", "")
              .replace("&nbsp;", "")
              .replace("</p>", "<br/>")
              .replace("&nbsp", "")
              .replace("<ol>", "")
              .replace("</ol>", "<br/>")
              .replace("<li>", "")
              .replace("</li>", "<br/>")
              .replace("<ul>", "")
              .replace("</ul>", "<br/>")
          )
        if (detail.isNotEmpty()) {
          binding.tvDetail.visibility = View.VISIBLE
        } else {
          binding.tvDetail.visibility = View.GONE
        }
        binding.root.setOnClickListener {
          // When expired is true, the action runs at once. Otherwise a dialog showing
          // message_text_expired appears, and the same action runs only on yes; no does nothing.
          if (product.expired) {
            if (isPlanSelection) {
              mOnItemClickListener.onClickItem(productIndex)
            } else {
              addItemToCart(product, it.context)
            }
          } else {
            CustomDialog().showOptionDialog(
              it.context,
              product.message_text_expired,
              object : CustomDialog.OptionDialogListener {
                override fun onYesListener() {
                  if (isPlanSelection) {
                    mOnItemClickListener.onClickItem(productIndex)
                  } else {
                    addItemToCart(product, it.context)
                  }
                }

                override fun onNoListener() {

                }
              },false,true)!!.show()

          }
        }
      }
    }



    /**
     * If the product's id is already in the cart, the cart is saved unchanged and the user is
     * still sent on.
     */
    fun addItemToCart(product: Product, context: Context){
      val productCart = Preferences.productCart
      var productIsExist = false
      for (item in productCart) {
        if (item.id == product.id) {
          productIsExist = true
          break
        }
      }

      // A new product replaces the last cart entry of the same kind (plan, bundle or WIFI)
      var activePlanTitle = ""
      // Three kinds are told apart: no bundle and not WIFI, a bundle without data_upsize and not
      // WIFI, or WIFI. A non-WIFI bundle with data_upsize matches none of them, so it is added
      // without removing anything.
      if (!productIsExist) {
        var isExist = false
        var activePlan = 0
        if (product.bundle == null && !product.bundle_type.isContains("WIFI")) {
          // Each match overwrites activePlan, so only the last matching entry is removed. For
          // example, cart [PlanA, BundleB] plus a new PlanC removes index 0 and ends as [BundleB,
          // PlanC], with activePlanTitle "PlanA".
          for ((indexCart, cart) in productCart.withIndex()) {
            if (cart.bundle == null && !cart.bundle_type.isContains("WIFI")) {
              isExist = true
              activePlan = indexCart
              activePlanTitle = cart.name.toString()
            }
          }
          if (isExist) {
            productCart.removeAt(activePlan)
          }
        } else if (product.bundle != null && !product.bundle!!.data_upsize && !product.bundle_type.isContains("WIFI")) {
          for ((indexCart, cart) in productCart.withIndex()) {
            if (cart.bundle != null && !cart.bundle!!.data_upsize && !cart.bundle_type.isContains("WIFI")) {
              isExist = true
              activePlan = indexCart
              activePlanTitle = cart.name.toString()
            }
          }
          if (isExist) {
            productCart.removeAt(activePlan)
          }
        } else if (product.bundle_type.isContains("WIFI")) {
          for ((indexCart, cart) in productCart.withIndex()) {
            if (cart.bundle_type.isContains("WIFI")) {
              isExist = true
              activePlan = indexCart
              activePlanTitle = cart.name.toString()
            }
          }
          if (isExist) {
            productCart.removeAt(activePlan)
          }
        }
        // WIFI products are never stored in the cart. They only displace an earlier WIFI entry and
        // travel to SelectDormAct as an extra.
        if (!product.bundle_type.isContains("WIFI")) {
          productCart.add(product)
        }
      }
      Preferences.saveProductToCart(productCart)
      // activePlanTitle is sent as "cartDeleted". It holds the removed entry's name, or stays
      // empty when nothing was removed.
      if (product.bundle_type.isContains("WIFI")) {
        context.startActivity(
          Intent(context, SelectDormAct::class.java).putExtra(
            "cartDeleted",
            activePlanTitle
          ).putExtra("product", product).putExtra("planOrWifi", context.getString(R.string.wifi))
        )
      } else {
        context.startActivity(
          Intent(
            context,
            CheckoutAct::class.java
          ).putExtra("cartDeleted", activePlanTitle).putExtra("planOrWifi", context.getString(R.string.plan))
        )
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val binding =
      ItemListBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return Holder(binding, isPlanSelection, mOnItemClickListener)
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val product = list[position]
    holder.bind(product, position)
  }

  /**
   * replaceItem and addItems both redraw every row through notifyDataSetChanged. addItems keeps
   * the existing products and appends the new ones after them.
   */
  fun replaceItem(productList: List<Product>) {
    list.clear()
    list.addAll(productList)
    notifyDataSetChanged()
  }

  fun addItems(productList: List<Product>) {
    list.addAll(productList)
    notifyDataSetChanged()
  }
}
