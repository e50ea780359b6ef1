/*
 * Renders each country as a row with its flag and name, and saves the tapped country as the
 * default before it closes the screen. The adapter does not copy its list: it shows and changes
 * the ArrayList its creator passes in, so changes the creator makes appear after a notify call.
 * Each holder carries the finish callback so that a row tap can end the hosting screen.
 */
package com.lanrolor.mobile.ui.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrolor.mobile.databinding.ItemCountryBinding
import com.lanrolor.mobile.model.response.country.Country
import com.lanrolor.mobile.persistence.Preferences

class CountrySelectionAdapter(
    private val list: ArrayList<Country>,
    private val finishActivity: () -> Unit
) : RecyclerView.Adapter<CountrySelectionAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, finishActivity)
    }

    /**
     * Clears the backing list before copying, so passing that same list would leave it empty.
     * Redraws every row.
     */
    fun replaceItem(countries: List<Country>) {
        list.clear()
        list.addAll(countries)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        list[position].let {
            holder.bind(it)
        }
    }

    class Holder(val binding: ItemCountryBinding, val finishActivity: () -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding a recycled holder replaces the image, the text and the click listener, so each
         * row acts on the country it now shows.
         */
        fun bind(country: Country) {
            // Throws if icon is null. An empty icon clears the flag image instead of loading one.
            if (country.icon!!.isNotEmpty())
                Glide.with(binding.root.context).load(country.icon).into(binding.ivFlag)
            else
                Glide.with(binding.root.context).clear(binding.ivFlag)
            binding.tvCountry.text = country.name
            binding.root.apply {
                setOnClickListener {
                    // The old default is removed first and the tapped country is then saved. The
                    // screen closes only after saving.
                    Preferences.removeDefaultCountry()
                    Preferences.saveDefaultCountry(country)
                    finishActivity.invoke()
                }
            }
        }
    }
}
