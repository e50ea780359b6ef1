/*
 * Lists the denominations of one overseas service as rows showing name and price text. Tapping a
 * row opens ProductDescriptionInputAct with that service and the tapped denomination. Every holder
 * gets the same service object, while each bind supplies the row's own denomination.
 */
package com.lanrolor.mobile.ui.overseas.denomination

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemDenominationBinding
import com.lanrolor.mobile.model.response.overseas.Denomination
import com.lanrolor.mobile.model.response.overseas.ServicesDT
import com.lanrolor.mobile.ui.overseas.input.ProductDescriptionInputAct

/**
 * Keeps the caller's list by reference, so later changes to it show only after the caller rebuilds
 * or notifies the adapter.
 */
class DenominationAdapter(
    private val list: ArrayList<Denomination>,
    private val service:ServicesDT
) :
    RecyclerView.Adapter<DenominationAdapter.Holder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DenominationAdapter.Holder = Holder(
        ItemDenominationBinding.inflate(LayoutInflater.from(parent.context), parent, false),service
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DenominationAdapter.Holder, position: Int) {
        holder.bind(list[position])
    }

    class Holder(val binding: ItemDenominationBinding,val service:ServicesDT) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(denomination: Denomination) {
            binding.tvDenomination.text = "${denomination.name} - ${denomination.price_text}"

            binding.root.setOnClickListener {
                // Both values are passed as extras under the keys service and denomination. The
                // listener is replaced on each bind, so a recycled row opens the denomination last
                // bound to it.
                it.context.startActivity(
                    Intent(it.context, ProductDescriptionInputAct::class.java)
                        .putExtra("service",service)
                        .putExtra("denomination",denomination)
                )
            }
        }
    }
}
