/*
 * Renders one row per CategoryOverseas, and each row holds a nested four-column grid of services
 * backed by its own OverseasAdapter. Every row receives the same full services list, whatever its
 * category. Nested RecyclerViews are remembered as they are bound, so that when this adapter is
 * detached from its RecyclerView their adapters can be cleared and the tracking list dropped.
 */
package com.lanrolor.mobile.ui.overseas

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemCategoryOverseasBinding
import com.lanrolor.mobile.model.response.overseas.CategoryOverseas
import com.lanrolor.mobile.model.response.overseas.ServicesDT

class CategoryProductAdapter constructor(
    private val list: ArrayList<CategoryOverseas>,
    private val overseasList: ArrayList<ServicesDT>
) : RecyclerView.Adapter<CategoryProductAdapter.DataHolder>() {

    /**
     * Becomes null after detach, and the safe calls then make any later bind skip tracking.
     */
    private var listOfRv : ArrayList<RecyclerView>? = arrayListOf()

    class DataHolder constructor(
        val binding: ItemCategoryOverseasBinding,
        val overseasList: ArrayList<ServicesDT>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(categoryOverseas: CategoryOverseas) = with(binding) {
            tvCategoryName.text = categoryOverseas.category
            tvCategoryName.visibility = GONE

            rvOverseasProduct.layoutManager = GridLayoutManager(root.context, 4)
            // With a null fragment the nested adapter gets no click listener, so a "See All" cell
            // in this grid does nothing when tapped.
            rvOverseasProduct.adapter = OverseasAdapter(null, overseasList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataHolder {
        val binding: ItemCategoryOverseasBinding =
            ItemCategoryOverseasBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataHolder(binding, overseasList)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DataHolder, position: Int) {
        listOfRv?.add(holder.binding.rvOverseasProduct)
        holder.bind(list[position])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listOfRv?.forEach {
            it.adapter = null
        }
        listOfRv = null
    }
}
