/*
 * Wraps the YoYo animation library so each helper runs one fixed entrance or exit technique on a
 * view for the given duration. Every call builds a new composer and starts it at once with playOn;
 * the returned handle is dropped, so nothing here can stop or chain it.
 */
package com.lanrolor.mobile.utils.animation

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class YoyoAnimator {
    companion object {
        fun fadeInAnimation(view: View, duration: Long) {
            YoYo.with(Techniques.FadeIn).duration(duration).playOn(view)
        }
        fun fadeOutAnimation(view: View, duration: Long) {
            YoYo.with(Techniques.FadeOut).duration(duration).playOn(view)
        }
        fun slideInDownAnimation(view: View, duration: Long) {
            YoYo.with(Techniques.SlideInDown).duration(duration).playOn(view)
        }
        fun slideOutUpAnimation(view: View, duration: Long) {
            YoYo.with(Techniques.SlideOutUp).duration(duration).playOn(view)
        }
        fun bounceInAnimation(view: View, duration: Long) {
            YoYo.with(Techniques.BounceIn).duration(duration).playOn(view)
        }
    }
}
