/*
 * Shows one web page inside a fragment. onCreateView inflates the layout, then onViewCreated
 * attaches a custom WebViewClient, turns on JavaScript and loads the page. Views are looked up
 * through a small id cache that is emptied when the view is destroyed. The nested client hands
 * tel: links to the dialer and keeps the WebView hidden until each page finishes loading.
 */
package com.dorrofen.android.mypharmacy

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class FragmentDoctors : Fragment() {
    /**
     * Maps view ids to views already found; entries belong to the current view hierarchy only.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            com.dorrofen.android.mypharmacy_ghoniempharmacy.R.layout.fragment_doctors,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view has new view objects, so stale entries would otherwise point into the
        // destroyed hierarchy.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedViewById(com.dorrofen.android.mypharmacy_ghoniempharmacy.R.id.web_page) as WebView).webViewClient =
            PhoneLinkWebViewClient(
                requireContext(),
                findCachedViewById(com.dorrofen.android.mypharmacy_ghoniempharmacy.R.id.web_progress_bar) as ProgressBar
            )
        (findCachedViewById(com.dorrofen.android.mypharmacy_ghoniempharmacy.R.id.web_page) as WebView)
            .settings.javaScriptEnabled = true
        (findCachedViewById(com.dorrofen.android.mypharmacy_ghoniempharmacy.R.id.web_page) as WebView)
            .loadUrl("https://sites.google.com/view/example-pharmacy/home")

    }

    // Looks a view up in the fragment's view and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        // When there is no view yet or the id is absent, null is returned and nothing is cached,
        // so a later call tries again.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    class PhoneLinkWebViewClient(val context: Context, val progressBar: ProgressBar) :
        WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // A null request turns into the text null, which fails the tel: test and falls to the
            // default handling; tel:123 opens the dialer with that number.
            return if (request?.url.toString().startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = request?.url
                }
                ContextCompat.startActivity(context, intent, null)
                // Returning true stops the WebView from trying to load the tel: URL itself.
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each page start hides the WebView; only onPageFinished makes it visible again.
            view?.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The progress bar is hidden here and no shown code shows it again, so it appears only
            // before the first page finishes.
            progressBar.visibility = View.GONE
            view?.visibility = View.VISIBLE
        }
    }
}
