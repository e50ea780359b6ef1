/*
 * Lists usage items, each row showing a description as its title and a usage line below it. Both
 * the list and its entries may be null. A null list gives no rows, and a null entry gives a blank
 * row.
 */
package com.lanrolor.mobile.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemUsageBinding
import com.lanrolor.mobile.model.response.usage.FullUsagesItem

class UsageAdapter(private val list: List<FullUsagesItem?>?) : RecyclerView.Adapter<UsageAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageAdapter.Holder {
        return Holder(
            ItemUsageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // it.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: UsageAdapter.Holder, position: Int) {
        list?.let {
            // A null entry clears the row, so a reused row shows no earlier text.
            it[position]?.let {
                holder.bind(it)
            } ?: with(holder.binding) {
                title.text = ""
                usage.text = ""
            }
        }
    }

    class Holder(val binding: ItemUsageBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(fullUsagesItem: FullUsagesItem) = with(binding) {
            title.text = fullUsagesItem.description
            // The usage line joins restData and availableText with one space between them.
            usage.text = "${fullUsagesItem.restData} ${fullUsagesItem.availableText}"
        }
    }
}
