/*
 * Lists the profile's phone numbers and lets the user make one of them the only active number, or
 * delete numbers that are flagged for deletion. Each row binds a Number from the list the fragment
 * passed in. That is the same ArrayList object, so changes made here are visible to the fragment.
 * Ticking a checkbox resets the active flags on every item, saves the profile through Preferences
 * and rebinds all rows. Tapping the delete icon passes the row position to the context's
 * OnItemClickListener.
 */
package com.lanrolor.mobile.ui.number

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemMobileNumberBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.profile.Number
import com.lanrolor.mobile.persistence.Preferences
import com.lanrolor.mobile.ui.dashboard.DashboardAct

class ChooseNumberAdapter(context: Context, private val list: ArrayList<Number>) :
    RecyclerView.Adapter<ChooseNumberAdapter.Holder>() {
    /**
     * The context must implement OnItemClickListener, or this cast throws ClassCastException when
     * the adapter is built.
     */
    private val mOnItemClickListener: OnItemClickListener = context as OnItemClickListener

    class Holder(
        val binding: ItemMobileNumberBinding,
        val mOnItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            number: Number,
            list: ArrayList<Number>,
            numberIndex: Int,
            notifyDatasetChanged: () -> Unit
        ) {
            with(binding) {
                // An active row is checked and disabled, so tapping it again cannot unselect it.
                // Inactive rows stay enabled so they can be chosen.
                if (number.is_active_on_mobile) {
                    ivPhone.setImageResource(R.drawable.ic_phone_filled)
                    tvPhoneNumber.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorDarkGray
                        )
                    )
                    tvPhoneNumber.text = "+${number.msisdn}"
                    cbPhone.isChecked = true
                    cbPhone.isEnabled = false
                } else {
                    ivPhone.setImageResource(R.drawable.ic_phone_dark)
                    tvPhoneNumber.text = "+${number.msisdn}"
                    tvPhoneNumber.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorLightGray
                        )
                    )
                    cbPhone.isChecked = false
                    cbPhone.isEnabled = true
                }

                // A row flagged for deletion shows the delete icon instead of the checkbox, so it
                // cannot be made active from here.
                if (number.is_ready_delete) {
                    cbPhone.visibility = View.GONE
                    ivDeleteNumber.visibility = View.VISIBLE
                } else {
                    cbPhone.visibility = View.VISIBLE
                    ivDeleteNumber.visibility = View.GONE
                }

                // Make this the only active number and persist it in the saved profile
                cbPhone.setOnClickListener {
                    // Example: with three numbers where the second is active, tapping the third's
                    // checkbox clears all three flags and sets the third. Its msisdn and id become
                    // the profile phone, and the rebind shows it checked and disabled.
                    // Preferences.profileResponse must be non-null or the !! throws.
                    list.forEach {
                        it.is_active_on_mobile = false
                    }
                    number.is_active_on_mobile = true
                    val profile = Preferences.profileResponse!!
                    profile.phone = number.msisdn
                    profile.phone_id = number.id
                    profile.numbers = list
                    Preferences.saveProfileResponse(profile)
                    (root.context as AppCompatActivity).runOnUiThread {
                        // Every row is rebound, not just this one, because the row that was active
                        // before has changed too.
                        notifyDatasetChanged()

                        if (root.context is DashboardAct) {
                            (root.context as DashboardAct).dismissLayoutNumber()
                        }
                    }
                }

                ivDeleteNumber.setOnClickListener {
                    // numberIndex is the position captured at bind time, so it is only correct
                    // until the list changes and the rows are rebound.
                    mOnItemClickListener.onClickItem(numberIndex)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemMobileNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, mOnItemClickListener)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]
        holder.bind(data, list, position) {
            notifyDataSetChanged()
        }
    }

    /**
     * Empties and refills the shared list in place, then rebinds every row.
     */
    fun replaceItem(numberList: List<Number>) {
        list.clear()
        list.addAll(numberList)

        notifyDataSetChanged()
    }
}
