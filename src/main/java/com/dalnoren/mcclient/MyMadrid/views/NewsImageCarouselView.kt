/*
 * Displays news assets as a swipeable image pager with a page indicator and a close button, on its
 * own background colour. setAssets installs a fresh adapter that inflates one page per asset and
 * loads its image. For assets with a video URL, the page shows a play icon and forwards taps to
 * onVideoClicked. setCurrentItem moves the pager and only takes effect once an adapter with items
 * is set. The close button only calls onCloseClicked, leaving hiding the view to its owner.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.news.NewAsset
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

class NewsImageCarouselView(context: Context,attrs: AttributeSet) : RelativeLayout(context,attrs) {

    private val viewPagerCarousel: ViewPager by findView(R.id.viewPagerCarousel)
    private val viewPagerIndicator: IndefinitePagerIndicator by findView(R.id.viewPagerIndicator)
    private val ivClose: View by findView(R.id.ivClose)

    var onVideoClicked: ((NewAsset) -> Unit)? = null
    var onCloseClicked: ( () -> Unit)? = null

    init {
        inflate(context, R.layout.view_news_image_carousel, this)

        // Being clickable, the view consumes touches so they do not fall through to views beneath
        // it.
        isClickable = true
        viewPagerCarousel.setPageTransformer(false, ZoomOutSlideTransformer())

        setBackgroundColor(context.color(R.color.newsDetailImageCarouselBackground))

        ivClose.setOnClickListener {
            onCloseClicked?.invoke()
        }
    }

    fun setAssets(assets: List<NewAsset>) {
        // onVideoClicked is read at tap time, so it can be assigned before or after this call.
        viewPagerCarousel.adapter = ImagesAdapter(context, assets) { asset ->
            onVideoClicked?.invoke(asset)
        }
        // Attached after the adapter is set so the indicator sees the current page count.
        viewPagerIndicator.attachToViewPager(viewPagerCarousel)
    }

    fun setCurrentItem(index: Int) {
        viewPagerCarousel.currentItem = index
    }

    private class ImagesAdapter(
        private val context: Context,
        private val assets: List<NewAsset>,
        private val onVideoClicked: (NewAsset) -> Unit
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return assets.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Inflated without a parent; the container supplies layout params when the view is
            // added below.
            val rootView = View.inflate(context, R.layout.view_news_image_carousel_item, null)

            val ivPlay: View = rootView.findViewById(R.id.ivPlay)
            val ivContent = rootView.findViewById<View>(R.id.ivContent) as ImageView
            val asset = assets[position]

            ivContent.loadImage(asset.imageUrl)

            // Assets without a video keep the play icon as the layout defines it and get no tap
            // handler.
            if (asset.videoUrl != null) {
                ivPlay.visible()
                ivContent.setOnClickListener {
                    onVideoClicked.invoke(asset)
                }
            }

            container.addView(rootView)
            // The page view itself is the key object, matched by identity in isViewFromObject and
            // removed in destroyItem.
            return rootView
        }

        override fun destroyItem(container: ViewGroup, position: Int, theObject: Any) {
            container.removeView(theObject as View)
        }

        override fun isViewFromObject(view: View, theObject: Any): Boolean {
            return view === theObject
        }
    }
}
