/*
 * Lists golden-number categories by name and opens SelectGoldenNumberAct with the tapped
 * category's id. The list is held by reference, so changes the owner makes to it show up in the
 * next count or bind.
 */
package com.lanrolor.mobile.ui.golden.price

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemGoldenNumberPriceBinding
import com.lanrolor.mobile.model.response.golden.GoldenCategory
import com.lanrolor.mobile.ui.golden.number.SelectGoldenNumberAct

class GoldenNumberAdapter(private val list: ArrayList<GoldenCategory>) :
    RecyclerView.Adapter<GoldenNumberAdapter.Holder>() {

    class Holder(val binding: ItemGoldenNumberPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(goldenCategory: GoldenCategory) {
            binding.tvGoldenNumberPrice.text = goldenCategory.name
            // The listener is reset on every bind and captures the category for the current
            // position, so a recycled holder opens the item it now shows.
            binding.root.setOnClickListener {
                it.context.startActivity(
                    Intent(
                        it.context,
                        SelectGoldenNumberAct::class.java
                    ).putExtra("id", goldenCategory.id)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemGoldenNumberPriceBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return Holder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }
}
