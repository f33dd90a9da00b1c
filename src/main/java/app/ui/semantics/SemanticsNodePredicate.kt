/*
 * Predicates over layout nodes, shared as three instances. Modes 0 and 1 give the same test.
 */
package app.ui.semantics

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes

class SemanticsNodePredicate(
  private val mode: Int,
) : (LayoutNode) -> Boolean {
  override fun invoke(p: LayoutNode): Boolean = when (mode) {
    // False when the node has no collapsed semantics.
    0 -> p.collapsedSemantics?.isMergingSemanticsOfDescendants == true
    1 -> p.collapsedSemantics?.isMergingSemanticsOfDescendants == true
    else -> p.nodes.has(Nodes.Semantics)
  }

  companion object {
    val MERGING_SEMANTICS = SemanticsNodePredicate(0)
    val COLLAPSED_MERGING_SEMANTICS = SemanticsNodePredicate(1)
    val HAS_SEMANTIC_NODES = SemanticsNodePredicate(2)
  }
}
