// Stand-in for ShadowLayout (com.lihang, not served by Maven): the app only uses it as a container
// (layouts, visibility, clicks), so it is a plain FrameLayout and draws no shadow.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
