// Stand-in for the NetEase NIM UIKit (UI module of the NIM cloud IM SDK, not served by Maven Central): only what the app calls.
package com.netease.nim.uikit.business.recent

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Recent-contact list. The stand-in has no conversations, so the list is empty and its empty text shows.
 */
class RecentContactsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val list = ListView(context)
        val empty = TextView(context).apply {
            text = "暂无会话"
            textSize = 14f
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
        }
        root.addView(list, FrameLayout.LayoutParams(MATCH, MATCH))
        root.addView(empty, FrameLayout.LayoutParams(MATCH, MATCH))
        // The list shows the empty text while it has no items.
        list.emptyView = empty
        list.adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, ArrayList<String>())
        return root
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
