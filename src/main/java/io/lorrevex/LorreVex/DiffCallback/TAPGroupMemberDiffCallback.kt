/*
 * Lets DiffUtil match group members by userID, and decides whether a matched member needs
 * rebinding by comparing only fullname.
 */
package io.lorrevex.LorreVex.DiffCallback

import androidx.recyclerview.widget.DiffUtil
import io.lorrevex.LorreVex.Model.TAPUserModel

class TAPGroupMemberDiffCallback(
    private val oldList: List<TAPUserModel>,
    private val newList: List<TAPUserModel>
) : DiffUtil.Callback() {

    /**
     * This is called only for pairs where areItemsTheSame held. Changes to fields other than
     * fullname are not reported.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].fullname == newList[newItemPosition].fullname

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].userID == newList[newItemPosition].userID

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
