/*
 * Home placeholder that shows a title chosen by language. The home's parameters are parsed as a
 * list of LocalizedValue, and the entry whose language matches the device language fills tvTitle.
 * The background colour is set before the title layout is inflated. When no entry matches, the
 * text is set to null and the title shows empty.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.LocalizedValue
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.microsoft.mdp.sdk.model.apps.Home

class TitlePlaceholder(context: Context, home: Home) : HomePlaceholder(context, home) {
    private val tvTitle: TextView by findView(R.id.tvTitle)

    init {
        this.setBackgroundColor(context.color(R.color.snowGrey))
        View.inflate(context, R.layout.view_home_ph_title, this)
    }

    override fun update(forceUpdate: Boolean) {
        // Here the parameters must already be a JSON array, unlike SingleNewPlaceholder, which
        // wraps them in brackets.
        val values = JsonMapper.collectionFromJson(
            this.home.parameters,
            LocalizedValue::class.java
        )

        val selectedValue = values.firstOrNull { it.language == context.language }
        tvTitle.text = selectedValue?.value
    }
}
