package display

import android.view.WindowManager

// Blurs what is behind a window (Android 12+), as the binding dialogs do
fun WindowManager.LayoutParams.applyBlurBehind() {
    blurBehindRadius = 32
}
