/*
 * Shows each number as a row with its msisdn behind a "+" and its nickname. Tapping a row makes
 * that number the only active one in the shared list and stores it in the saved profile response
 * as the current phone and id. The holder then runs the callback on the UI thread. The adapter
 * hands the whole list to each holder so that one tap can update every entry.
 */
package com.lanrolor.mobile.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemMobileNumberNewBinding
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.persistence.Preferences

class PhoneNumberAdapter(private val list: ArrayList<Number>, private val callback: () -> Unit) : RecyclerView.Adapter<PhoneNumberAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemMobileNumberNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The full list goes along with the item so the click handler can reset all entries, not
        // only the bound one.
        holder.bind(list[position], list, callback)
    }

    class Holder(val binding: ItemMobileNumberNewBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(number: Number, list: ArrayList<Number>, callback: () -> Unit) = with(binding) {
            tvPhoneNumber.text = "+${number.msisdn}"
            tvPhoneNumber.setOnClickListener {
                // Clearing every flag before setting the tapped one leaves that number as the
                // single active entry.
                list.map { it.is_active_on_mobile = false }
                number.is_active_on_mobile = true
                // The stored profile is changed in place with the chosen id, msisdn and the
                // updated list, then saved.
                Preferences.profileResponse!!.apply {
                    phone = number.msisdn
                    phone_id = number.id
                    numbers = list
                }.let { Preferences.saveProfileResponse(it) }
                (root.context as AppCompatActivity).runOnUiThread {
                    // The callback runs after the save, so the caller sees the new active number.
                    callback()
                }
            }
            // A missing customer or nickname shows empty text, so a reused row drops the earlier
            // nickname.
            tvNickName.text = number.customer?.nickname ?: ""
        }
    }
}
