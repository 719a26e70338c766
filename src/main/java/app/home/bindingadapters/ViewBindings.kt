package app.home.bindingadapters

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/** The app's Picasso instance, made on the first image load. */
@Volatile
private var sharedPicasso: Picasso? = null

@BindingAdapter("imgUrl", "fitImage")
fun loadImage(imageView: ImageView, imgUrl: String?, fitImage: Boolean) {
    // This scale type is applied only in onSuccess; the other callback sets CENTER_INSIDE instead.
    val successScaleType = if (fitImage) {
        ImageView.ScaleType.CENTER_CROP
    } else {
        ImageView.ScaleType.FIT_XY
    }

    // Create the shared image loader on first use
    if (sharedPicasso == null) {
        synchronized(Picasso::class.java) {
            // Checked again inside the lock, so threads racing on first use build only one shared
            // instance.
            if (sharedPicasso == null) {
                val providerContext = imageView.context ?: throw IllegalStateException("context == null")
                val applicationContext = providerContext.applicationContext
                sharedPicasso = try {
                    // PicassoProvider's instance, where the library's manifest is merged
                    Picasso.get()
                } catch (e: IllegalStateException) {
                    // No provider registered (the app's own manifest alone, as in tests): the same
                    // instance built from the view's context and shared with Picasso.get()
                    val downloader = OkHttp3Downloader(applicationContext)
                    val cache = LruCache(applicationContext)
                    val transformer = Picasso.RequestTransformer.IDENTITY
                    Picasso.Builder(applicationContext).downloader(downloader).memoryCache(cache)
                        .requestTransformer(transformer).build().also { Picasso.setSingletonInstance(it) }
                }
            }
        }
    }
    val picasso = sharedPicasso!!
    // Characters up to ' ' are trimmed first, so a whitespace-only URL throws as well. The check
    // runs after the shared loader exists.
    // A null URL loads nothing and shows the placeholder.
    if (imgUrl != null && imgUrl.trim { it <= ' ' }.isEmpty()) {
        throw IllegalArgumentException("Path must not be empty.")
    }
    val imgUri = if (imgUrl != null) Uri.parse(imgUrl) else null

    val request = picasso.load(imgUri)
    request.placeholder(R.drawable.loading_animation)
    request.error(R.drawable.beauty)
    request.into(imageView, object : Callback {
        override fun onSuccess() {
            imageView.scaleType = successScaleType
        }

        override fun onError(e: Exception) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

    })
}

@BindingAdapter("setArticleVisibility", "isArticleStart")
fun setArticleVisibility(view: View, article: Article?, isArticleStart: Boolean) {
    // Items of type "article" are always hidden, whatever isArticleStart says.
    if (article?.type == "article") {
        view.visibility = View.GONE
        return
    }
    if (isArticleStart) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
@BindingAdapter("setVisibleIfNotHuawei")
fun setVisibleIfNotHuawei(view: ViewGroup) {
    if (!AppConstants.isHuawei) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
@BindingAdapter("setVisibilityByImage")
fun setVisibilityByImage(view: View, article: Article?) {
    // Only an exactly empty imgUrl hides the view; a whitespace-only URL still shows it.
    if (article?.imgUrl != "") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
@BindingAdapter("setVisible")
fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
@BindingAdapter("crossed","priceText")
fun TextView.setPriceText(crossed:Boolean,price: Double) {
    text = "$price جنيه"
    // STRIKE_THRU_TEXT_FLAG is added when crossed and cleared otherwise; other flags stay as they
    // are.
    paintFlags =if(crossed)
        paintFlags or STRIKE_THRU_TEXT_FLAG
    else
       paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
    // Zero or negative prices hide the view, although the text has already been set.
    visibility = if (price > 0) View.VISIBLE else View.GONE
}
@BindingAdapter("setVisibleIfNotEmpty")
fun View.setVisibleIfNotEmpty (list: List<Any?>? ) {
    // A null list and an empty list both hide the view.
    if (list != null)
   {
       visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
   }
    else
        visibility = View.GONE

}
