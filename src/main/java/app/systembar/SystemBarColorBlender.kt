package app.systembar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.google.accompanist.systemuicontroller.a

/**
 * Compone el color de la librería de la barra del sistema sobre el color recibido usando `compositeOver`.
 */
internal object SystemBarColorBlender: (Color) -> Color {
    /**
     * The argument is the background and a is composited on top of it, so the operand order
     * matters.
     */
    override fun invoke(color: Color): Color {
        return a.compositeOver(color)
    }
}
