/*
 * Html.TagHandler that turns italic runs into highlighted text. When it receives a body tag, every
 * italic StyleSpan in the output so far is replaced by a background-color span in the given color.
 * The text loses its slant and gains a highlight.
 */
package com.jalleto.mdrtmember.util

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import org.xml.sax.XMLReader

class HtmlHighlightHandler(private val highlightColor: Int) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "body") {
            val spans = output.getSpans(0, output.length, StyleSpan::class.java)
            for (span in spans) {
                if (span.style == Typeface.ITALIC) {
                    val start = output.getSpanStart(span)
                    val end = output.getSpanEnd(span)
                    output.removeSpan(span)
                    output.setSpan(
                        BackgroundColorSpan(highlightColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

}
