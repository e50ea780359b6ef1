/*
 * ViewPager adapter whose page keys are the ImageViews themselves: instantiateItem creates and
 * adds a view, isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.lanrolor.mobile.ui.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * One page per image URL, each loaded into a full-size ImageView.
 */
class AdsAdapter(private val context: Context, private val images: List<String>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide loads asynchronously, so the page is added before its image arrives.
        Glide.with(context).load(images[position]).into(imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem always returns the ImageView.
        container.removeView(obj as View)
    }
}
