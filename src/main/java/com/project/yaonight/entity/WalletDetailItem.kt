/*
 * One wallet change entry whose money amounts are Strings, so numeric comparison needs parsing
 * first.
 */
package com.project.yaonight.entity

/**
 * Generated equality and copy cover all eleven properties, id included.
 */
data class WalletDetailItem(val after_money: String,
                       val change_money: String,
                       val create_time: String,
                       val front_money: String,
                       val id: Int,
                       val money: String,
                       val remarks: String,
                       val trade_no: String,
                       val type: Int,
                       val type_name: String,
                       val use_type: Int)
