/*
 * Drives the community screens under Robolectric through their real views and checks the results
 * against the test backend: feed tabs, publishing images and a video, a dynamic's detail page,
 * likes, comments, closing two sheets, a broken cover and retried paging. Each test logs a member
 * in, opens a fragment or activity, clicks views and waits with Host.run or Host.until for
 * asynchronous work before asserting. tab, click, detail and publish are shared steps; publish
 * chains the sheet, the picker, the uploads and the feed lookup.
 */
package com.project.yaonight.community

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.dialog.CommentTagDialogFragment
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.entity.PublishData
import com.project.yaonight.mine.MemberTest
import com.project.yaonight.mine.UserHomeActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import host.Host
import me.simple.view.NineGridView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The community: feed, publishing, a dynamic's details, like and comment (J13-J17). */
class CommunityTest : MemberTest() {

    /** A new member, kept off the home lists that other tests read; returns the phone number. */
    private fun member(nickname: String) = register(nickname).also { api(token(it), "my/privacy_set", "hide_index" to 2) }

    private fun community(): CommunityFragment = mainTab(1)

    /** The items of the feed tab [index], once loaded. */
    @Suppress("UNCHECKED_CAST")
    private fun tab(community: CommunityFragment, index: Int): BaseQuickAdapter<DynamicItem, *> {
        // Selecting the page and running Host lets ViewPager2 create the child fragment, which
        // FragmentStateAdapter tags as f plus its item id, here its position.
        community.mBinding.vp2.currentItem = index
        Host.run()
        val child = community.childFragmentManager.findFragmentByTag("f$index") as CommunityChildFragment
        val adapter = child.mBinding.recyclerView.adapter as BaseQuickAdapter<DynamicItem, *>
        // until's result is not checked here; callers that need an item fail later, on first or an
        // assertion, if none arrived.
        Host.until { adapter.data.isNotEmpty() }
        return adapter
    }

    private fun click(list: RecyclerView, position: Int) {
        // Rows off screen have no view holder, so the list is scrolled and laid out first; the !!
        // then throws only if the row still has none.
        list.scrollToPosition(position)
        Host.run()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Host.run()
    }

    /**
     * Reads up to 100 records of page 1 with the 13800000001 account, whoever is logged in, and
     * returns the id of the first record with exactly this content; no match throws.
     */
    private fun dynamicId(content: String): Int =
        api(token("13800000001"), "community/dynamicList", "px" to 1, "pz" to 100).getAsJsonObject("data")
            .getAsJsonArray("records").map { it.asJsonObject }.first { it["content"].asString == content }["id"].asInt

    private fun detail(content: String): DynamicDetailActivity {
        val intent = Intent(Host.app, DynamicDetailActivity::class.java).putExtra("dynamic_id", dynamicId(content))
        return (Host.start(intent) as DynamicDetailActivity).also { d -> Host.until { d.mBinding.tvName.text.isNotEmpty() } }
    }

    /** Opens the picker from the add cell of [publish] and picks [files] in it. */
    private fun pick(publish: PublishActivity, vararg files: File) {
        val list = publish.mBinding.recyclerView
        // The add cell is the last item of the publish grid, hence itemCount - 1.
        click(list, list.adapter!!.itemCount - 1)
        pick(*files)
    }

    /** Publishes [content] with [files] from the sheet's [choice]; returns the new item of the member's feed. */
    @Suppress("UNCHECKED_CAST")
    private fun publish(choice: String, content: String, vararg files: File): DynamicItem {
        val community = community()
        community.mBinding.ivPublish.performClick()
        Host.run()
        // The sheet's choices are found by their text, 照片 or 视频 in these tests; the tap starts
        // PublishActivity, which Host.next returns.
        Host.find(community.requireActivity(), choice)!!.performClick()
        val publish = Host.next() as PublishActivity
        // Granted before picking, since the pickers ask for these permissions.
        allowPictures()
        pick(publish, *files)
        publish.mBinding.editTextContent.setText(content)
        // Items with an empty path are left out, which drops the add cell; the list is taken once
        // and then polled until each picked item has a linkUrl.
        val picked = (publish.mBinding.recyclerView.adapter as BaseQuickAdapter<PublishData, *>).data.filter { it.path.isNotEmpty() }
        assertTrue(Host.until { picked.size == files.size && picked.all { it.linkUrl.isNotEmpty() } })
        publish.mBinding.tvPublish.performClick()
        assertTrue(Host.until { Host.toast() == "发布成功" && publish.isFinishing })
        // The new dynamic is looked up in feed tab 0 by its content, so each test publishes a
        // content no other dynamic has.
        val feed = tab(community(), 0)
        return feed.data.first { it.content == content }
    }

