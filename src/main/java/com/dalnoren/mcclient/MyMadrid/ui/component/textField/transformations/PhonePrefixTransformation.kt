/*
 * Displays a phone field's input as a plus sign followed by at most its first five characters,
 * without changing the stored value. The offset mapping moves the cursor between the two texts,
 * allowing for the one-character prefix and for the cut after five characters.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.textField.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhonePrefixTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        // Only characters 0–4 are shown, and anything longer stays in the value but is hidden. For
        // example, "1234567" is displayed as "+12345".
        val cuttedText =
            if (text.text.length > 5)
                text.text.substring(0..4)
            else
                text.text

        val prefix = "+"

        // An empty input stays empty, without the prefix
        val phoneNumberFormatted = if (text.text.isEmpty()) "" else prefix + cuttedText

        return TransformedText(
            text = AnnotatedString(phoneNumberFormatted),
            offsetMapping = object : OffsetMapping {
                // Offsets 1–5 shift right by one for the prefix, so 3 becomes 4. Anything past the
                // fifth character clamps to 6, the end of the displayed text.
                override fun originalToTransformed(offset: Int): Int {
                    if (offset == 0) {
                        return 0
                    }

                    if (offset <= 5) {
                        return offset + 1
                    }

                    return 6
                }

                // This inverts the mapping above, so transformed 3 maps back to 2. Offsets beyond
                // 5 clamp to 5, the last character that can be displayed.
                override fun transformedToOriginal(offset: Int): Int {
                    if (offset == 0) {
                        return 0
                    }

                    if (offset <= 5) {
                        return offset - 1
                    }

                    return 5
                }

            }
        )
    }
}
