/*
 * Shows promo packages with a thumbnail, title and HTML description, and opens DetailPromoAct for
 * the package that is tapped. onBindViewHolder passes the position and list size so Holder.bind
 * can show an edge view on the first and last rows. The list is the caller's ArrayList, held by
 * reference, and the adapter has no method of its own to refresh it.
 */
package com.lanrolor.mobile.ui.buy

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanrolor.mobile.databinding.ItemPackageBinding
import com.lanrolor.mobile.model.response.promo.PackagePromo
import com.lanrolor.mobile.ui.promo.DetailPromoAct

class PromoAdapter(private val list: ArrayList<PackagePromo>) :
  RecyclerView.Adapter<PromoAdapter.Holder>() {

  class Holder(val binding: ItemPackageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(packagePromo: PackagePromo, packagePromoIndex: Int, packagePromoSize: Int) {
      // Both views are reset first because a recycled holder may still show one from an earlier
      // row. A one-item list shows only vAfter, since the index-0 check is tested first.
      binding.vAfter.visibility = View.GONE
      binding.vBefore.visibility = View.GONE
      if (packagePromoIndex == 0) {
        binding.vAfter.visibility = View.VISIBLE
      }
      else if (packagePromoIndex == packagePromoSize-1){
        binding.vBefore.visibility = View.VISIBLE
      }
      // A null or empty thumbnail clears the image instead of keeping a recycled one.
      if (!packagePromo.thumbnail.isNullOrEmpty()) {
          Glide.with(binding.root.context)
            .load(packagePromo.thumbnail)
            .into(binding.ivPromo)
      } else {
          Glide.with(binding.root.context).clear(binding.ivPromo)
      }
      binding.tvPromoTitle.text = packagePromo.title
      binding.tvPromoContent.text = Html.fromHtml(packagePromo.description)
      // The extra's key is the PackagePromo class's simple name, so the detail screen must read it
      // with that same key.
      binding.root.setOnClickListener {
        it.context.startActivity(
          Intent(
            it.context,
            DetailPromoAct::class.java
          ).putExtra(PackagePromo::class.simpleName, packagePromo)
        )
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val binding =
      ItemPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return Holder(binding)
  }

  override fun getItemCount(): Int = list.size

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val promo = list[position]
    holder.bind(promo,position,list.size)
  }
}
