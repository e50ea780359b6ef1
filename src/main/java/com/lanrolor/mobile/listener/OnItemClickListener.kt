/*
 * Callback interface that receives the integer position of a clicked item.
 */
package com.lanrolor.mobile.listener

interface OnItemClickListener {
    fun onClickItem(position: Int)
}
