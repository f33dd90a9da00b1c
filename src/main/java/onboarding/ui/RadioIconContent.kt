package onboarding.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lorneza.sdk.core.ui.theme.primaryDefault

object RadioIconContent : Function3<String, Composer, Int, Unit> {
    override fun invoke(alternateText: String, composer: Composer, changed: Int) {
        // The icon is drawn unless the changed flags equal 16 under mask 0x51 and the composer
        // allows skipping; only then is the previous output kept.
        if (changed and 0x51 != 16 || !composer.skipping) {
            androidx.compose.material3.Icon(
                painterResource(id = ui.preview.R.drawable.ic_radio),
                contentDescription = "radio icon",
                modifier = Modifier.fillMaxSize(),
                tint = primaryDefault
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
