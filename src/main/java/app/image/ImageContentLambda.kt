/*
 * Captures every argument of a Coil subcomposed image content call and replays it with the stored
 * scope when the lambda is invoked during composition. The scope must be the one given to a
 * SubcomposeAsyncImage content block.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * Content lambda that draws [SubcomposeAsyncImageContent] with the captured arguments.
 */
class ImageContentLambda(
	private val imageScope: SubcomposeAsyncImageScope,
	private val modifier: Modifier,
	private val painter: Painter,
	private val contentDescription: String?,
	private val alignment: Alignment,
	private val contentScale: ContentScale,
	private val alpha: Float,
	private val colorFilter: ColorFilter?,
	private val clipToBounds: Boolean,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Each stored value is passed through unchanged, so the output depends only on the
		// constructor arguments.
		imageScope.SubcomposeAsyncImageContent(
			modifier = modifier,
			painter = painter,
			contentDescription = contentDescription,
			alignment = alignment,
			contentScale = contentScale,
			alpha = alpha,
			colorFilter = colorFilter,
			clipToBounds = clipToBounds,
		)
	}
}
