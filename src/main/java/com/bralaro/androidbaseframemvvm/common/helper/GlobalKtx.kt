/*
 * Global helpers. The login and sex checks read the stored uid and sex through SpUtils. A
 * ViewPager2 extension forwards page events to a MagicIndicator. Two functions split a list into
 * sublists, either into a set number of groups or into groups of a set size.
 */
package com.bralaro.androidbaseframemvvm.common.helper

import androidx.viewpager2.widget.ViewPager2
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 是否已登录
 */
fun isLogin(): Boolean {
    // A stored uid of 0, or no stored uid at all (default 0), counts as logged out.
    return SpUtils.getInt(SpKey.UID, 0) != 0
}


/**
 * 获取用户性别
 */
val userSex = SpUtils.getInt(SpKey.SEX, 0)

/**
 * These re-read the stored sex on every call, whereas userSex is read only once, at class load. A
 * stored 0 or a missing value matches neither sex.
 */
fun isMale() = SpUtils.getInt(SpKey.SEX, 0) == Constant.MALE
fun isFeMale() = SpUtils.getInt(SpKey.SEX, 0) == Constant.FEMALE

/**
 * 优雅的绑定方式
 */
fun ViewPager2.bindMagicIndicator(magicIndicator: MagicIndicator) {
    // Each callback passes its arguments on unchanged, so the indicator follows scrolling and
    // selection. The callback is never unregistered here.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            magicIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}

/**
 * 原始列表资源平均分割，按照指定的分组数进行分割
 */
fun <T> averageAssign(source: List<T>, size: Int): List<List<T>> {
    // The first groups each take one extra item from the remainder. For example, 7 items in 3
    // groups gives a base of 2 and a remainder of 1, so the groups are [0,3), [3,5) and [5,7). A
    // size of 0 throws ArithmeticException.
    val result = ArrayList<List<T>>()
    var remaider = source.size % size  //(先计算出余数)
    val numberOfPerSize = source.size / size
    var offset = 0//偏移量
    for (i in 0 until size) {
        var value: List<T>
        if (remaider > 0) {
            // offset counts the extra items already handed out, which moves each later start along
            // by one.
            value = source.subList(i * numberOfPerSize + offset, (i + 1) * numberOfPerSize + offset + 1)
            remaider--
            offset++
        } else {
            value = source.subList(i * numberOfPerSize + offset, (i + 1) * numberOfPerSize + offset)
        }
        result.add(value)
    }
    return result
}

/**
 * 原始列表资源平均分割，按照指定的每组数量进行分割
 * 例如：原始列表资源 [1,2,3,4,5,6] 指定分割数量为 2 分割后的结果为 [[1,2],[3,4],[5,6]]
 */
fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
    //结果集
    val result = ArrayList<List<T>>()
    // A null or empty source, or a non-positive group size, returns an empty list instead of an
    // error.
    if (source == null || source.isEmpty() || splitItemNum <= 0) {
        return result
    }
    //原始列表资源大小小于等于指定的分割数量 不进行分割
    if (source.size <= splitItemNum) {
        result.add(source)
        return result
    }
    //分割次数
    val splitNum = if (source.size % splitItemNum == 0) {
        source.size / splitItemNum
    } else {
        source.size / splitItemNum + 1
    }
    for (i in 0 until splitNum) {
        // The last group takes whatever remains. For example, 7 items in groups of 3 gives
        // splitNum 3 and the ranges [0,3), [3,6) and [6,7).
        result.add(if (i < splitNum - 1) {
            source.subList(i * splitItemNum, (i + 1) * splitItemNum)
        } else {
            source.subList(i * splitItemNum, source.size)
        })
    }
    return result
}
