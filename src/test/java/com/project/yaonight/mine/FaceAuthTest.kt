/*
 * Walks face verification from its intro screen to the photo step. Both picker buttons must start
 * their PictureSelector screens, and a picked photo goes to the verifier, which answers "not
 * verified" for this member.
 */
package com.project.yaonight.mine

import android.content.Intent
import android.view.View
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.project.yaonight.AppTest
import com.project.yaonight.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FaceAuthTest : AppTest() {

    @Test
    fun albumAndCameraOpenTheirPickersAndTheVerifierSaysNotVerified() {
        login("13800000002")
        allowPictures()
        val face = Host.start(Intent(Host.app, FaceAuthActivity::class.java))
        face.findViewById<View>(R.id.tv_commit).performClick()
        val a = Host.next() as AuthUpPhotoActivity
        // Each round reopens the source dialog from iv_up and taps one of its two buttons.
        for ((button, picker) in listOf(R.id.tv_album to PictureSelectorActivity::class.java,
                R.id.tv_camera to PictureSelectorCameraEmptyActivity::class.java)) {
            a.findViewById<View>(R.id.iv_up).performClick()
            Host.run()
            Host.dialog(a, "dialog")!!.requireView().findViewById<View>(button).performClick()
            Host.run(600)
            // nextStartedActivity consumes the intent it returns, so each round sees only its own
            // picker.
            assertEquals(picker.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
            Thread.sleep(800) // PictureSelector ignores a second open within 800 ms of the wall clock
        }
        pick(photo())
        assertTrue(Host.until { Host.toast() == "未认证" })
    }
}
