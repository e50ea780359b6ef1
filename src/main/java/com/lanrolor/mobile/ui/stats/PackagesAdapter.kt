/*
 * Shows a vertical list of phone packages, one card per Usages entry, with each null entry drawn
 * as a preloading card instead. getItemViewType picks the card type from whether the entry is
 * null, and onCreateViewHolder inflates the matching binding. onBindViewHolder fills only data
 * cards, with icon, name, expiry date and a nested list of usages driven by UsageAdapter. The list
 * is held by reference, so the caller's later changes show up once the adapter is rebound or
 * replaced.
 */
package com.lanrolor.mobile.ui.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemPackagesBinding
import com.lanrolor.mobile.databinding.ItemPreloadingMyPlanBinding
import com.lanrolor.mobile.model.response.phone.Usage
import com.lanrolor.mobile.model.response.phone.Usages
import com.lanrolor.mobile.utils.date.DateUtils

// Null entries in the list are shown as preloading placeholders
class PackagesAdapter(private val list: ArrayList<Usages?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private val TYPE_PRELOADING = 100
    private val TYPE_DATA = 200

    class PreloadingHolder(val view: ItemPreloadingMyPlanBinding) :
        RecyclerView.ViewHolder(view.root)

    class DataHolder(val view: ItemPackagesBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * Any view type other than TYPE_PRELOADING falls through to a data card.
         */
        if (viewType == TYPE_PRELOADING) {
            return PreloadingHolder(
                ItemPreloadingMyPlanBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        return DataHolder(
            ItemPackagesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] == null) TYPE_PRELOADING else TYPE_DATA
    }

    /**
     * Placeholder holders get no binding. For data holders, the !! relies on getItemViewType
     * having sent every null entry to PreloadingHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is DataHolder) {
            val context = holder.view.root.context
            if (list[position]!!.package_icon.isNotEmpty()) {
                if (list[position]!!.package_icon.isNotEmpty())
                    Glide.with(context)
                        .load(list[position]!!.package_icon)
                        .into(holder.view.ivPackageIcon)
            } else {
                // Clearing cancels any pending Glide load into this recycled view, so an earlier
                // package's icon cannot arrive after the grey fallback is set.
                Glide.with(context).clear(holder.view.ivPackageIcon)
                holder.view.ivPackageIcon.setImageResource(R.drawable.ic_package_grey)
            }

            holder.view.tvPackageName.text = list[position]!!.`package`

            holder.view.tvPackageExpired.text = context.getString(R.string.valid_until) + " " +
                    DateUtils.toSimpleString(list[position]!!.valid_until)

            holder.view.rvUsage.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            if (list[position]!!.full_usages.isNotEmpty()) {
                // The cast needs full_usages to be an ArrayList at runtime, otherwise it throws
                // ClassCastException.
                val adapter = UsageAdapter(list[position]!!.full_usages as ArrayList<Usage>)
                holder.view.rvUsage.adapter = adapter
            } else {
                // Removing the adapter keeps a recycled card from still showing the previous
                // package's usages.
                holder.view.rvUsage.adapter = null
            }
        }
    }

}
