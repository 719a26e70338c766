package app.home.bindingadapters

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.squareup.picasso.PicassoProvider
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

import q7.e_2
import q7.i_2
import q7.n
import q7.r_2
import q7.s_2
import q7.u_2
import q7.w
import q7.z_2

@BindingAdapter("imgUrl", "fitImage")
fun loadImage(imageView: ImageView, imgUrl: String, fitImage: Boolean) {
    // This scale type is applied only in onSuccess; the other callback sets CENTER_INSIDE instead.
    val anim = if (fitImage) {
        ImageView.ScaleType.CENTER_CROP
    } else {
        ImageView.ScaleType.FIT_XY
    }

    // Create the shared image loader on first use
    if (s_2.n == null) {
        synchronized(s_2::class.java) {
            // Checked again inside the lock, so threads racing on first use build only one shared
            // instance.
            if (s_2.n == null) {
                val providerContext = PicassoProvider.a ?: throw IllegalStateException("context == null")
                val applicationContext = providerContext.applicationContext
                val downloader = r_2(applicationContext)
                val cache = n(applicationContext)
                val executor = u_2()
                val transformer = s_2.e_2.a
                val stats = z_2(cache)
                val dispatcher = i_2(applicationContext, executor, s_2.m, downloader, cache, stats)
                s_2.n = s_2(applicationContext, dispatcher, cache, transformer, stats)
            }
        }
    }
    val picasso = s_2.n
    // Characters up to ' ' are trimmed first, so a whitespace-only URL throws as well. The check
    // runs after the shared loader exists.
    if (imgUrl.trim { it <= ' ' }.isEmpty()) {
        throw IllegalArgumentException("Path must not be empty.")
    }
    val imgUri = Uri.parse(imgUrl)

    val request = w(picasso, imgUri)
    request.c = R.drawable.loading_animation
    request.d_3 = R.drawable.beauty
    request.b(imageView, object : e_2 {
        override fun onSuccess() {
            imageView.scaleType = anim
        }

        override fun a() {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

    })
}

@BindingAdapter("setArticleVisibility")
fun setArticleVisibility(view: View, article: Article, isArticleStart: Boolean) {
    // Items of type "article" are always hidden, whatever isArticleStart says.
    if (article.type == "article") {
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
fun setVisibilityByImage(view: View, article: Article) {
    // Only an exactly empty imgUrl hides the view; a whitespace-only URL still shows it.
    if (article.imgUrl != "") {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}
@BindingAdapter("setVisible")
fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
@BindingAdapter("priceText","crossed")
fun TextView.setPriceText(crossed:Boolean,price: Double) {
    text = "$price جنيه"
    // When crossed is false the existing flags stay as they are, so STRIKE_THRU_TEXT_FLAG is only
    // ever added here.
    paintFlags =if(crossed)
        paintFlags or STRIKE_THRU_TEXT_FLAG
    else
       paintFlags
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
