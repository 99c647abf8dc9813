// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served by Maven): keeps the
// one player that is "playing" and pauses, resumes or releases it.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideoManager {
    private var current: StandardGSYVideoPlayer? = null

    internal fun play(player: StandardGSYVideoPlayer) {
        if (current !== player) current?.isPlaying = false
        current = player
        player.isPlaying = true
    }

    @JvmStatic
    fun onPause() {
        current?.isPlaying = false
    }

    @JvmStatic
    fun onResume() {
        current?.isPlaying = true
    }

    @JvmStatic
    fun releaseAllVideos() {
        current?.isPlaying = false
        current = null
    }
}
