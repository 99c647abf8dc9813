/*
 * Runs profile completion for a newly signed-up member against the backend and checks the OSS
 * uploads it depends on. newMember signs a member up without a profile, logs in and waits for the
 * province list so the city picker has data. Each test then fills the screen through clicks,
 * pickers and picked photos. Uploads are checked through the keys the activity keeps and through
 * the objects stored at Host.backend. The last tests reach into statics on UpLoadManager and
 * OssService by reflection to force a fresh upload client and a fresh STS token.
 */
package com.project.yaonight.login

import android.app.DatePickerDialog
import android.content.Intent
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.oss.OssSDKLogic
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.UpLoadManager
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.project.yaonight.main.MainActivity
import com.project.yaonight.mine.MemberTest
import host.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Completing the profile after the first login (J10) and the OSS uploads it rests on. */
class ProfileTest : MemberTest() {

    /** Registers a member who has not completed the profile, logs in and opens the profile screen. */
    private fun newMember(): PerfectPersonalDataActivity {
        login(signUp())
        allowPictures()
        return (Host.start(Intent(Host.app, PerfectPersonalDataActivity::class.java)) as PerfectPersonalDataActivity)
            .also { a -> Host.until { a.provinceList.isNotEmpty() } }
    }

    @Test
    fun profileIsCompletedWithUploadedImagesAndOpensMain() {
        val a = newMember()
        val uid = SpUtils.getInt("uid", 0)
        with(a.mBinding) {
            ivAvatar.performClick()
            pick(photo())
            // An empty key means the upload has not finished, or has failed as in
            // failedUploadShowsItsErrorAndKeepsNoKey.
            assertTrue(Host.until { a.ossAvatarPath.isNotEmpty() })
            viewAdd.performClick()
            pick(photo("bg.png"))
            assertTrue(Host.until { a.ossBgPath.isNotEmpty() })
            // Avatar keys take the form userAvatar/<uid>/<digits>.png, for example
            // userAvatar/42/123.png for member 42.
            assertTrue(a.ossAvatarPath.matches(Regex("userAvatar/$uid/\\d+\\.png")))
            // photo("bg.png") holds the same bytes as photo(), so the stored background is
            // compared with the default photo.
            assertArrayEquals(photo().readBytes(), Host.backend.ossObject(a.ossBgPath))
            editTextTextPersonName.setText("新朋友")
            tvBirthday.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            // choose(0, 0) picks the first province and its first city.
            tvCity.performClick(); choose(0, 0)
            tvFemale.performClick()
            editTextWechat.setText("wx_new")
            tvComplete.performClick()
        }
        assertTrue(Host.until { a.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertTrue(isFeMale())
        // The saved profile is read back through the API with the stored token, not from the
        // screen.
        val data = api(SpUtils.getString("token", ""), "my/personal_data").getAsJsonObject("data")
        assertEquals(listOf("新朋友", "2000-01-01", "wx_new"), listOf("nickname", "birthday", "wechat").map { data[it].asString })
        // The backend returns a full address for the avatar, ending in the uploaded key.
        assertTrue(data["avatar"].asString.endsWith(a.ossAvatarPath))
    }

    @Test
    fun cityTappedBeforeTheListArrivesIsChosenOnceItHas() {
        login(signUp())
        val a = synchronized(Host.backend) { // the backend holds its replies: the city is tapped before its list arrives
            (Host.start(Intent(Host.app, PerfectPersonalDataActivity::class.java)) as PerfectPersonalDataActivity)
                .also { it.mBinding.tvCity.performClick() }
        }
        // Once the replies are released the province list fills, and the early tap must not have
        // left the picker unusable.
        assertTrue(Host.until { a.provinceList.isNotEmpty() })
        Host.run(600)
        // Index 1 is the second province, whose first city shows as 上海市.
        a.mBinding.tvCity.performClick(); choose(1, 0)
        assertEquals("上海市", a.mBinding.tvCity.text.toString())
    }

    @Test
    fun eachMissingFieldIsRefusedWithItsToast() {
        val a = newMember()
        val b = a.mBinding
        val steps = listOf<Pair<String, () -> Unit>>(
            "请选择头像" to { a.avatarPath = "a.png" },
            "请输入昵称" to { b.editTextTextPersonName.setText("新朋友") },
            "请选择出生日期" to { b.tvBirthday.text = "2000-1-1" },
            "请选择城市信息" to { b.tvCity.performClick(); choose(0, 0) },
            "请选择性别" to { b.tvFemale.performClick() },
            "请输入微信号" to { b.editTextWechat.setText("wx") },
            "请选择背景" to { a.bgPath = "b.png" },
        )
        // Each round presses complete with every earlier field filled, so the toast names the
        // first missing field and the list order is the order in which the screen checks its
        // fields. Avatar and background are set directly on their path fields, skipping the
        // uploads, and the last fill is not followed by a press.
        for ((toast, fill) in steps) {
            b.tvComplete.performClick()
            Host.run(600)
            assertEquals(toast, Host.toast())
            fill()
        }
    }

    @Test
    fun failedUploadShowsItsErrorAndKeepsNoKey() {
        val a = newMember()
        // mOssSDkLogic is a static on UpLoadManager. Clearing it makes the next upload build its
        // client again and read the endpoint property set below.
        val logic = UpLoadManager::class.java.getDeclaredField("mOssSDkLogic").apply { isAccessible = true }
        val endpoint = System.getProperty(OssSDKLogic.ENDPOINT_PROPERTY)
        logic.set(null, null)
        // Port 1 on loopback accepts no connection, so the upload fails with a client-side
        // exception.
        System.setProperty(OssSDKLogic.ENDPOINT_PROPERTY, "http://127.0.0.1:1")
        try {
            a.mBinding.ivAvatar.performClick()
            pick(photo())
            assertTrue(Host.until { Host.toast()?.contains("ClientException") == true })
            // A failed upload leaves the key empty.
            assertEquals("", a.ossAvatarPath)
        } finally {
            // Restores the endpoint and clears the client again, so later uploads build one with
            // the real endpoint.
            System.setProperty(OssSDKLogic.ENDPOINT_PROPERTY, endpoint)
            logic.set(null, null)
        }
    }

    @Test
    fun uploadKeysFollowTheTypeAndTheTokenIsRenewedBeforeItExpires() {
        newMember()
        val uid = SpUtils.getInt("uid", 0)
        var key = ""
        runBlocking {
            // The temp file's .bin name does not matter, because the key's folder and its .mp4
            // extension come from the upload type.
            OssService.uploadImage(File.createTempFile("clip", ".bin").apply { writeBytes(ByteArray(64) { 7 }) }.path,
                UploadImageType.DynamicVideo) { _, k -> key = k }
        }
        assertTrue(Host.until { key.isNotEmpty() })
        assertTrue(key.matches(Regex("dynamicVideo/$uid/\\d+\\.mp4")))
        var urls: List<String>? = null
        // uploadImages is called from a coroutine on the IO dispatcher, and its returned URLs are
        // polled from here.
        CoroutineScope(Dispatchers.IO).launch { urls = OssService.uploadImages(listOf(photo("c.png").path), UploadImageType.DynamicImg) }
        assertTrue(Host.until { urls != null })
        // DynamicImg keeps the file name, so the URL ends in /<uid>/c.png.
        assertTrue(urls!!.single().endsWith("/$uid/c.png"))
        // Clearing the cached token makes the next getOssToken fetch one from the backend.
        OssService::class.java.getDeclaredField("mLastOssToken").apply { isAccessible = true }.set(null, null)
        // A token that lasts 240 seconds counts as about to expire and is not kept, so the next
        // call fetches again and gets a different object.
        Host.backend.stsSeconds(240)
        val expiring = runBlocking { OssService.getOssToken() }
        Host.backend.stsSeconds(3600)
        val renewed = runBlocking { OssService.getOssToken() }
        assertNotSame(expiring, renewed)
        // A token that lasts 3600 seconds is kept, so a further call returns the same object.
        assertSame(renewed, runBlocking { OssService.getOssToken() })
    }
}
