/*
 * Lists recurring packages. Each row shows the price, the HTML detail turned into plain lines, the
 * validity dates and a switch. Tapping the switch area of an inactive package sends the row
 * position to the hosting fragment through OnItemClickListener. On an active package it asks for
 * confirmation, then calls postRecuringPackage with the list index and false. The fragment passed
 * in must implement OnItemClickListener.
 */
package com.lanrolor.mobile.ui.renewal

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemRenewalBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.renewal.Recuring
import com.lanrolor.mobile.utils.Utils
import com.lanrolor.mobile.utils.dialog.CustomDialog

class RenewalAdapter(fragment: Fragment, private val list: ArrayList<Recuring>, private val postRecuringPackage: (Int, Boolean) -> Unit)
        : RecyclerView.Adapter<RenewalAdapter.Holder>() {

    /**
     * The unchecked cast throws ClassCastException when the adapter is built if the fragment does
     * not implement OnItemClickListener.
     */
    private val mOnItemClickListener = fragment as OnItemClickListener

    class Holder(
        val binding: ItemRenewalBinding,
        private val postRecuringPackage: (Int, Boolean) -> Unit,
        private val mOnItemClickListener: OnItemClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(recuring: Recuring, recuringIndex: Int) {
            binding.apply {

                tvPrice.text = "$" + recuring.price
                // Turns the HTML into plain lines before rendering. A null detail becomes empty,
                // and "&nbsp;" or a bare "&nbsp" is removed. For example,
                // "<ul><li>A</li></ul>" becomes "• A<br/>".
                val mDetail = (recuring.detail ?: "")
                    .replace("<p>", "", false)
                    .replace("&nbsp;", "", false)
                    .replace("</p>", "<br/>", false)
                    .replace("&nbsp", "", false)
                    .replace("<ul>", "", false)
                    .replace("</ul>", "", false)
                    .replace("<li>", "\u2022 ", false)
                    .replace("</li>", "<br/>", false)
                tvDetail.text = Utils.trimStartEndWhitespaceHTML(Html.fromHtml(mDetail))
                // The check uses the cleaned string, so a detail of only "<ul></ul>" becomes empty
                // and the row hides tvDetail.
                if (mDetail.isNotEmpty()) {
                    tvDetail.visibility = View.VISIBLE
                    tvDetail.gravity = Gravity.CENTER_VERTICAL
                } else {
                    tvDetail.visibility = View.GONE
                }
                // Rows are recycled, so every branch sets both date views' visibility explicitly.
                // Otherwise a reused row would keep the previous package's dates. With no
                // valid_from, the until-date is hidden and the start line appears only for a
                // recurring package.
                if (recuring.valid_from.isEmpty()) {
                    tvValidUntil.visibility = View.GONE
                    tvValidFrom.visibility = View.GONE
                    if (recuring.is_recuring) {
                        tvValidFrom.text = root.context.getString(R.string.renewal_other_available_plan_start) + " " + recuring.will_start
                        tvValidFrom.visibility = View.VISIBLE
                    }
                } else {
                    if (recuring.is_recuring) {
                        tvValidFrom.text = root.context.getString(R.string.renewal_other_available_plan_start) + " " + recuring.will_start
                        tvValidFrom.visibility = View.VISIBLE
                    } else {
                        tvValidFrom.visibility = View.GONE
                    }
                    tvValidUntil.text = root.context.getString(R.string.valid_until) + " " + (recuring.valid_until)
                    tvValidUntil.visibility = View.VISIBLE
                }

                // The switch only reflects the current state. Clicks are handled on btnTempSw
                // below.
                swButton.isChecked = recuring.is_recuring
                btnTempSw.setOnClickListener {
                    if (!recuring.is_recuring) {
                        // position is read when the click happens. The deactivate path instead
                        // uses recuringIndex, which is fixed at bind time.
                        mOnItemClickListener.onClickItem(position)
                    } else {
                        val msg = root.context.getString(R.string.renewal_deactivate)
                        // msg is a format string that gets the package name, for example
                        // "Deactivate %s?" with "Gold" gives "Deactivate Gold?".
                        val dialog = CustomDialog().showOptionDialog(root.context, String.format(msg, recuring.`package`), object : CustomDialog.OptionDialogListener {
                            override fun onYesListener() {
                                // Only confirming deactivates. Choosing No leaves the package and
                                // the switch unchanged.
                                postRecuringPackage(recuringIndex, false)
                            }

                            override fun onNoListener() {}

                        }, false, false)
                        dialog!!.show()
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRenewalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares the adapter's single callback and listener. They are not created per
        // row.
        return Holder(binding, postRecuringPackage, mOnItemClickListener)
    }

    override fun getItemCount() = list.size
    /**
     * The adapter position is passed as recuringIndex, so postRecuringPackage receives an index
     * into list.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(list[position], position)

}
