/*
 * Pairs code and msg with HomeList data and HomeExtra; only list cannot be reassigned.
 */
package com.project.yaonight.entity

data class HomeData (var code:Int,var msg:String,var data: HomeList,val list: HomeExtra)
