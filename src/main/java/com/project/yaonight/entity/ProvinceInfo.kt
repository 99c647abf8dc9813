package com.project.yaonight.entity

/**
 * 省份(省、直辖市)
 */
data class ProvinceInfo(
    val sub: List<CityInfo>,
    val adCode: String,
    val name: String
)
