/*
 * Shows each roaming VAS category as a collapsible row whose text, expand state, loading flag and
 * products come from the RoamingVasResponse objects passed to setData. Taps on the icon, title or
 * description only report the row's current position to expandCallback, so the owner must change
 * the objects and call setData again to redraw. Each bind builds a fresh nested
 * RoamingBundleAdapter for the row's products. The nested RecyclerViews are recorded as rows bind,
 * so their adapters can be cleared when this adapter is detached.
 */
package com.lanrolor.mobile.ui.roaming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemRoamingVasBinding
import com.lanrolor.mobile.model.response.roaming.RoamingVasResponse

class RoamingVASAdapter(private val expandCallback: (pos: Int) -> Unit) :
    RecyclerView.Adapter<RoamingVASAdapter.Holder>() {
    /**
     * Replaced as a whole by setData; rows read expand and loading flags from these objects at
     * bind time.
     */
    private var list = listOf<RoamingVasResponse>()
    /**
     * Filled on every bind, so a recycled holder's list appears more than once; set to null on
     * detach, after which binds record nothing.
     */
    private var listOfRv: ArrayList<RecyclerView>? = arrayListOf()
    fun setData(data: List<RoamingVasResponse>) {
        list = data
        // A full refresh is used because expand state changes inside the same objects and no diff
        // is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The item count is captured once, when the holder is created; hiding the last separator
        // uses the adapter's current count at bind time.
        return Holder(
            ItemRoamingVasBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemCount
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        listOfRv?.add(holder.binding.rvVasPlan)
        holder.bind(list[position], expandCallback)
    }

    class Holder(val binding: ItemRoamingVasBinding, val dataSize: Int) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(roamingVasResponse: RoamingVasResponse, expandCallback: (pos: Int) -> Unit) {
            binding.run {
                tvGroup.text = roamingVasResponse.category
                tvCountries.text = roamingVasResponse.description

                // bindingAdapterPosition is read when the click happens, not when binding, so
                // moved rows report their current position.
                expandVas.setOnClickListener { expandCallback.invoke(bindingAdapterPosition) }
                tvGroup.setOnClickListener { expandCallback.invoke(bindingAdapterPosition) }
                tvCountries.setOnClickListener { expandCallback.invoke(bindingAdapterPosition) }

                val adapter = RoamingBundleAdapter()
                rvVasPlan.adapter = adapter
                // When products is null the nested adapter stays empty, so an expanded,
                // non-loading row falls through to the no-data text.
                roamingVasResponse.products?.let { data -> adapter.setData(data, 1) }

                // Collapsed rows hide all three views; expanded rows show exactly one of the
                // loading indicator, the product list or the no-data text.
                if (roamingVasResponse.expanded) {
                    if (roamingVasResponse.loading) {
                        loadingIndicator.visibility = View.VISIBLE
                        rvVasPlan.visibility = View.GONE
                        tvNoData.visibility = View.GONE
                    } else if (adapter.itemCount == 0) {
                        loadingIndicator.visibility = View.GONE
                        rvVasPlan.visibility = View.GONE
                        tvNoData.visibility = View.VISIBLE
                    } else {
                        loadingIndicator.visibility = View.GONE
                        rvVasPlan.visibility = View.VISIBLE
                        tvNoData.visibility = View.GONE
                    }
                    val img = AppCompatResources.getDrawable(root.context, R.drawable.ic_minus_vector)
                    expandVas.setImageDrawable(img)
                } else {
                    loadingIndicator.visibility = View.GONE
                    rvVasPlan.visibility = View.GONE
                    tvNoData.visibility = View.GONE
                    val img = AppCompatResources.getDrawable(root.context, R.drawable.ic_add_pink)
                    expandVas.setImageDrawable(img)
                }

                // With 5 items, only position 4 hides its separator; dataSize is used only when
                // the holder has no bound adapter.
                if (bindingAdapterPosition == (bindingAdapter?.itemCount ?: dataSize) - 1) {
                    bottomSeparator.visibility = View.GONE
                } else {
                    bottomSeparator.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * After this, binds no longer record nested lists because listOfRv is null.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listOfRv?.forEach { it.adapter = null }
        listOfRv = null
    }
}
