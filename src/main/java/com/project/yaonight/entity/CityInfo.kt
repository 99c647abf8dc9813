/*
 * Holds a city node whose sub list nests more CityInfo, forming a recursive tree.
 */
package com.project.yaonight.entity

data class CityInfo(
		val id:Int,
		val adCode: String,
		val citycode: String,
		val name: String,
		val sub: List<CityInfo>
)
