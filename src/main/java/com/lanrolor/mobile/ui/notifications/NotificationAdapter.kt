/*
 * Binds a list of notifications into RecyclerView rows and passes taps back to the owning fragment
 * as positions. The adapter keeps a reference to the caller's list and changes it only through
 * removeItem and restoreItem, each paired with a matching notify call. Each Holder loads the icon
 * with Glide, fills the title, the optional phone, an HTML preview with voucher codes and the
 * date, and colours the title by read state.
 */
package com.lanrolor.mobile.ui.notifications

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemNotificationBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.notification.Notification

class NotificationAdapter(
        private val list : ArrayList<Notification>,
        fragment : NotificationsFragment) :
        RecyclerView.Adapter<NotificationAdapter.Holder>() {

    /**
     * The cast runs at construction and throws ClassCastException if the fragment does not
     * implement OnItemClickListener.
     */
    private val mOnItemClickListener : OnItemClickListener = fragment as OnItemClickListener

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : Holder {
        val itemDetailBinding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(itemDetailBinding, mOnItemClickListener)
    }

    override fun getItemCount() : Int {
        return list.size
    }

    override fun onBindViewHolder(holder : Holder, position : Int) {
        holder.bind(list[position], position)
    }

    class Holder(val binding : ItemNotificationBinding, private val mOnItemClickListener : OnItemClickListener) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(notification : Notification, notificationIndex : Int) {

            Glide.with(binding.root.context).load(notification.data.icon).into(binding.ivNotification)
            binding.tvNotificationTitle.text = notification.data.title

            // The phone text is set only for a non-empty type_notif, but the next check decides
            // the final visibility.
            if(!notification.data.type_notif.isNullOrEmpty()){
                binding.tvPhoneNumber.text = notification.data.fcm_token?.phone
            } else {
                binding.tvPhoneNumber.visibility = View.GONE
            }

            // Holders are recycled, so visibility is set in both branches here: shown only when
            // the phone is non-empty.
            if(!notification.data.fcm_token?.phone.isNullOrEmpty()){
                binding.tvPhoneNumber.visibility = View.VISIBLE
            } else {
                binding.tvPhoneNumber.visibility = View.GONE
            }

            binding.tvNotificationContent.text = ""
            // Falls back from short_message to message, then to "".
            var shortMessage = "${notification.data.short_message ?: notification.data.message ?: ""}"
            var voucherDesc = ""
            // Each voucher of each purchased item adds a line with its package, the voucher label
            // and the bold pass.
            notification.data.purchase?.item?.forEach { item ->
                item.vouchers.takeIf { !it.isNullOrEmpty() }?.let {
                    it.forEach { value ->
                        voucherDesc += "\n${value.`package`} (${binding.root.context.getString(R.string.voucher)} <b>${value.pass}</b>)"
                    }
                }
            }
            shortMessage = "$shortMessage $voucherDesc"
            binding.tvNotificationContent.text = Html.fromHtml(shortMessage)
            binding.tvNotificationDate.text = notification.created_at

            // A read notification gets a dark gray title and an unread one gets the accent colour.
            if (notification.read_at != null)
                binding.tvNotificationTitle.setTextColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.colorDarkGray
                        )
                ) else binding.tvNotificationTitle.setTextColor(
                    ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorAccent
                    )
            )

            // adapterPosition is read at tap time, so it reflects rows removed or restored since
            // binding.
            binding.root.setOnClickListener {
                // Reports the row's current position, which moves when a row above is deleted.
                mOnItemClickListener.onClickItem(adapterPosition)
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list.
     */
    fun removeItem(position : Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * position must be between 0 and the list size, so a removed item can go back at its old
     * index.
     */
    fun restoreItem(item : Notification, position : Int) {
        list.add(position, item)
        notifyItemInserted(position)
    }

}
