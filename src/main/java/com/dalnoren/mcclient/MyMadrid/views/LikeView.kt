/*
 * Shows a like toggle and like count for one piece of content, kept in step with LikesProvider.
 * Setting likedContent reads the stored liked state by id, shows the content's count and records
 * that state as the baseline for later counts. A click passes the id to
 * LikesProvider.onContentLiked, whose callback sets the box, reports through onLiked and
 * recomputes the count. While attached, the view also observes the provider's list of liked ids,
 * so changes made elsewhere update the box and count the same way. Mode only swaps the checkbox
 * background and the count's text colour.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.handlers.likes.LikedCallback
import com.dalnoren.mcclient.MyMadrid.utils.handlers.likes.LikedContent
import com.dalnoren.mcclient.MyMadrid.utils.handlers.likes.LikesProvider

class LikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr),
    Observer<List<String>?> {

    private val cbLike: CheckBox by findView(R.id.cbLike)
    private val tvLikeCount: TextView by findView(R.id.tvLikeCount)
    var onLiked: ( (String, Boolean) -> Unit)? = null

    /**
     * Liked state at the moment likedContent was last set; every count shown afterwards is derived
     * from likeCount relative to this baseline.
     */
    private var isInitiallyLiked = false

    init
    {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.view_like, this)

        // CheckBox toggles itself before this listener runs, so the state shown here is
        // provisional until the provider's callback sets it.
        cbLike.setOnClickListener {
            likedContent?.let { likedContent ->
                LikesProvider.getInstance(context).onContentLiked(likedContent.idContent, object :
                    LikedCallback {
                    override fun likedCheckBoxState(cbState: Boolean) {
                        cbLike.isChecked = cbState
                        onLiked?.invoke(likedContent.idContent, cbLike.isChecked)
                        tvLikeCount.text = computeNewLikeCount(
                            isLiked =  cbLike.isChecked,
                            isInitiallyLiked =  this@LikeView.isInitiallyLiked,
                            originalLikeCount =  likedContent.likeCount
                        ).toString()
                    }
                })
            } ?: run {
                // With no content to like, flipping back undoes the automatic toggle so the box
                // keeps its previous state.
                cbLike.isChecked = cbLike.isChecked.not()
            }
        }
    }

    var likedContent: LikedContent? by simpleObservable {
        // Null content or a null id reads as not liked.
        cbLike.isChecked = it?.idContent?.let {idContent -> LikesProvider.getInstance(context).isLiked(idContent) } ?: false
        tvLikeCount.text = it?.likeCount?.toString()
        // Must run after the checkbox is set so that the baseline matches the stored state.
        isInitiallyLiked = cbLike.isChecked
    }

    var mode: Mode by simpleObservable(Mode.LIGHT) {
        when (it!!) {
            Mode.LIGHT -> {
                cbLike.setBackgroundResource(R.drawable.selector_like_view)
                tvLikeCount.setTextColor(context.color(R.color.white))
            }

            Mode.DARK -> {
                cbLike.setBackgroundResource(R.drawable.selector_like_view_dark)
                tvLikeCount.setTextColor(context.color(R.color.black))
            }
        }
    }

    enum class Mode {
        LIGHT,
        DARK
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered only while attached, so a view off screen receives no updates.
        LikesProvider.getInstance(context).observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Pairs with the registration on attach so the provider stops calling this view once it
        // leaves the window.
        LikesProvider.getInstance(context).removeObserver(this)
    }

    /**
     * A null list counts as no likes; nothing changes until likedContent is set.
     */
    override fun onChanged(likes: List<String>?) {
        likedContent?.let { likedContent ->
            val isLiked = (likes ?: emptyList()).contains(likedContent.idContent)
            cbLike.isChecked = isLiked
            tvLikeCount.text = computeNewLikeCount(isLiked, isInitiallyLiked, likedContent.likeCount).toString()
        }
    }

    // The original count already includes the initial like state, so only a change from it adjusts the count
    private fun computeNewLikeCount(isLiked: Boolean, isInitiallyLiked: Boolean, originalLikeCount: Int): Int {
        val increment = if (isInitiallyLiked.not()) 1 else 0
        // Example: likeCount 10 and not initially liked gives 11 when liked and 10 when not;
        // initially liked gives 10 when liked and 9 when unliked.
        val newLikeCount = originalLikeCount + if (isLiked) increment else increment - 1
        // Clamps at zero, e.g. a count of 0 that was initially liked and is then unliked gives -1,
        // shown as 0.
        return if (newLikeCount < 0) 0 else newLikeCount
    }

}
