/*
 * Builds a full-width, 56dp-high button with 12dp rounded corners, no shadow and a single text
 * label. The button and its text carry fixed test tags, so UI tests can find them through the
 * exported constants.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The tag on the clickable button node, as distinct from the tag on its inner text.
 */
const val MODAL_BUTTON_TAG: String = "modalButtonTag"

const val MODAL_BUTTON_TEXT_TAG: String = "modalButtonTextTag"

@Composable
fun ModalButton(modifier: Modifier = Modifier,
                text: String,
                color: Color = Color.White,
                onClick: () -> Unit = {}){
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .testTag(MODAL_BUTTON_TAG),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        shape = RoundedCornerShape(12.dp),
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = 0.dp,
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        )
    ){
        Text(
            text = text,
            modifier = Modifier.testTag(MODAL_BUTTON_TEXT_TAG)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ModalButtonPreview(){
    // Passes only the required text, so the white background and empty click handler come from the
    // defaults.
    ModalButton(
        text = "Reg\u00edstrate"
    )
}
