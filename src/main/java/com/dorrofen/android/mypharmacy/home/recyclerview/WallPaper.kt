/*
 * An image view that draws a dark gradient band over its image, with a centered, bold, white
 * title, at a height of 60% of its width. onMeasure does all the work: it fixes the size, builds
 * the paint, text layout and gradient, and stores the text offset. onDraw only reads these, so it
 * must not run before onMeasure, because the notNull and lateinit fields throw until they are set.
 * The title is read only in onMeasure.
 */
package com.dorrofen.android.mypharmacy.home.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import kotlin.properties.Delegates

class WallPaper(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {
    private var textX: Float by Delegates.notNull()
    private var textY: Float by Delegates.notNull()
    var title: String = ""
    private lateinit var textLayout: StaticLayout

    private var widthSize: Float by Delegates.notNull()
    private var heightSize: Float by Delegates.notNull()

    private lateinit var paint: Paint

    init {
        setClickable(true);
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.also { cv ->
            cv.drawRect(0f, 0f, widthSize, heightSize, paint)
            // The band is drawn in view coordinates first; translating then lets the layout draw
            // from its own origin at the text offset.
            cv.translate(textX, textY)
            textLayout.draw(cv)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Determine drawing area
        val desiredWidth =
            (suggestedMinimumWidth + paddingLeft + paddingRight).toDouble()
        val width = View.resolveSizeAndState(desiredWidth.toInt(), widthMeasureSpec, 1).toDouble()

        //Height is 60% of the width
        val height = (width * 0.6).toInt()
        // For a 1000 px width the height is 600 px, whatever the height spec asks; these sizes
        // also bound the band drawn in onDraw.
        widthSize = width.toFloat()
        heightSize = height.toFloat()

        setMeasuredDimension(width.toInt(), height)

        //*****Determine drawing area*****

        val padding = 16 * resources.displayMetrics.density

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.BLACK
        }

        //Create text paint
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // Text size is 5% of the width, which is 50 px for a 1000 px view.
            textSize = (width * 0.05).toFloat()
            textDirection = TEXT_DIRECTION_RTL
            color = Color.WHITE
            textAlignment = TEXT_ALIGNMENT_CENTER
            typeface = Typeface.create(
                // create native API level 26 Typeface
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(R.font.almarai)
                // for older APIs pass Typeface instance from font resource
                else ResourcesCompat.getFont(context, R.font.almarai),
                Typeface.BOLD
            )
        }

        //Create layout from text paint
        var allowedTextWidth = widthSize - padding
        val neededTextWidth = textPaint.measureText(title, 0, title.length)

        // The layout box is the narrower of two widths: the space left after 16 dp of padding, and
        // the title's one-line width. At 1000 px and density 2 the allowed width is 968, so a
        // title measuring 400 gets a 400 px box, while a longer one wraps.
        if (allowedTextWidth > neededTextWidth)
            allowedTextWidth = neededTextWidth

        textLayout = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                StaticLayout.Builder.obtain(title, 0, title.length, textPaint, allowedTextWidth.toInt())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(15f, 1f)
                    .setIncludePad(false)
                    .build()
            }
            else -> {
                @Suppress("DEPRECATION")
                StaticLayout(title, textPaint, allowedTextWidth.toInt(), Layout.Alignment.ALIGN_CENTER, 1f, 15f, false)
            }
        }


        //  Determine Drawing area for text
        val gradientTop = (heightSize - textLayout.height) * 0.85
        // Bottom is 80% of top, so it lies above it: the gradient runs upward from black at
        // gradientTop to transparent, and CLAMP keeps black below and clear above. With height 600
        // and a 100 px text layout, top is 425 and bottom 340.
        val gradientBottom = gradientTop * 0.80
        val gradient = android.graphics.LinearGradient(
            widthSize,
            gradientTop.toFloat(),
            widthSize,
            gradientBottom.toFloat(),
            Color.BLACK,
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )

        paint.apply {
            alpha = 210
            shader = gradient
        }

        // Centers the text box horizontally; with 1000 and 400 it starts at 300.
        textX = (widthSize - allowedTextWidth) / 2
        // The text top sits 5% below gradientTop, which is 446.25 in the example above.
        textY = (gradientTop * 1.05).toFloat()
    }
}
