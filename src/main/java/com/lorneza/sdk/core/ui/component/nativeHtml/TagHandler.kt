/*
 * Flattens table markup into plain text during Html.fromHtml: a row such as
 * <tr><td>A</td><td>B</td></tr> becomes " - A  B  \n", and header cells are spaced the same way.
 */
package com.lorneza.sdk.core.ui.component.nativeHtml

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class TagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {

        if(tag.equals("th") && opening == false){
            output?.append("  ")
        }

        if(tag.equals("tr") && opening){
            output?.append(" - ")
        }

        if(tag.equals("tr") && opening == false){
            output?.append("\n")
        }

        if(tag.equals("td") && opening == false){
            output?.append("  ")
        }
    }
}
