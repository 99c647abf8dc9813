/*
 * Immutable value holding a count n, a name and a type_id.
 */
package com.project.yaonight.entity

data class EvaluateData(val n:Int,val name:String,val type_id:Int)
