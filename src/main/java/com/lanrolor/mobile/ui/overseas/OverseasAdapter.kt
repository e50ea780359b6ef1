/*
 * Shows services as grid cells with a name and an icon, and handles a tap according to the kind of
 * cell. A cell named "See All" gets a fixed icon and reports its position to the
 * OnItemClickListener taken from the hosting fragment. Every other cell loads its icon with Glide
 * over a placeholder and opens ProductDenominationAct with the service as an extra. The listener
 * is resolved when holders are created and passed into each Holder.
 */
package com.lanrolor.mobile.ui.overseas

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemOverseasBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.ui.overseas.denomination.ProductDenominationAct

class OverseasAdapter constructor(
    private val fragment: Fragment?,
    private val list: ArrayList<ServicesDT>
) : RecyclerView.Adapter<OverseasAdapter.Holder>() {

    // Stays null when the adapter is not hosted by a fragment
    private var mOnItemClickListener: OnItemClickListener? = null

    class Holder constructor(
        val binding: ItemOverseasBinding,
        private val mOnItemClickListener: OnItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(servicesDT: ServicesDT, servicesDTIndex: Int) = with(binding) {
            tvProductName.text = servicesDT.name

            if (servicesDT.name == "See All") {
                ivOverseas.setImageResource(R.drawable.ic_see_all)
                with(root) {
                    setOnClickListener {
                        // Does nothing when no fragment was given, because the listener stays
                        // null.
                        mOnItemClickListener?.onClickItem(servicesDTIndex)
                    }
                }

            } else {
                ivOverseas.setImageResource(R.drawable.ic_placeholder_overseas)
                // A null icon throws here, and an empty one leaves the placeholder in place.
                if (servicesDT.icon!!.length > 0) {
                    Glide.with(root.context).load(servicesDT.icon).into(ivOverseas)
                }

                root.setOnClickListener {
                    it.context.startActivity(
                        Intent(
                            it.context,
                            ProductDenominationAct::class.java
                        ).putExtra("service", servicesDT)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        if (fragment != null)
            // The fragment must implement OnItemClickListener, otherwise this cast throws
            // ClassCastException.
            mOnItemClickListener = (fragment as OnItemClickListener)
        val binding: ItemOverseasBinding =
            ItemOverseasBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, mOnItemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // This adapter position is what the listener receives when a "See All" cell is tapped.
        holder.bind(list[position], position)
    }
}
