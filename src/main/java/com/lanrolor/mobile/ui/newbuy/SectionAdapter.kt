/*
 * Shows section tabs, highlighting active ones with the accent background and white text, and
 * reports a tapped tab's position to the onClick callback. Tapping changes no state here; the
 * caller has to update the active flags and pass the list back through replaceItem to redraw.
 */
package com.lanrolor.mobile.ui.newbuy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemNewBuySectionBinding

class SectionAdapter(val onClick: (position: Int) -> Unit) : RecyclerView.Adapter<SectionAdapter.Holder>() {

    private val list = mutableListOf<Section>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemNewBuySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position], position)
    }

    class Holder(val binding: ItemNewBuySectionBinding, val onClick: (position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: Section, position: Int) = with(binding) {
            if (section.active) {
                clSection.setBackgroundResource(R.drawable.bg_radius_accent_bg_accent)
                tvSection.setTextColor(ContextCompat.getColor(root.context, R.color.colorWhite))
            } else {
                clSection.setBackgroundResource(R.drawable.bg_radius_accent)
                tvSection.setTextColor(ContextCompat.getColor(root.context, R.color.colorBlack))
            }

            tvSection.text = section.label

            // Sends the position captured at bind time. replaceItem rebinds every row, so the
            // position stays current after a full replace.
            root.setOnClickListener {
                onClick.invoke(position)
            }
        }
    }

    /**
     * Copies the given items into the adapter's own list and redraws every tab.
     */
    fun replaceItem(sectionList: MutableList<Section>) {
        list.clear()
        list.addAll(sectionList)
        notifyDataSetChanged()
    }
}
