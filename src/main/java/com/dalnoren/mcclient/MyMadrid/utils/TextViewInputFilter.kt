/*
 * Checks typed text against a character whitelist, dropping anything else and calling
 * invalidCharacter for non-blank rejects.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView
import java.util.regex.Pattern

class TextViewInputFilter(val invalidCharacter: () -> Unit): InputFilter, TextViewInputFilterI {
    companion object {
        private val OCCIDENTAL_CHARACTERS_PATTERN = Pattern.compile("^[a-zA-ZÀ-ÿ0-9@!¡¨{}\\[\\]%*?¿&#^-_.+`´ \\-]+$")
    }

    // Drops input that isn't made of occidental characters; reports it unless it is blank
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Returning null keeps the inserted text and returning an empty string drops it; the
        // pattern is anchored, so all of the inserted text must match.
        return if (OCCIDENTAL_CHARACTERS_PATTERN.matcher(source).find()){
            null
        }else{
            if(source == "/n" || source == null || source.isBlank()){
                ""
            }else{
                invalidCharacter()
                ""
            }
        }
    }

    override fun addInputFilters(vararg textViews: TextView){
        // Replaces each view's existing filters with a new instance that shares the callback.
        textViews.forEach { textView ->
            textView.filters = arrayOf(TextViewInputFilter(invalidCharacter))
        }
    }
}
