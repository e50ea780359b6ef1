/*
 * Renders purchase history transactions in a RecyclerView, one card per transaction. The adapter
 * only hands each list entry to its Holder. The Holder fills in the title, a date-and-channel
 * line, the price, a nested list of item rows and an optional status line. The list is kept by
 * reference, so its owner adds entries and then calls a notify method for them to appear.
 */
package com.lanrolor.mobile.ui.history

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemHistoryBinding
import com.lanrolor.mobile.model.response.transaction.Transaction

class HistoryAdapter(private val list: ArrayList<Transaction>) :
    RecyclerView.Adapter<HistoryAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    class Holder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(transaction: Transaction) {


            val context = binding.root.context
            var method = binding.root.context.getString(R.string.via_sales_booth)
            // transaction_type picks the sales channel: 1 gives the mobile app text, 2 gives auto
            // renewal, and any other value keeps the sales booth default.
            if (transaction.transaction_type == 1) {
                method = binding.root.context.getString(R.string.via_mobile_app)
            } else if (transaction.transaction_type == 2) {
                method = binding.root.context.getString(R.string.via_auto_renewal)
            }
            binding.tvHistoryTitle.text = transaction.id
            // Reads as the transaction date, the localized "via" word and the chosen channel,
            // separated by single spaces.
            binding.tvHistoryDate.text =
                transaction.transaction_date + " " + binding.root.context.getString(R.string.via) + " " + method

            binding.tvHistoryPrice.text = transaction.currency!!.code + " " + transaction.total


            // Holders are recycled, so rows from the previously bound transaction must be cleared
            // first, or rows would pile up across bindings.
            binding.linDetailHistory.removeAllViews()
            // fill package details layout
            transaction.item?.forEach {
                val view: View = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_detail_history, null, false)
                val tvDetailPackageHistory = view.findViewById<View>(R.id.tv_detail_history) as TextView
                // An item with at least one voucher gets one row per voucher. A null or empty
                // voucher list falls through to a single row showing the package and the phone.
                if (it.vouchers != null && it.vouchers!!.isNotEmpty()) {

                    val voucher = context.getString(R.string.voucher)
                    val expired = context.getString(R.string.expired)

                    for (i in 0 until it.vouchers!!.size) {
                        var description =
                            it.`package` + " <br> <b>" + voucher + " " + it.vouchers!![i].pass + " </b><br>" + expired + " " + it.vouchers!![i].expired_at

                        // Every voucher description except the last one gets a trailing newline,
                        // so with three vouchers only the first two are extended.
                        if (it.vouchers!!.size - 1 != i) {
                            description += "\n"
                        }

                        // one row per voucher; a view can only be added to a parent once
                        val voucherView: View = LayoutInflater.from(binding.root.context)
                            .inflate(R.layout.item_detail_history, null, false)
                        val tvVoucherHistory = voucherView.findViewById<View>(R.id.tv_detail_history) as TextView
                        // Html.fromHtml renders the br and b tags, so the package, the bold
                        // voucher pass and the expiry each appear on their own line.
                        tvVoucherHistory.text = Html.fromHtml(description)
                        binding.linDetailHistory.addView(voucherView)
                    }


                } else {
                    tvDetailPackageHistory.text = it.`package` + " (" + it.phone + ")"
                    binding.linDetailHistory.addView(view)
                }
            }

            // The status line is hidden only when both fields are empty. If just one is set it
            // still shows, for example a bold status type followed by " - " and nothing after it.
            if (transaction.status_description.isEmpty() && transaction.status_type.isEmpty()) {
                binding.tvTrxDesc.visibility = View.GONE
            } else {
                val desc =
                    "<b>" + transaction.status_type + "</b>" + " - " + transaction.status_description
                binding.tvTrxDesc.text = Html.fromHtml(desc)
                // Visibility has to be set back here because a recycled holder may still carry
                // GONE from an earlier transaction.
                binding.tvTrxDesc.visibility = View.VISIBLE
            }
        }
    }
}
