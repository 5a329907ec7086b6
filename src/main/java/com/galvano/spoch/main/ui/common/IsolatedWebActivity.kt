package com.galvano.spoch.main.ui.common

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.galvano.spoch.R

class IsolatedWebActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_isolated_web)

    // Nothing to show without a URL
    val webUrl = intent.getStringExtra("WEB_URL") ?: return

    val myWebView = findViewById<WebView>(R.id.webview)!!
    // A plain WebViewClient keeps page navigation inside this WebView instead of an external
    // browser.
    myWebView.webViewClient = WebViewClient()
    myWebView.webChromeClient = WebChromeClient()

    // Enable JavaScript and DOM storage for this WebView
    myWebView.settings.javaScriptEnabled = true
    myWebView.settings.domStorageEnabled = true

    // 1. Get the current WebView UA
    val defaultUA = myWebView.settings.userAgentString

    // 2. Strip the specific substring
    val modifiedUA = defaultUA.replace("; wv", "")

    // 3. Apply it back
    myWebView.settings.userAgentString = modifiedUA

    // Loads only after the user agent is set, so the first request already carries it.
    myWebView.loadUrl(webUrl)
  }
}
