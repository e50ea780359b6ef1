/*
 * Shows booths as name-and-address rows and opens a detail screen for the booth that is tapped.
 * onBindViewHolder hands each booth to Holder.bind, which fills both text views and sets a click
 * listener that starts DetailBoothLocationAct with the booth as an extra. The adapter holds the
 * caller's ArrayList by reference, so replaceItem also changes the caller's list.
 */
package com.lanrolor.mobile.ui.boothnew

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrolor.mobile.databinding.ItemBoothLocationBinding
import com.lanrolor.mobile.model.response.booth.Booth

class LanrolorBoothLocationAdapter(private val list: ArrayList<Booth>) :
    RecyclerView.Adapter<LanrolorBoothLocationAdapter.Holder>() {

    class Holder(binding: ItemBoothLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvHelpTitle: TextView = binding.tvHelpTitle
        val tvHelpDesc: TextView = binding.tvHelpDesc
        val root: LinearLayout = binding.root
        /**
         * The extra's key is the Booth class's simple name, so the detail screen must read it with
         * that same key.
         */
        fun bind(booth: Booth) {
            tvHelpTitle.text = booth.name
            tvHelpDesc.text = booth.address
            root.setOnClickListener {
                it.context.startActivity(
                    Intent(
                        it.context,
                        DetailBoothLocationAct::class.java
                    )
                        .putExtra(Booth::class.simpleName, booth)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanrolorBoothLocationAdapter.Holder {
        val view = ItemBoothLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(view)
    }

    /**
     * clear runs before addAll, so passing the adapter's own list here leaves it empty.
     * notifyDataSetChanged then rebinds every row.
     */
    fun replaceItem(boothList: List<Booth>) {
        list.clear()
        list.addAll(boothList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LanrolorBoothLocationAdapter.Holder, position: Int) {
        val booth = list[position]
        holder.bind(booth)
    }
}
