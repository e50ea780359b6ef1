/*
 * Lists booths as name and address rows, and opens BoothLocationAct for the tapped booth. The
 * adapter keeps the caller's list as its backing store. replaceItem changes that list in place and
 * then redraws every row.
 */
package com.lanrolor.mobile.ui.booth

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemBoothBinding
import com.lanrolor.mobile.model.response.booth.Booth

class BoothAdapter(val list: ArrayList<Booth>) :
    RecyclerView.Adapter<BoothAdapter.Holder>() {

    class Holder(binding: ItemBoothBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvBoothName: TextView = binding.tvBoothName
        val tvBoothAddress: TextView = binding.tvBoothAddress
        val root: LinearLayout = binding.root

        fun bind (data: Booth){
            tvBoothName.text = data.name
            tvBoothAddress.text = data.address

            root.setOnClickListener {
                val intent = Intent(it.context, BoothLocationAct::class.java)
                // The key is the class's simple name, the same key BoothLocationAct reads, so the
                // two must stay in step.
                intent.putExtra(Booth::class.simpleName, data)
                it.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemBoothBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the live backing list itself, so callers see later replaceItem changes.
     */
    fun getCurrentList(): List<Booth> {
        return list
    }

    fun replaceItem(booth: List<Booth>) {
        // Clearing before copying means that passing this adapter's own list, as returned by
        // getCurrentList, leaves it empty.
        list.clear()
        list.addAll(booth)
        notifyDataSetChanged()
    }
}
