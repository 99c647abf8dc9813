package com.project.yaonight

import android.Manifest
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.google.gson.JsonParser
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import host.Host
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/** Runs the app under Robolectric against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Host.backend
        }
    }

    @After
    fun stop() = Host.stop()

    /** A photo to pick: a copy of one of the app's PNGs in its cache. */
    fun photo(name: String = "photo.png"): File =
        File("src/main/res/drawable/ic_report_image_add.png").copyTo(File(Host.app.cacheDir, name), true)

    /** Grants the camera and storage permissions that the pickers ask for. */
    fun allowPictures() = shadowOf(Host.app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Chooses [files] in the open picture selector, as a tap on each there does. */
    fun pick(vararg files: File) {
        PictureSelectionConfig.listener.onResult(files.map { LocalMedia().apply { path = it.path; realPath = it.path } }.toMutableList())
        Host.run()
        Thread.sleep(800) // PictureSelector opens no second picker within 800 ms of the last
    }

    /** Runs [block] while the app's calls fail as with no network (a closed port), then points it back at the backend. */
    fun <T> offline(block: () -> T): T {
        val url = NetBaseUrlConstant.baseUrl
        NetBaseUrlConstant.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        try {
            return block()
        } finally {
            NetBaseUrlConstant.baseUrl = url
        }
    }

    /** Loads more on [layout] while offline, then again: the retry must bring the page that failed. */
    fun loadMoreAfterAFailure(list: OnLoadMoreListener, layout: RefreshLayout, count: () -> Int) {
        val before = count()
        offline {
            list.onLoadMore(layout)
            Host.run(1000)
        }
        assertEquals(before, count())
        list.onLoadMore(layout)
        assertTrue(Host.until { count() > before })
    }

    /** Logs [phone] in at the backend and stores what the login sheet stores; returns the member id. */
    fun login(phone: String, pass: String = "123456"): Int {
        val body = FormBody.Builder().add("account", phone).add("pass", pass).build()
        val request = Request.Builder().url("http://127.0.0.1:${Host.backend.port()}/api/login/login_go").post(body).build()
        val data = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject.getAsJsonObject("data")
        val user = data.getAsJsonObject("token_array")
        SpUtils.put("token", data.get("token").asString)
        SpUtils.put("uid", user.get("member_id").asInt)
        SpUtils.put("mobile", user.get("mobile").asString)
        SpUtils.put("sex", user.get("sex").asInt)
        SpUtils.put("nimAccid", data.getAsJsonObject("nim").get("nim_accid").asString)
        SpUtils.put("nimToken", data.getAsJsonObject("nim").get("nim_token").asString)
        return user.get("member_id").asInt
    }
}
