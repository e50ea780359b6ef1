/*
 * Shows package promos as a list of images, one row per promo, from a list fixed at construction.
 * Each bind either loads the promo's thumbnail into ivPromo with Glide or clears the image.
 */
package com.lanrolor.mobile.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrolor.mobile.databinding.ItemPromoBinding
import com.lanrolor.mobile.model.response.promo.PackagePromo

class PromoAdapter(private val list: List<PackagePromo>) : RecyclerView.Adapter<PromoAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoAdapter.Holder {
        return Holder(
            ItemPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PromoAdapter.Holder, position: Int) {
        holder.bind(list[position])
    }

    class Holder(val binding: ItemPromoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(packagePromo: PackagePromo) =with(binding) {
            // With a null or empty thumbnail no load runs, and ivPromo is cleared of whatever the view
            // already showed.
            if (!packagePromo.thumbnail.isNullOrEmpty()) {
                // Glide.with(root.context) ties the request to that context's lifecycle, so the
                // load stops along with it.
                Glide.with(root.context)
                    .load(packagePromo.thumbnail)
                    .into(ivPromo)
            } else {
                // Clearing through Glide cancels any load still pending for this reused view, so
                // an image requested for an earlier row can't arrive after the drawable is nulled.
                Glide.with(root.context).clear(ivPromo)
                ivPromo.setImageDrawable(null)
            }

            root.setOnClickListener {

            }
        }
    }
}
