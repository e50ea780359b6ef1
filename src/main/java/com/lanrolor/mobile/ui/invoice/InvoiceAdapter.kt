/*
 * Binds each Invoice in the given list to a row that shows its title and, when its view button is
 * tapped, opens DetailInvoiceAct for that invoice. The adapter reads the caller's list directly,
 * so an outside change to it shows only after a notify call.
 */
package com.lanrolor.mobile.ui.invoice

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemInvoiceBinding
import com.lanrolor.mobile.model.response.invoice.Invoice

class InvoiceAdapter(private val list: ArrayList<Invoice>): RecyclerView.Adapter<InvoiceAdapter.Holder>(){

    class Holder(val binding: ItemInvoiceBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(invoice: Invoice) {
            binding.tvTitle.text = invoice.title
            binding.btnView.setOnClickListener {
                binding.root.context.startActivity(
                    Intent(binding.root.context, DetailInvoiceAct::class.java)
                    .putExtra("id", invoice.id)
                    .putExtra("title", invoice.title)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Changes the list and then signals only that position, so restoreItem at the index just
     * removed puts the row back where it was; removal needs a position below size.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        // Notify the adapter that data from position has been removed
        notifyItemRemoved(position)
    }

    fun restoreItem(item: Invoice, position: Int) {
        list.add(position, item)
        // Notify item added by position
        notifyItemInserted(position)
    }
}
