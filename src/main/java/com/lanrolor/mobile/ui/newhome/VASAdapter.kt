/*
 * Shows each VAS from the list as a row with its title, usage and expiry text in three text views.
 * Items are read by position at bind time, so changes to the list appear only after the adapter is
 * notified.
 */
package com.lanrolor.mobile.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemVasBinding

class VASAdapter(private val list: ArrayList<VAS>) : RecyclerView.Adapter<VASAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemVasBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

    class Holder(val binding: ItemVasBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * All three views are set on every bind, so a reused row never keeps text from an earlier
         * item.
         */
        fun bind(vas: VAS) = with(binding) {
            vasTitle.text = vas.title
            vasDetail.text = vas.usage
            vasExpired.text = vas.expire
        }
    }
}
