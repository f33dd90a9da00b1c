/*
 * Splits the source into a flat node list. A stack holds the unparsed range, the first matching
 * rule builds a node added under a root, and the range advances past the match until the source is
 * used up.
 */
package com.lorneza.sdk.core.ui.model.text

import com.lorneza.sdk.core.ui.model.text.exception.SpannableTextParseException
import java.util.Stack
import timber.log.Timber

internal class SpannableTextParserImpl: SpannableTextParser {
    override fun parse(source: String, rules: List<SpannableTextRule>): List<SpannableTextNode> {
        // Returns nothing when there are no rules or no text.
        if (rules.isEmpty() || source.isEmpty()) return emptyList()

        val root = SpannableTextNode(source = source)
        val stack = Stack<SpannableTextSpec>().apply {
            push(SpannableTextSpec(
                node = root,
                start = 0,
                end = source.length
            ))
        }

        var spec: SpannableTextSpec
        var rule: SpannableTextRule

        while (true) {  // Do-while loop to ensure that we never access to an empty stack even if the if statement initially avoids it
            spec = stack.pop()

            // An empty remaining range ends parsing.
            if (spec.start >= spec.end) break

            val rawNode = source.subSequence(spec.start, spec.end)
            // Rules are tried in list order, the first match wins, and an unmatched remainder
            // throws.
            rule = rules.find { it.match(rawNode) }
                ?: throw SpannableTextParseException("Matching rule cannot be found")

            val child = rule.parse().apply {
                root.addChild(this)
            }

            // The match end is relative to the remainder. For a source of length 10 with a
            // 4-character match, end is 4, and the range 4 to 10 is pushed.
            val end = spec.start + rule.matcher.end()

            if (end != spec.end){
                stack.push(SpannableTextSpec(
                    node = child,
                    start = end,
                    end = spec.end
                ))
            }

            Timber.d("[BaseSpannableParser] parse(source: $source, rules: $rules) -- Last capture: ${rule.matcher.group()}")

            if (stack.isEmpty()) break
        }

        // Only the matched pieces are returned, in match order; the root is left out.
        return root.getChildren()?.toList() ?: emptyList()
    }
}
