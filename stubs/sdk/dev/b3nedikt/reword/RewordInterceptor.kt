// Stand-in for dev.b3nedikt.reword (not served): after each inflation, sets a TextView's text and
// hint again from its string resources, so that strings put into Restring replace the inflated ones.
package dev.b3nedikt.reword

import android.widget.TextView
import dev.b3nedikt.reword.transformer.extractAttributes
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view is TextView && attrs != null) {
            val ids = attrs.extractAttributes(setOf("text", "hint"))
            ids["text"]?.let { view.text = view.resources.getText(it) }
            ids["hint"]?.let { view.hint = view.resources.getText(it) }
        }
        return result
    }
}
