/*
 * Carries three Int values, sex, vip and last_times, none with a default.
 */
package com.project.yaonight.entity

data class HomeExtra(val sex:Int,val vip:Int,val last_times:Int)
