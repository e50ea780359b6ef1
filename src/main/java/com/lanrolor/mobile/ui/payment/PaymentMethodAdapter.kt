/*
 * Renders a list of saved payment cards as rows and routes taps on them to the host. Each Holder
 * gets the click callbacks from the adapter and, in bind, sets visibility, the default highlight
 * and the text from one PaymentMethod. Choosing a row's checkbox rewrites the is_default flags
 * across the whole shared list and then redraws every row through a callback into the adapter. In
 * checkout mode a row tap goes either to the NETS callback or to the host's OnItemClickListener
 * with the row's position.
 */
package com.lanrolor.mobile.ui.payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemPaymentMethodBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.payment.PaymentMethod

class PaymentMethodAdapter(context: Context, private val list: ArrayList<PaymentMethod>, private val isFromCheckout: Boolean, private val editCC: (paymentMethod: PaymentMethod)->Unit, private val payWithNETSClicked: () -> Unit) : RecyclerView.Adapter<PaymentMethodAdapter.Holder>() {

    /**
     * The context must implement OnItemClickListener, or the cast throws when the adapter is
     * constructed.
     */
    private val mOnItemClickListener = context as OnItemClickListener

    class Holder(val binding: ItemPaymentMethodBinding, private val isFromCheckout: Boolean, private val mOnItemClickListener: OnItemClickListener, private val editCC: (paymentMethod: PaymentMethod)->Unit, private val payWithNETSClicked: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Splices text in at index, so for "0125" and index 2 the result is "01/25". An index
         * beyond the string's length throws StringIndexOutOfBoundsException.
         */
        fun String.insert(index: Int, string: String): String {
            return substring(0, index) + string + this.substring(index, length)
        }

        fun bind(paymentMethod: PaymentMethod, paymentMethodIndex: Int, paymentMethods: ArrayList<PaymentMethod>, notifyDataSetChanged: ()-> Unit) {
            with(binding) {
                // Visibility is set in stages and later steps win. NETS rows lose the checkbox
                // here, and the checkout and NETS blocks below hide the edit icon even when this
                // branch showed it.
                if (paymentMethod.ready_to_default) {
                    cbMethod.visibility = View.VISIBLE
                    ivEdit.visibility = View.GONE
                    if (paymentMethod.is_netsclick) cbMethod.visibility = View.GONE
                } else {
                    cbMethod.visibility = View.GONE
                    ivEdit.visibility = View.VISIBLE
                }

                // Set Default Title Visibility
                if (paymentMethod.is_default) {
                    root.setBackgroundResource(R.drawable.bg_radius_pink_stroke_gray)
                    cbMethod.isChecked = true
                    tvDefaultPayment.visibility = View.VISIBLE
                } else {
                    root.setBackgroundResource(R.drawable.bg_radius_white_stroke_gray)
                    cbMethod.isChecked = false
                    tvDefaultPayment.visibility = View.GONE
                }

                tvPaymentMethod.text = paymentMethod.brand
                tvPaymentMethodNumber.text = "xxxx-xxxx-xxxx-" + paymentMethod.last_digits
                ivPaymentMethod.setImageResource(R.drawable.ic_credit_card_filled)

                ivEdit.setOnClickListener {
                    editCC(paymentMethod)
                }

                // Clears the flag on every item before setting this one, so exactly one method
                // ends up marked default. Only the in-memory objects change, and the full redraw
                // repaints every row's highlight.
                cbMethod.setOnClickListener {
                    for (paymentMethodDefault in paymentMethods) {
                        paymentMethodDefault.is_default = false
                    }
                    paymentMethod.is_default = true
                    notifyDataSetChanged()
                }

                if (isFromCheckout) {
                    root.setOnClickListener {
                        if (paymentMethod.is_netsclick) {
                            payWithNETSClicked()
                        } else {
                            // Reports the position captured when this row was last bound.
                            mOnItemClickListener.onClickItem(paymentMethodIndex)
                        }
                    }
                    ivEdit.visibility = View.GONE
                }

                if (paymentMethod.is_netsclick) {
                    ivEdit.visibility = View.GONE
                    // A null expiry_date sets null text instead of calling insert.
                    tvPaymentMethodNumberExpiryDate.text = paymentMethod.expiry_date?.insert(2, "/")
                    tvPaymentMethodNumberExpiryDate.visibility = View.VISIBLE
                } else {
                    tvPaymentMethodNumberExpiryDate.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, isFromCheckout, mOnItemClickListener, editCC, payWithNETSClicked)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val paymentMethod = list[position]
        holder.bind(paymentMethod, position, list) {
            this@PaymentMethodAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItem(paymentMethodList: List<PaymentMethod>) {
        // Clears and refills the list given to the constructor in place, so that caller-owned
        // ArrayList changes too, then redraws every row.
        list.clear()
        list.addAll(paymentMethodList)
        notifyDataSetChanged()
    }
}
