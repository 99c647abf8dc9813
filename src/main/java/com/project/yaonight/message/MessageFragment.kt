/*
 * Shows the recent-contacts list from the NIM UIKit by placing it as a child fragment inside this
 * fragment's container view. newInstance creates the fragment with an empty argument Bundle.
 */
package com.project.yaonight.message

import android.os.Bundle
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentMessageBinding
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment

/**
 * 消息界面Fragment
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    override fun FragmentMessageBinding.initView() {
        //Fragment嵌套显示Fragment（重建时已恢复的不再添加）
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            // commit() is asynchronous, so the child fragment is attached after initView returns,
            // not during it.
            childFragmentManager.beginTransaction()
                .add(R.id.container, RecentContactsFragment())
                .commit()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): MessageFragment {
            return MessageFragment().apply {
                // The Bundle holds no keys; it only makes arguments non-null.
                val args = Bundle()
                arguments = args
            }
        }

    }

}
