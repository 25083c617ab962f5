package app.vod.adapters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

// Scales a card to the given size as it gains or loses focus
fun View.createFocusAnimator(scale: Float): Animator = ObjectAnimator.ofPropertyValuesHolder(
    this,
    PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
    PropertyValuesHolder.ofFloat(View.SCALE_Y, scale),
).setDuration(150)
