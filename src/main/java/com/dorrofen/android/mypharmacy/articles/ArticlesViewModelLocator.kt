/*
 * Lazy initializer that asks Koin for an ArticlesViewModel through the given component each time
 * it is invoked.
 */
package com.dorrofen.android.mypharmacy.articles

import android.content.ComponentCallbacks
import app.articles.ArticlesViewModel
import org.koin.android.ext.android.getKoin

class ArticlesViewModelLocator(private val fragment: ComponentCallbacks) : Function0<ArticlesViewModel> {
  override fun invoke(): ArticlesViewModel {
    return fragment.getKoin().get()
  }
}
