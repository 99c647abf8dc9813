// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): paying needs Alipay's app and servers,
// which are not here, so every payment answers unpaid. Only a test can make an order paid.
package com.alipay.sdk.app

import android.app.Activity
import androidx.annotation.VisibleForTesting

class PayTask(activity: Activity) {

    /** Pays an order string; resultStatus "9000" = paid, anything else unpaid, memo = why. */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        if (payer?.invoke(orderInfo) == true) mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
        else mapOf("resultStatus" to "6001", "result" to "", "memo" to "支付宝不可用，未支付")

    companion object {
        /** Set by tests only: pays an order string (true = paid), as Alipay and its payment notice would. */
        @VisibleForTesting
        @JvmStatic
        var payer: ((String) -> Boolean)? = null
    }
}
