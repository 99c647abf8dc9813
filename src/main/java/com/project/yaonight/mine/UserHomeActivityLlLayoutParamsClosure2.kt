package com.project.yaonight.mine

import android.view.ViewGroup
import android.widget.LinearLayout

object UserHomeActivityLlLayoutParamsClosure2 : () -> LinearLayout.LayoutParams {
    override fun invoke(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
