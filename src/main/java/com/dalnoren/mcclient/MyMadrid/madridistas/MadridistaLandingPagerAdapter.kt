/*
 * Builds one page per content entry by inflating the item layout, filling in the title, loading
 * the asset image URL and adding the view to the container. The inflated view itself is the page
 * key, so destroyItem removes it and isViewFromObject matches by equality. The page count is the
 * list size.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.microsoft.mdp.sdk.model.contents.CompactContent

class MadridistaLandingPagerAdapter(val items: List<CompactContent>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val item = items[position]
        val view = LayoutInflater.from(container.context).inflate(
            R.layout.item_madridista_landing, container, false
        )
        view.findViewById<TextView>(R.id.title).text = item.title
        // A null asset passes a null URL to loadImage.
        view.findViewById<ImageView>(R.id.image).loadImage(item.asset?.assetUrl)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
