// Stand-in for Alibaba Cloud real-person verification (RPVerify; device-and-cloud face check, not served by Maven Central).
package com.alibaba.security.realidentity

/** Outcome of a verification. */
enum class RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
