/*
 * Html.TagHandler that reworks spans while Html.fromHtml builds text. It adds line breaks and
 * bullets for list tags and gives bold runs the given typeface and color. When a listener is set,
 * it also turns links into clickable spans that report the URL instead of opening it. The
 * framework calls the handler only for tags its parser does not handle itself, and each call
 * rescans all output built so far.
 */
package com.jalleto.mdrtmember.util

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import org.xml.sax.XMLReader

class HtmlBoldStyleTypefaceHandler(
    var typeface: Typeface,
    var color: Int,
    var listener: Listener?,
    var linkColor: Int
) : Html.TagHandler {
    interface Listener {
        fun onURLClicked(url: String?)
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "ul" && !opening) {
            output.append("\n")
        }
        if (tag == "li" && opening) {
            // Two newlines before the bullet leave a blank line between list items. The closing ul
            // tag adds one more newline after the list.
            output.append("\n\n\u2022")
        }

        // Each bold StyleSpan is removed as it is replaced, so later rescans find only bold text
        // that has not been converted yet, and no run is wrapped twice.
        val spans = output.getSpans(0, output.length, StyleSpan::class.java)
        for (span in spans) {
            if (span.style == Typeface.BOLD) {
                val start = output.getSpanStart(span)
                val end = output.getSpanEnd(span)
                output.removeSpan(span)
                output.setSpan(
                    CustomTypefaceSpan("", typeface), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                output.setSpan(
                    ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Without a listener, URLSpans are left as they are, so links keep the framework's default
        // click handling.
        if (listener != null) {
            val urlSpans = output.getSpans(0, output.length, URLSpan::class.java)
            for (urlSpan in urlSpans) {
                val start = output.getSpanStart(urlSpan)
                val end = output.getSpanEnd(urlSpan)
                output.removeSpan(urlSpan)
                // The click forwards urlSpan.url, captured from the removed span, to the listener.
                output.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        listener!!.onURLClicked(urlSpan.url)
                    }
                }, start, end, 0)
                output.setSpan(
                    ForegroundColorSpan(linkColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
