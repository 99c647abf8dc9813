/*
 * Immutable value pairing an Int vipRes with name and description strings; equality compares all
 * three.
 */
package com.project.yaonight.entity

data class VipPowerData(val vipRes:Int,val vipName:String,val vipDesc:String)
