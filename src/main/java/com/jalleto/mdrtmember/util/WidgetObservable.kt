/*
 * Turns edits of a TextView into an Observable of its full text. Each change emits the whole
 * current string, not just the changed range, and delivery happens on the Android main thread.
 */
package com.jalleto.mdrtmember.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

object WidgetObservable {
    @JvmStatic fun textView(textView: TextView): Observable<String> {
        // A PublishSubject has no replay, so subscribers see only edits made after they subscribe
        // and never the text already present.
        val publishSubject = PublishSubject.create<String>()
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                publishSubject.onNext(charSequence.toString())
            }
        }
        textView.addTextChangedListener(watcher)
        return publishSubject.observeOn(AndroidSchedulers.mainThread())
    }
}
