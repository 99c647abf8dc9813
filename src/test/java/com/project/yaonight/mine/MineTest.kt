/*
 * Checks the Mine tab and the screens it opens for the logged-in member. This covers the profile
 * summary and album, navigation to each linked screen, profile editing through pickers, the tag
 * and WeChat screens and a background upload, album upload and paging, and evaluation tags.
 * Members are made through the backend helpers of MemberTest, and results are read both from the
 * screens and back from the API. Pickers are driven by choose, which sets the NumberPicker columns
 * of the latest dialog and confirms.
 */
package com.project.yaonight.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.coorchice.library.SuperTextView
import com.luck.picture.lib.PictureSelectorActivity
import com.project.yaonight.R
import com.project.yaonight.community.PublishActivity
import com.project.yaonight.setting.EditWechatActivity
import com.project.yaonight.setting.MyEvaluateActivity
import com.project.yaonight.wallet.WalletActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MineTest : MemberTest() {

    @Test
    fun mineTabShowsProfileAlbumAndOpensEachScreen() {
        // login returns the member's uid, used below as the id that MyEvaluateActivity must
        // receive.
        val uid = login("13800000001")
        val mine = mineTab()
        with(mine.mBinding) {
            // Waits for both the profile and the three album photos.
            assertTrue(Host.until { tvName.text == "小雨" && recyclerViewAlbum.adapter!!.itemCount == 3 })
            // The age is computed from today's date, so the assertion holds in any year.
            assertEquals("${age("1998-05-20")}岁·星座·深圳市", tvDesc.text.toString())
            assertEquals(View.GONE, groupAlbumEmpty.visibility)
            // ivVip is hidden for this member but shown for the male in
            // maleMemberWithoutPhotosSeesEmptyAlbumAndVip.
            assertEquals(View.INVISIBLE, ivVip.visibility)
            val screens = listOf(
                iveSetting to SettingActivity::class, viewUserInfo to EditProfileActivity::class,
                ivAvatar to EditProfileActivity::class, viewInfo to EditProfileActivity::class,
                tvWallet to WalletActivity::class, tvAuth to FaceAuthActivity::class, tvFollow to FollowActivity::class,
                tvService to ServiceActivity::class, tvVisitor to HistoryCallerActivity::class,
                tvBlack to BlackListActivity::class, tvGiftBag to GiftBagActivity::class,
                tvUploadPhoto to MyAlbumActivity::class, tvPublish to PublishActivity::class,
                tvMyEvaluate to MyEvaluateActivity::class
            )
            for ((view, screen) in screens) {
                view.performClick()
                // nextStartedActivity removes the intent it returns, so each click is checked only
                // against its own start. A click that starts nothing gives null and fails.
                val started = shadowOf(Host.app).nextStartedActivity
                assertEquals(screen.java.name, started?.component?.className)
                if (screen == MyEvaluateActivity::class) assertEquals(uid, started.getIntExtra("id", 0))
            }
        }
    }

    @Test
    fun editedProfileIsSavedAndShownOnMineTab() {
        login(register("新人"))
        val mine = mineTab()
        val edit = open(mine.mBinding.viewUserInfo) as EditProfileActivity
        with(edit.mBinding) {
            assertTrue(Host.until { editNickName.text.toString() == "新人" })
            Host.run(500)
            assertEquals("编辑资料", tvTitle.text.toString())
            editNickName.setText("小明")
            viewCity.performClick(); choose(0, 0)
            // The date picker's three columns take year, month and day.
            viewBirthday.performClick(); choose(1990, 6, 15)
            viewJob.performClick(); choose(0, 1)
            // Picker values are indexes: value 20 shows as 170cm and value 25 as 55kg, as the list
            // below expects.
            viewHeight.performClick(); choose(20)
            viewWight.performClick(); choose(25)
            viewTag.performClick(); Host.run()
            Host.find(edit, "幽默风趣")!!.performClick(); Host.find(edit, "吃货")!!.performClick()
            // tv_sure in the tag dialog applies the selection to tvTag.
            Host.dialog(edit, "dialog")!!.requireView().findViewById<View>(R.id.tv_sure).performClick()
            Host.run()
            val wechat = open(viewWechat) as EditWechatActivity
            wechat.findViewById<EditText>(R.id.edit_wechat).setText("wx_xiaoming")
            wechat.findViewById<View>(R.id.tv_sure).performClick()
            // Robolectric does not pass results between activities, so the WeChat screen's result
            // is handed to the edit screen by hand.
            shadowOf(edit).receiveResult(wechat.intent, Activity.RESULT_OK, shadowOf(wechat).resultIntent)
            allowPictures()
            viewBg.performClick(); Host.run()
            Host.dialog(edit, "dialog")!!.requireView().findViewById<View>(R.id.tv_album).performClick()
            pick(photo())
            // The background picked here is uploaded under imageBg/, and its key is later compared
            // with the saved background_path.
            assertTrue(Host.until { edit.ossBgPath.startsWith("imageBg/") })
            // Right after picking, tags are shown joined by ", ". After a reload from the backend
            // they come back joined by ",", as checked below.
            assertEquals(listOf("北京市", "1990-06-15", "产品经理", "170cm", "55kg", "幽默风趣, 吃货", "wx_xiaoming"),
                listOf(tvCity, tvBirthday, tvJob, tvHeight, tvWeight, tvTag, tvWechat).map { it.text.toString() })
            tvSave.performClick()
        }
        // Saving finishes the edit screen, and the Mine tab refreshes to show the new nickname.
        assertTrue(Host.until { edit.isFinishing && mine.mBinding.tvName.text == "小明" })
        assertEquals("保存成功", Host.toast())
        assertEquals(edit.ossBgPath, api(SpUtils.getString("token", ""), "my/personal_data").getAsJsonObject("data")["background_path"].asString)
        assertEquals("${age("1990-06-15")}岁·星座·北京市", mine.mBinding.tvDesc.text.toString())
        Host.run(600)
        val again = open(mine.mBinding.viewUserInfo) as EditProfileActivity
        with(again.mBinding) {
            assertTrue(Host.until { editNickName.text.toString() == "小明" })
            // Every edited field survives a reload from the backend.
            assertEquals(listOf("北京市", "1990-06-15", "产品经理", "170cm", "55kg", "幽默风趣,吃货", "wx_xiaoming"),
                listOf(tvCity, tvBirthday, tvJob, tvHeight, tvWeight, tvTag, tvWechat).map { it.text.toString() })
        }
    }

    @Test
    fun myAlbumListsAnUploadedPhoto() {
        login(register("相册"))
        val album = open(mineTab().mBinding.tvUploadPhoto) as MyAlbumActivity
        // A new member's album starts empty.
        assertTrue(Host.until { album.mBinding.recyclerView.adapter!!.itemCount == 0 })
        allowPictures()
        album.mBinding.tvSure.performClick()
        // The upload button opens the picture selector, and the picked photo is then uploaded and
        // listed.
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(Host.app).nextStartedActivity?.component?.className)
        pick(photo())
        assertTrue(Host.until { album.mBinding.recyclerView.adapter!!.itemCount == 1 })
    }

    @Test
    fun myAlbumRetriesAFailedPage() {
        val phone = register("相册满")
        login(phone)
        // Eleven album entries are added directly through the API, one more than the first page of
        // 10.
        api(token(phone), "album/uploadAlbum", "fileType" to 1,
            "fileUrl" to (1..11).joinToString(",", "[", "]") { """{"linkUrl":"imageAlbum/$it.png"}""" })
        val album = open(mineTab().mBinding.tvUploadPhoto) as MyAlbumActivity
        val list = album.mBinding.recyclerView
        assertTrue(Host.until { list.adapter!!.itemCount == 10 })
        loadMoreAfterAFailure(album, album.mBinding.smartRefresh) { list.adapter!!.itemCount }
        // After the failed load and its retry, the 11th entry is listed.
        assertEquals(11, list.adapter!!.itemCount)
    }

    @Test
    fun cityAndJobTappedBeforeTheirListsArriveAreChosenOnceTheyHave() {
        login(register("心急"))
        val mine = mineTab()
        val edit = synchronized(Host.backend) { // the backend holds its replies: both are tapped before their lists arrive
            (open(mine.mBinding.viewUserInfo) as EditProfileActivity).also { it.mBinding.viewCity.performClick(); it.mBinding.viewJob.performClick() }
        }
        with(edit.mBinding) {
            // Both lists arrive once the backend replies are released, and each picker then opens
            // on a fresh tap.
            assertTrue(Host.until { edit.provinceList.isNotEmpty() && edit.jobList.isNotEmpty() })
            Host.run(600)
            viewCity.performClick(); choose(1, 0)
            viewJob.performClick(); choose(0, 1)
            // (1, 0) gives the second province's first city, and (0, 1) gives the first category's
            // second job.
            assertEquals(listOf("上海市", "产品经理"), listOf(tvCity, tvJob).map { it.text.toString() })
        }
    }

    @Test
    fun myEvaluationsHighlightTheTagsGiven() {
        val phone = register("被评价")
        val uid = login(phone)
        // A male member evaluates this one with tag ids 1 and 3.
        api(token(register("评价人", 1)), "home/evaluate", "member_id" to uid, "type_ids" to "1,3")
        val mine = mineTab()
        assertTrue(Host.until { mine.mBinding.tvName.text == "被评价" })
        val screen = open(mine.mBinding.tvMyEvaluate)
        assertTrue(Host.until { Host.find(screen, "真实") != null })
        val highlighted = listOf("颜值高", "很健谈", "有礼貌", "真实")
            .map { (Host.find(screen, it) as SuperTextView).solid == 0xFFFFC371.toInt() }
        // Tags 1 and 3 are the first and third of the four shown, so only those carry the
        // highlight colour.
        assertEquals(listOf(true, false, true, false), highlighted)
    }

    @Test
    fun maleMemberWithoutPhotosSeesEmptyAlbumAndVip() {
        login(register("男生", 1))
        val mine = mineTab()
        with(mine.mBinding) {
            assertTrue(Host.until { tvName.text == "男生" })
            // With no photos, the empty-album hint shows and the list is empty.
            assertEquals(View.VISIBLE, groupAlbumEmpty.visibility)
            assertEquals(0, recyclerViewAlbum.adapter!!.itemCount)
            assertEquals(View.VISIBLE, ivVip.visibility)
            // The gift bag entry is hidden for a male member.
            assertEquals(View.INVISIBLE, tvGiftBag.visibility)
            assertEquals("有照片才能吸引她哟", tvPhotoContent2.text.toString())
        }
    }

    @Test
    fun tagDialogAllowsAtMostFourTags() {
        login(register("选标签"))
        val edit = open(mineTab().mBinding.viewUserInfo) as EditProfileActivity
        assertTrue(Host.until { edit.mBinding.editNickName.text.toString() == "选标签" })
        edit.mBinding.viewTag.performClick()
        Host.run()
        fun tap(name: String) {
            Host.find(edit, name)!!.performClick()
            Host.run(600)
        }
        // Four tags fill the limit, so a fifth tap is refused with a toast and not selected.
        listOf("幽默风趣", "温柔体贴", "阳光开朗", "成熟稳重").forEach(::tap)
        tap("颜值担当")
        assertEquals("超过最大选择数", Host.toast())
        val dialog = Host.dialog(edit, "dialog")!!.requireView()
        dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.notifyItemRangeChanged(0, 8) // laid out again
        Host.run()
        // Untapping one tag frees a slot for another, and 吃货 ends up listed last.
        tap("温柔体贴")
        tap("吃货")
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        Host.run()
        assertEquals("幽默风趣, 阳光开朗, 成熟稳重, 吃货", edit.mBinding.tvTag.text.toString())
    }
}
