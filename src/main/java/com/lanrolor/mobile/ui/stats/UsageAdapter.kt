/*
 * Renders each Usage as a row with a circular indicator of what remains of the allowance, plus a
 * description and a remaining-amount label. Holder.bind first picks a default icon and indicator
 * color from the unit. It then lets server-supplied colors and a remote icon URL override those
 * defaults, in that order. onBindViewHolder passes each list item straight to bind.
 */
package com.lanrolor.mobile.ui.stats

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemStatsBinding
import com.lanrolor.mobile.model.response.phone.Usage

class UsageAdapter(private val list: ArrayList<Usage>) :
    RecyclerView.Adapter<UsageAdapter.Holder>() {

    class Holder(val binding: ItemStatsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Usage) {
            with(binding) {
                tvNameUsage.text = item.description
                tvUnitUsage.text = "${item.rest_data} ${item.available_text}"
                // Progress shows remaining over total: for example, assign 10 and used 3 give 7 of
                // 10.
                circularUsage.setProgress((item.assign-item.used),item.assign)

                // Units are matched as exact, case-sensitive strings.
                when (item.unit) {
                    "Minutes" ->  {
                        ivImageUsage.setImageResource(R.drawable.ic_phone_dark)
                        circularUsage.changeColorIndicator("#FFD430", "#FFEF74")
                    }
                    "GB" -> {
                        ivImageUsage.setImageResource(R.drawable.ic_globe_dark)
                        circularUsage.changeColorIndicator("#F759B6", "#E62175")
                    }
                    "Sessions" -> {
                        ivImageUsage.setImageResource(R.drawable.ic_sms_dark)
                        circularUsage.changeColorIndicator("#32C5FF", "#7AD9FF")
                    }
                }

                // Colors from the server override the unit defaults
                if (item.first_color != null && item.second_color != null) {
                    // Both colors must be non-empty; Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse.
                    if (item.first_color.isNotEmpty() && item.second_color.isNotEmpty()){
                        circularUsage.changeColorIndicator(item.first_color,item.second_color);
                    }
                }

                // Glide loads the remote icon asynchronously, and it replaces the unit's default
                // drawable once it arrives.
                if (item.unit_icon != null){
                    if (item.unit_icon.isNotEmpty()) {
                        Glide.with(root.context)
                                .load(item.unit_icon)
                                .into(ivImageUsage)
                    }
                }

                root.setOnClickListener {

                }
            }
        }

        /**
         * Sets only the progress color, parsed from colorProgress.
         */
        private fun CircularProgressIndicator.changeColorIndicator(colorProgress: String, colorGradient: String){
            this.setProgressColor(Color.parseColor(colorProgress))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            ItemStatsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

}
