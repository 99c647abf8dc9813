/*
 * Shows one URL in a WebView. newInstance stores the URL and title in the fragment arguments, and
 * the lazy properties read them back, with an empty string as the default. initView installs the
 * page and chrome clients, configures the WebView settings, and only then loads the URL, so the
 * first load already uses them.
 */
package com.project.yaonight

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import android.webkit.SslErrorHandler
import com.blankj.utilcode.util.LogUtils
import com.project.yaonight.databinding.FragmentWebBinding
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment

class WebFragment : BaseFragment<FragmentWebBinding>() {

    companion object {
        private const val WEB_URL = "web_url"
        private const val WEB_TITLE = "web_title"

        @JvmStatic
        fun newInstance(webUrl: String, webTitle: String): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            with(bundle) {
                putString(WEB_URL, webUrl)
                putString(WEB_TITLE, webTitle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val webUrl by lazy {
        arguments?.getString(WEB_URL) ?: ""
    }

    private val webTitle by lazy {
        arguments?.getString(WEB_TITLE) ?: ""
    }

    override fun FragmentWebBinding.initView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Logs the URL of every page that finishes loading, including redirects and links
                // followed inside the view.
                LogUtils.iTag("webView", url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The handler is cancelled after super, so loading a page whose certificate fails
                // stops instead of continuing.
                super.onReceivedSslError(view, handler, error)
                LogUtils.eTag("onReceivedSslError", error?.url)
                // Refuse pages whose certificate could not be verified
                handler?.cancel()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

        }
        with(webView.settings){
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "UTF-8"
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(false)
            builtInZoomControls = false
            setSupportZoom(true)
            allowFileAccess = true
            setNeedInitialFocus(true)
            loadsImagesAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            databaseEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            // With LOAD_NO_CACHE, every load is fetched from the network and cached copies are
            // ignored.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // A value of 100 keeps page text at its own size whatever the system font scale is.
            textZoom = 100
            // HTTP subresources on an HTTPS page are blocked rather than loaded.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        LogUtils.iTag("webUrl", webUrl)
        // An empty URL from missing arguments is passed to the view as it stands.
        webView.loadUrl(webUrl)
    }

    private inner class JsObject {

    }
}
