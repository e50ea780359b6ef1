/*
 * Binds each phone number to a card with an expandable nickname editor and reports delete and save
 * taps back to the owner as positions. The list is the caller's own ArrayList, so replaceItem also
 * changes the caller's data. On each bind, a holder resets its expand state and text field and
 * captures the bind-time position for its click handlers.
 */
package com.lanrolor.mobile.ui.newmanagenum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.CardManageNumberBinding
import com.lanrolor.mobile.model.response.profile.Number

class ManageMobileNumberAdapter(
    private val list: ArrayList<Number>,
    private val onDeleteClick: ((Int) -> Unit),
    private val onSaveClick: ((Int, String) -> Unit),
) :
    RecyclerView.Adapter<ManageMobileNumberAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            CardManageNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Passes the bind-time position; it stays correct because list changes here go through
        // notifyDataSetChanged, which rebinds every row.
        holder.bind(list[position], position, { p: Int -> onDeleteClick(p) }) { p: Int, text: String ->
            onSaveClick(p, text)
        }
    }

    /**
     * Clears and refills the shared list in place instead of swapping the reference, so the owner
     * sees the same contents.
     */
    fun replaceItem(numberList: List<Number>) {
        list.clear()
        list.addAll(numberList)
        notifyDataSetChanged()
    }

    class Holder(val binding: CardManageNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Held on the holder rather than the item, and reset to collapsed on each bind.
         */
        var expandedField = false
        fun bind(
            number: Number,
            position: Int,
            onDeleteClick: ((Int) -> Unit),
            onSaveClick: ((Int, String) -> Unit),
        ) {
            binding.phoneNumber.text = "+${number.msisdn}"
            // A number with no customer or no nickname shows an empty name.
            binding.callName.text = number.customer?.nickname ?: ""
            expandedField = false
            binding.expanded.visibility = View.GONE
            binding.expand.setImageDrawable(
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_add_pink)
            )
            // Cleared so a recycled holder does not carry text typed for another number.
            binding.etNickName.setText("")
            // Toggles the editor section and swaps the plus and minus icons, with expandedField
            // tracking which one is shown.
            binding.expand.setOnClickListener {
                if (expandedField) {
                    binding.expanded.visibility = View.GONE
                    binding.expand.setImageDrawable(
                        AppCompatResources.getDrawable(
                            binding.root.context, R.drawable.ic_add_pink
                        )
                    )
                    expandedField = false
                } else {
                    binding.expanded.visibility = View.VISIBLE
                    binding.expand.setImageDrawable(
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_minus_vector
                        )
                    )
                    expandedField = true
                }
            }


            binding.btnDelete.setOnClickListener {
                onDeleteClick(position)
            }

            binding.btnSave.setOnClickListener {
                // Sends the field text as typed; an empty field is passed on unchanged.
                onSaveClick(position, binding.etNickName.text.toString())
            }
        }
    }
}
