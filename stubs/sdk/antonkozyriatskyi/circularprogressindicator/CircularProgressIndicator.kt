// Stand-in for antonkozyriatskyi's CircularProgressIndicator (not served): a ring whose arc shows
// progress of max, in the progress color, shading to the gradient end color when one is set.
package antonkozyriatskyi.circularprogressindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

class CircularProgressIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var progress = 0.0
    private var maxProgress = 100.0
    private var progressColor = Color.BLUE
    private var gradientEndColor: Int? = null

    fun setProgress(current: Double, max: Double) {
        progress = current
        maxProgress = max
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    /** Only the end color is used; the stand-in draws every gradient type as a sweep. */
    fun setGradient(type: Int, endColor: Int) {
        gradientEndColor = endColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = minOf(width, height) / 10f
        val inset = paint.strokeWidth / 2
        paint.color = progressColor
        paint.shader = gradientEndColor?.let { SweepGradient(width / 2f, height / 2f, progressColor, it) }
        val sweep = if (maxProgress > 0) (360 * progress / maxProgress).toFloat() else 0f
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, sweep, false, paint)
    }
}
