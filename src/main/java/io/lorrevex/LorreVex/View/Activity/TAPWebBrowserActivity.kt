/*
 * Shows one web page in a WebView, taking the address from the EXTRA_URL intent extra. Back and
 * the toolbar home button step back through the page history before they close the screen, and
 * closing slides the screen down. A progress bar follows the loading, and the title row shows the
 * page title once a page has finished.
 */
package io.lorrevex.LorreVex.View.Activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.lorrevex.LorreVex.R

class TAPWebBrowserActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key for the address to open; if the extra is missing, an empty string is
         * shown and loaded.
         */
        const val EXTRA_URL = "extra.url"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes to onBackPressed, so it also walks back through the WebView history first.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.tap_stay, R.anim.tap_slide_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tap_activity_web_browser)

        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        findViewById<ImageView>(R.id.iv_close_btn).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.tap_stay, R.anim.tap_slide_down)
        }

        // The title stays hidden until onPageFinished fills it with the page's title.
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        findViewById<TextView>(R.id.tv_url).text = url

        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The animated setProgress needs API 24 (N), so older devices set the value
                // directly; both paths keep the bar visible below 100.
                if (newProgress < 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<ProgressBar>(R.id.pb_loading_webview).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.pb_loading_webview).setProgress(newProgress, true)
                } else if (newProgress < 100) {
                    findViewById<ProgressBar>(R.id.pb_loading_webview).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.pb_loading_webview).progress = newProgress
                } else {
                    // At 100 the bar is filled before it is hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        findViewById<ProgressBar>(R.id.pb_loading_webview).setProgress(100, true)
                    } else {
                        findViewById<ProgressBar>(R.id.pb_loading_webview).progress = 100
                    }
                    findViewById<ProgressBar>(R.id.pb_loading_webview).visibility = View.GONE
                }
            }
        }
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.let {
                    findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_title).text = view.title
                }
            }
        }
        val webSettings = findViewById<WebView>(R.id.webView).settings
        // JavaScript is turned on for every page this WebView loads.
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }
}
