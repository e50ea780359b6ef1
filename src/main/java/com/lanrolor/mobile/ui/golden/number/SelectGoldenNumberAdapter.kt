/*
 * Renders golden-number products as rows that show their selection and forwards each row tap to
 * the hosting context. The context must implement OnItemClickListener, or the cast in the field
 * initializer throws when the adapter is built. The list passed in is kept by reference, so the
 * owner's changes to is_selected show on the next notifyDataSetChanged.
 */
package com.lanrolor.mobile.ui.golden.number

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.ItemGoldenNumberSelectionBinding
import com.lanrolor.mobile.listener.OnItemClickListener
import com.lanrolor.mobile.model.response.product.Product

class SelectGoldenNumberAdapter(context: Context, private val list: ArrayList<Product>) :
    RecyclerView.Adapter<SelectGoldenNumberAdapter.Holder?>() {

    /**
     * The hosting context is cast once and passed to every holder.
     */
    private val mOnItemClickListener: OnItemClickListener = context as OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemGoldenNumberSelectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), mOnItemClickListener
        )
    }

    /**
     * Clears and refills the shared list itself, so the caller's list changes too.
     */
    fun replaceItem(numberList: List<Product>) {
        list.clear()
        list.addAll(numberList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }


    class Holder(val binding: ItemGoldenNumberSelectionBinding, val mOnItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product) {
            binding.tvPhoneNumber.text = product.name

            // The selected row gets white text on the accent background, and an unselected row
            // gets dark text on a white background with a gray stroke. Both use the same icon.
            if (product.is_selected) {
                binding.tvPhoneNumber.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorWhite
                    )
                )
                binding.ivGoldenNumber.setImageResource(R.drawable.ic_package_grey)
                binding.linParent.setBackgroundResource(R.drawable.bg_radius_accent)
            } else {
                binding.tvPhoneNumber.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorDarkBlack
                    )
                )
                binding.ivGoldenNumber.setImageResource(R.drawable.ic_package_grey)
                binding.linParent.setBackgroundResource(R.drawable.bg_radius_white_stroke_gray)
            }

            // Reports the holder's position to the listener, which looks up the product in its own
            // list.
            binding.root.setOnClickListener {
                mOnItemClickListener.onClickItem(position)
            }
        }
    }
}
