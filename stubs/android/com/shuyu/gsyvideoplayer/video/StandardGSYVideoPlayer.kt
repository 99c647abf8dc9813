// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven; the
// real one plays through native IJK libraries). It plays nothing: it holds the url and title, shows the
// title, a back and a fullscreen button, and a play/pause mark that tapping (or startPlayLogic) toggles.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val titleTextView: TextView = label("", Gravity.TOP or Gravity.CENTER_HORIZONTAL)
    val backButton: View = label("<", Gravity.TOP or Gravity.START)
    val fullscreenButton: View = label("[ ]", Gravity.BOTTOM or Gravity.END)
    private val stateView: TextView = label("▶", Gravity.CENTER).apply { textSize = 32f }

    var url: String? = null
        private set
    internal var isPlaying = false
        set(value) {
            field = value
            stateView.text = if (value) "❚❚" else "▶"
        }

    init {
        setBackgroundColor(Color.BLACK)
        stateView.setOnClickListener { if (isPlaying) GSYVideoManager.onPause() else startPlayLogic() }
    }

    private fun label(text: String, gravity: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.WHITE)
        val padding = (8 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
        return view
    }

    /** Whether turning the device rotates the player; not applied, there is no fullscreen here. */
    fun setNeedOrientationUtils(needOrientationUtils: Boolean) {
    }

    /** Whether swipes seek or change volume; not applied, there is nothing to seek. */
    fun setIsTouchWiget(isTouchWiget: Boolean) {
    }

    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        titleTextView.text = title
        return true
    }

    /** "Starts" the video: marks this player as the one playing, pausing any other. */
    fun startPlayLogic() {
        GSYVideoManager.play(this)
    }
}
