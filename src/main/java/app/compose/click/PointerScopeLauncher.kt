package app.compose.click

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes every pointer change in the initial pass, so nothing reaches the children
internal suspend inline fun PointerInputScope.PointerScopeLauncher() {
	awaitPointerEventScope {
		// Never returns; the loop ends only when the enclosing coroutine is cancelled.
		while (true) {
			awaitPointerEvent(PointerEventPass.Initial).apply {
				changes.forEach(PointerInputChange::consume)
			}
		}
	}
}
