/*
 * Renders one card per PlansItem, with a progress indicator for the first data usage and a nested
 * UsageAdapter list for the other usages. A card shows a "no active plan" state only when the
 * plan's formatted valid-until text equals that string resource. When more than three non-data
 * usages are present, the constraints are rearranged. Each nested list bound is recorded so its
 * adapter can be cleared when this adapter detaches.
 */
package com.lanrolor.mobile.ui.newhome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.lanrolor.mobile.R
import com.lanrolor.mobile.databinding.CardMainDataUsageBinding
import com.lanrolor.mobile.model.response.usage.PlansItem

class MainCardAdapter(private val list: List<PlansItem?>?) : RecyclerView.Adapter<MainCardAdapter.Holder>() {

    /**
     * Gains one entry per bind, so a rebound holder's list is added again; after detach it is null
     * and later binds add nothing.
     */
    private var listOfRv: ArrayList<RecyclerView>? = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            CardMainDataUsageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        listOfRv?.add(holder.binding.rvUsage)
        holder.bind(list!![position]!!)
    }

    /**
     * Clears every recorded nested list's adapter when this adapter leaves its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listOfRv?.forEach {
            it.adapter = null
        }
        listOfRv = null
    }

    class Holder(val binding: CardMainDataUsageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captures the layout's initial text once, so a recycled holder that showed the
         * no-active-plan text can be restored.
         */
        private val defaultActivePlanText: CharSequence = binding.activePlan.text
        fun bind(plansItem: PlansItem) {
            // Backslashes are removed before the text is compared with the string resource.
            val date = plansItem.validUntilFormatted?.replace("\\", "")
            val noActivePlan = binding.root.context.getString(R.string.no_active_plan)
            binding.rvUsage.isNestedScrollingEnabled = false
            if (date == noActivePlan) {
                binding.apply {
                    activePlan.text = noActivePlan
                    headerTitle.text = ""
                    rvUsage.visibility = View.GONE
                    lanrolorIndicator.visibility = View.GONE
                    indicatorText.visibility = View.GONE
                }
            } else {
                // Holders are recycled, so every view hidden by the no-active-plan branch is shown
                // again here.
                binding.activePlan.text = defaultActivePlanText
                binding.rvUsage.visibility = View.VISIBLE
                binding.lanrolorIndicator.visibility = View.VISIBLE
                binding.indicatorText.visibility = View.VISIBLE
                binding.headerTitle.text =
                    binding.root.context.getString(R.string.valid_till, date)
                val data =
                    plansItem.fullUsages?.filter { it?.isData == true }
                data?.let {
                    if (data.isNotEmpty()) {
                        val model = data[0]
                        // Remaining amount is assign minus used, with a missing used counted as
                        // zero: for example, assign 10 and used 3 give setProgress(7.0, 10.0).
                        val number = (model?.assign?.toDouble()?.minus(model.used?.toDouble() ?: 0.0)) ?: 0.0
                        binding.lanrolorIndicator.setProgress(
                            number,
                            model?.assign?.toDouble() ?: 0.0
                        )
                        binding.indicatorText.text =
                            "${model?.description}\n${model?.restData} ${model?.availableText}"
                    } else {
                        // With no data entry, the indicator and its text are hidden.
                        binding.lanrolorIndicator.visibility = View.GONE
                        binding.indicatorText.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding.lanrolorIndicator.visibility = View.GONE
                    binding.indicatorText.visibility = View.GONE
                }
                // Keeps only entries whose isData is exactly false, so entries with a null flag
                // appear in neither group.
                val filteredList = plansItem.fullUsages?.filter { it?.isData == false }
                val adapter = UsageAdapter(filteredList)
                val scale = binding.root.context.resources.displayMetrics.density
                // Four or more entries span the indicator across the list and pin it to the top;
                // three or fewer span it from active_plan to the parent's bottom.
                if ((filteredList?.size ?: 0) > 3) {
                    val constSet = ConstraintSet()
                    // Cloning copies the current constraints, so only the connections set below
                    // are changed.
                    constSet.clone(binding.constraintLayout)
                    constSet.connect(R.id.lanrolor_indicator, ConstraintSet.TOP, R.id.rv_usage, ConstraintSet.TOP, 0)
                    constSet.connect(R.id.lanrolor_indicator, ConstraintSet.BOTTOM, R.id.rv_usage, ConstraintSet.BOTTOM, 0)
                    //connect rv start
                    constSet.connect(R.id.rv_usage, ConstraintSet.TOP, R.id.header_title, ConstraintSet.BOTTOM, (1 * scale).toInt())
                    // Margins are 1dp converted to pixels and truncated: for example, a density of
                    // 2.75 gives 2px.
                    constSet.connect(R.id.rv_usage, ConstraintSet.BOTTOM, binding.constraintLayout.id, ConstraintSet.BOTTOM, (1 * scale).toInt())
                    constSet.setVerticalBias(R.id.lanrolor_indicator, 0f)
                    constSet.applyTo(binding.constraintLayout)
                } else {
                    val constSet = ConstraintSet()
                    constSet.clone(binding.constraintLayout)
                    constSet.connect(R.id.lanrolor_indicator, ConstraintSet.TOP, R.id.active_plan, ConstraintSet.TOP, (1 * scale).toInt())
                    constSet.connect(R.id.lanrolor_indicator, ConstraintSet.BOTTOM, binding.constraintLayout.id, ConstraintSet.BOTTOM, (1 * scale).toInt())
                    //connect rv start
                    constSet.connect(R.id.rv_usage, ConstraintSet.TOP, R.id.header_title, ConstraintSet.BOTTOM, (1 * scale).toInt())
                    constSet.connect(R.id.rv_usage, ConstraintSet.BOTTOM, binding.constraintLayout.id, ConstraintSet.BOTTOM, (1 * scale).toInt())
                    constSet.applyTo(binding.constraintLayout)
                }
                // The nested adapter is attached after the layout has been arranged.
                binding.rvUsage.adapter = adapter
            }
        }
    }
}
