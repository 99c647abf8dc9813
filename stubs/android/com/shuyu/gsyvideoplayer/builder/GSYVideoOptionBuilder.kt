// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (com.shuyu.gsyvideoplayer, not served by Maven):
// collects a video's options and applies them to a player in build().
package com.shuyu.gsyvideoplayer.builder

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoOptionBuilder {
    private var isTouchWiget = true
    private var url = ""
    private var videoTitle = ""
    private var cacheWithPlay = false

    fun setIsTouchWiget(isTouchWiget: Boolean) = apply { this.isTouchWiget = isTouchWiget }

    fun setUrl(url: String) = apply { this.url = url }

    fun setVideoTitle(videoTitle: String) = apply { this.videoTitle = videoTitle }

    fun setCacheWithPlay(cacheWithPlay: Boolean) = apply { this.cacheWithPlay = cacheWithPlay }

    // Rotation, landscape lock and the list tag/position only matter to the real player's
    // fullscreen and list handling, which the stand-in does not have: they are taken, not applied.
    fun setRotateViewAuto(rotateViewAuto: Boolean) = this

    fun setLockLand(lockLand: Boolean) = this

    fun setPlayTag(playTag: String) = this

    fun setPlayPosition(playPosition: Int) = this

    fun build(player: StandardGSYVideoPlayer) {
        player.setIsTouchWiget(isTouchWiget)
        player.setUp(url, cacheWithPlay, videoTitle)
    }
}
