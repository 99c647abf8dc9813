// Stand-in for Alibaba Cloud real-person verification (RPVerify; device-and-cloud face check, not served by Maven Central).
package com.alibaba.security.realidentity

/** Receives the outcome of [RPVerify.start]. */
abstract class RPEventListener {
    abstract fun onFinish(auditResult: RPResult?, code: String?, msg: String?)
}
