/*
 * Measures and clears the app's cache directories, internal and external.
 */
package com.bralaro.androidbaseframemvvm.common.helper

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils

object CacheDataManager {

    /**
     * Total size of both cache directories, formatted with one decimal, e.g. "12.5KB".
     */
    fun getTotalCacheSize(context: Context): String {
        var size = FileUtils.getLength(context.cacheDir)
        context.externalCacheDir?.let { size += FileUtils.getLength(it) }
        return ConvertUtils.byte2FitMemorySize(size, 1)
    }

    fun clearAllCache(context: Context) {
        FileUtils.deleteAllInDir(context.cacheDir)
        context.externalCacheDir?.let { FileUtils.deleteAllInDir(it) }
    }
}
