/*
 * A composable that takes a Modifier, ignores it and emits nothing.
 */
package modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val ModifierLambdaFour: @Composable (Modifier) -> Unit = { }
