/*
 * Wraps a list of WalletDetailItem records, with pages and total kept as unparsed Strings.
 */
package com.project.yaonight.entity

data class WalletDetail constructor(val px: String, val pz: String, val pages: String, val total: String, val records: List<WalletDetailItem>)
