/*
 * Lists help-center entries, each showing its question and its HTML-rendered answer. Tapping a row
 * opens DetailHelpCenterAct and passes that entry under the key the detail screen reads back.
 */
package com.lanrolor.mobile.ui.help

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.mobile.databinding.ItemHelpBinding
import com.lanrolor.mobile.model.response.help.HelpCenter

class HelpAdapter (private val list: ArrayList<HelpCenter>): RecyclerView.Adapter<HelpAdapter.Holder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Refills the constructor's list in place, so a list the caller passed in is changed as well.
     */
    fun replaceItem(helpCenter: List<HelpCenter>) {
        list.clear()
        list.addAll(helpCenter)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) { holder.bind(list[position]) }

    class Holder(val binding:ItemHelpBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(helpCenter: HelpCenter) {
            binding.tvHelpTitle.text = helpCenter.question
            binding.tvHelpDesc.text = Html.fromHtml(helpCenter.answer)
            binding.root.setOnClickListener {
                // The extra key must stay HelpCenter's simple class name, because
                // DetailHelpCenterAct looks the entry up by that same key.
                it.context.startActivity(Intent(it.context, DetailHelpCenterAct::class.java)
                    .putExtra(HelpCenter::class.simpleName, helpCenter))
            }
        }
    }
}
