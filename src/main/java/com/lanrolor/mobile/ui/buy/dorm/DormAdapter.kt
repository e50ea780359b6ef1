/*
 * Holds the dorm list shown in a RecyclerView and turns each dorm into a row whose text is its
 * name. Tapping a row passes that dorm to the onClick callback supplied by the owner. The owner
 * fills the list through replaceItem or addItems, and each of them redraws every row.
 */
package com.lanrolor.mobile.ui.buy.dorm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemDormBinding
import com.lanrolor.mobile.model.response.dorm.DormResponse

class DormAdapter(val onClick: (DormResponse) -> Unit) : RecyclerView.Adapter<DormAdapter.Holder>() {
    private val list = ArrayList<DormResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(
            ItemDormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onClick
        )

    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(list[position], position)

    /**
     * Drops every current row before adding the new ones, so an empty input leaves an empty list.
     */
    fun replaceItem(productList: List<DormResponse>) {
        list.clear()
        list.addAll(productList)
        notifyDataSetChanged()
    }

    fun addItems(items: List<DormResponse>) {
        list.addAll(items)
        notifyDataSetChanged()
    }

    class Holder(val binding: ItemDormBinding,
                 val onClick: (DormResponse) -> Unit): RecyclerView.ViewHolder(binding.root) {
        fun bind(dorm: DormResponse, index: Int) {
            binding.apply {
                tvDorm.text = dorm.name

                root.setOnClickListener { onClick(dorm) }
            }

        }

    }
}
