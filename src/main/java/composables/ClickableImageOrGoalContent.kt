/*
 * Holds the arguments of one of two composable calls and replays that call each time it is invoked
 * with a Composer, so the same content can run again with its original inputs. The secondary
 * constructor used fixes which call is replayed, because the primary constructor is private.
 * invoke casts the three untyped slots back to the types its branch expects and ignores its own
 * Int argument. It passes changed, with its lowest bit set, through updateChangedFlags, and passes
 * defaults unchanged.
 */
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.ClickableImage_TN_CM5M
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.Goal_EUb7tLY

/**
 * Recomposition entry that re-invokes either the clickable image (kind 0)
 * or the goal feed element (kind 1) with the captured arguments.
 */
class ClickableImageOrGoalContent private constructor(
    val kind: Int,
    val modifier: Modifier,
    val size: Float,
    val first: Any,
    val second: Any,
    val third: Any,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * Goal form: sets kind 1 and stores title, minute and imageUrl in first, second and third, the
     * order in which the goal branch of invoke reads them back.
     */
    constructor(
        modifier: Modifier,
        size: Float,
        title: String,
        minute: String,
        imageUrl: String,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, size, title, minute, imageUrl, changed, defaults)

    /**
     * Image form: sets kind 0. Although size comes after item in this parameter list, the slots
     * still hold item, shape and onClick in that order.
     */
    constructor(
        modifier: Modifier,
        item: ClickableImageItem,
        size: Float,
        shape: Shape,
        onClick: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, size, item, shape, onClick, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                val item = first as ClickableImageItem
                val shape = second as Shape
                val onClick = third as () -> Unit
                ClickableImage_TN_CM5M(
                    modifier, item, size, shape, onClick, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
            else -> {
                val title = first as String
                val minute = second as String
                val imageUrl = third as String
                Goal_EUb7tLY(
                    modifier, size, title, minute, imageUrl, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
        }
    }
}