    /**
     * A 3 by 4 RGB image whose top-left pixel is rgb; with 0xFF0000 and 0x00FF00 the two files
     * differ, so their stored copies can be told apart.
     */
    private fun png(name: String, rgb: Int) = File(Host.app.cacheDir, name)
        .apply { ImageIO.write(BufferedImage(3, 4, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", this) }

    private fun file(name: String, bytes: ByteArray) = File(Host.app.cacheDir, name).apply { writeBytes(bytes) }

    /**
     * Takes the part of the item's link after /sampleimg/ as the object key and returns the
     * nullable bytes the backend stored under it.
     */
    private fun stored(item: DynamicItem, index: Int) = Host.backend.ossObject(item.linkUrl[index].linkUrl.substringAfter("/sampleimg/"))

    @Test
    fun feedTabsListTheirDynamicsAndAClosedOneDoesNotOpen() {
        val phone = member("看社区")
        login(phone)
        // Following 13800000002 gives tab 2 something to list; it is expected to hold only 新学的蛋糕.
        api(token(phone), "home/follow", "member_id" to Host.backend.memberId("13800000002"))
        val community = community()
        val recommended = tab(community, 0)
        assertTrue(recommended.data.map { it.content }.containsAll(listOf("今天的晚霞好美", "周末去海边", "新学的蛋糕", "山顶的风景")))
        val city = tab(community, 1).data.map { it.content }
        assertTrue(city.contains("今天的晚霞好美") && !city.contains("新学的蛋糕"))
        assertEquals(listOf("新学的蛋糕"), tab(community, 2).data.map { it.content })

        // Back on tab 0 so the clicks land in the recommended list, whose positions come from
        // recommended.data.
        community.mBinding.vp2.currentItem = 0
        val list = (community.childFragmentManager.findFragmentByTag("f0") as CommunityChildFragment).mBinding.recyclerView
        // Cleared so that the null check below sees only what the closed dynamic's click started.
        shadowOf(Host.app).clearNextStartedActivities()
        click(list, recommended.data.indexOfFirst { it.content == "周末去海边" })
        assertEquals("动态已关闭评论", Host.toast())
        assertNull(shadowOf(Host.app).nextStartedActivity)
        click(list, recommended.data.indexOfFirst { it.content == "今天的晚霞好美" })
        // The open dynamic starts an activity whose dynamic_id extra matches the backend's id; 0
        // is read if the extra is absent.
        assertEquals(dynamicId("今天的晚霞好美"), Host.next()!!.intent.getIntExtra("dynamic_id", 0))
    }

    @Test
    fun publishTwoImagesAndAVideoUploadsAndShowsThemInTheFeed() {
        login(member("发动态"))
        val first = png("a.png", 0xFF0000)
        val second = png("b.png", 0x00FF00)
        val images = publish("照片", "两张照片", first, second)
        assertEquals(listOf(1, 1), images.linkUrl.map { it.communityType })
        // Compared as sets, so the two uploads may be stored in either order.
        assertEquals(setOf(first.readBytes().toList(), second.readBytes().toList()),
            setOf(stored(images, 0)!!.toList(), stored(images, 1)!!.toList()))

        // Only the stored bytes are compared with these, so a short raw array serves as the video
        // file.
        val video = file("v.mp4", byteArrayOf(0, 0, 0, 0x18, 0x66, 0x74, 0x79, 0x70))
        val item = publish("视频", "一段视频", video)
        assertEquals(2, item.communityType)
        assertTrue(item.linkUrl.single().linkUrl.contains("/dynamicVideo/"))
        assertArrayEquals(video.readBytes(), stored(item, 0))
        val container = detail("一段视频").mBinding.container
        // On the detail page the video player is the container's last child, and its url must be
        // the uploaded link.
        assertEquals(item.linkUrl[0].linkUrl, (container.getChildAt(container.childCount - 1) as StandardGSYVideoPlayer).url)
    }

    @Test
    fun publishRefusesEmptyContentAndNoMedia() {
        login("13800000003")
        community().mBinding.ivPublish.performClick()
        val publish = Host.next() as PublishActivity
        // With no content the tap is refused before media is checked; once text is set the refusal
        // moves to the missing media.
        publish.mBinding.tvPublish.performClick()
        assertEquals("请输入内容", Host.toast())
        publish.mBinding.editTextContent.setText("只有文字")
        Host.run(600)
        publish.mBinding.tvPublish.performClick()
        assertEquals("请选择发布的照片或视频", Host.toast())
        assertFalse(publish.isFinishing)
    }

    @Test
    fun detailShowsContentImagesAndComments() {
        login("13800000004")
        val detail = detail("今天的晚霞好美")
        with(detail.mBinding) {
            assertTrue(Host.until { detail.commentAdapter.data.isNotEmpty() })
            assertEquals(listOf("小雨", "今天的晚霞好美"), listOf(tvName, tvContent).map { it.text.toString() })
            assertEquals("全部评论(${detail.commentAdapter.data.size})", tvComment.text.toString())
            assertTrue(detail.commentAdapter.data.any { it.commentContent == "真好看！" })
            // The media view is the container's last child; 2 children means both images of this
            // dynamic were laid out.
            assertEquals(2, (container.getChildAt(container.childCount - 1) as NineGridView).childCount)
            assertTrue(ivComment.isEnabled)
        }
    }

    @Test
    fun likeCountsOnceAndTurnsTheIconOff() {
        login(member("点赞"))
        val detail = detail("山顶的风景")
        // The count is parsed as an Int and compared back as text: 5 before means 6 after.
        val before = detail.mBinding.tvPraise.text.toString().toInt()
        assertTrue(detail.mBinding.ivPraise.isEnabled)
        detail.mBinding.ivPraise.performClick()
        assertTrue(Host.until { Host.toast() == "点赞成功" && !detail.mBinding.ivPraise.isEnabled })
        assertEquals((before + 1).toString(), detail.mBinding.tvPraise.text.toString())
        assertEquals(1, detail.mBinding.container.childCount) // the reload after the like shows the media once
    }

    @Test
    fun commentIsListedAndAnEmptyOneRefused() {
        login(member("评论"))
        val detail = detail("新学的蛋糕")
        with(detail.mBinding) {
            tvSend.performClick()
            assertEquals("请输入要评论的内容", Host.toast())
            editText.setText("看起来好好吃")
            Host.run(600)
            tvSend.performClick()
            // The new comment must be first in the list, the field must be cleared and the header
            // count must follow the list size.
            assertTrue(Host.until { Host.toast() == "评论成功" && detail.commentAdapter.data.firstOrNull()?.commentContent == "看起来好好吃" })
            assertEquals("", editText.text.toString())
            assertEquals("全部评论(${detail.commentAdapter.data.size})", tvComment.text.toString())
        }
        // 周末去海边 has comments closed: the icon is disabled and the header shows no count.
        val closed = detail("周末去海边")
        assertFalse(closed.mBinding.ivComment.isEnabled)
        assertEquals("全部评论", closed.mBinding.tvComment.text.toString())
    }

    @Test
    fun closeIconsDismissThePublishAndCommentTagSheets() {
        login(member("关闭"))
        val community = community()
        community.mBinding.ivPublish.performClick()
        Host.run()
        // Sheets are found by tag, publish here and comment below; null after the close means the
        // fragment was dismissed.
        val sheet = Host.dialog(community.requireActivity(), "publish") as PublishDynamicDialogFragment
        sheet.mBinding.ivClose.performClick()
        Host.run()
        assertNull(Host.dialog(community.requireActivity(), "publish"))

        val intent = Intent(Host.app, UserHomeActivity::class.java).putExtra("id", Host.backend.memberId("13800000002"))
        val home = Host.start(intent) as UserHomeActivity
        Host.until { home.mBinding.tvName.text.isNotEmpty() }
        home.mBinding.ivComment.performClick()
        Host.run()
        (Host.dialog(home, "comment") as CommentTagDialogFragment).mBinding.ivClose.performClick()
        Host.run()
        assertNull(Host.dialog(home, "comment"))
    }

    @Test
    fun aCoverThatFailsToLoadDoesNotHoldUpTheFeedPage() {
        val phone = member("坏封面")
        login(phone)
        // Published straight through the API with one link, the cover this test expects to fail
        // loading.
        api(token(phone), "community/releaseDynamic", "content" to "封面丢了", "linkStr" to """[{"linkUrl":"dynamicImage/0/none.png"}]""")
        assertTrue(tab(community(), 0).data.any { it.content == "封面丢了" })
    }

    @Test
    fun feedAndMemberDynamicsRetryAFailedPageAndRebindTheirMedia() {
        val phone = member("多产")
        login(phone)
        // Eleven dynamics fill a page of 10 with one left for the next page on the member's own
        // list.
        repeat(11) { api(token(phone), "community/releaseDynamic", "content" to "第${it}条", "linkStr" to """[{"linkUrl":"gift/1.png"}]""") }
        val community = community()
        val feed = tab(community, 0)
        assertTrue(Host.until { feed.data.size == 10 })
        val child = community.childFragmentManager.findFragmentByTag("f0") as CommunityChildFragment
        // CommunityChildFragment is passed as the load-more listener; the offline page must leave
        // the count unchanged and the retry must grow it.
        loadMoreAfterAFailure(child, child.mBinding.smartRefresh) { feed.data.size }

        val intent = Intent(Host.app, UserDynamicActivity::class.java).putExtra("id", Host.backend.memberId(phone))
        val dynamics = Host.start(intent) as UserDynamicActivity
        assertTrue(Host.until { dynamics.userDynamicAdapter.data.size == 10 })
        val holder = dynamics.mBinding.recyclerView.findViewHolderForAdapterPosition(0) as BaseViewHolder
        // Binding position 0 again into the same holder must not add a second media view to its
        // container.
        dynamics.userDynamicAdapter.bindViewHolder(holder, 0) // as a recycled holder is bound again
        assertEquals(1, holder.getView<ViewGroup>(R.id.container).childCount)
        loadMoreAfterAFailure(dynamics, dynamics.mBinding.smartRefresh) { dynamics.userDynamicAdapter.data.size }
        // After the retry the member's list holds all 11: the 10 of page 1 plus the one on page 2.
        assertEquals(11, dynamics.userDynamicAdapter.data.size)
    }
}
