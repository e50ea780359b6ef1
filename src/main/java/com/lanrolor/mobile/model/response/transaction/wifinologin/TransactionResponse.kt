/*
 * Root of the transaction tree, holding flags, total and date with a Customer, a Currency and
 * ItemItem lines.
 */
package com.lanrolor.mobile.model.response.transaction.wifinologin

/**
 * item may be null or contain null entries, so readers must check both levels.
 */
data class TransactionResponse(
	val transactionDate: String? = null,
	val transactionVia: String? = null,
	val isRefunded: Boolean? = null,
	val total: String? = null,
	val item: List<ItemItem?>? = null,
	val isVoided: Boolean? = null,
	val currency: Currency? = null,
	val id: String? = null,
	val transactionType: String? = null,
	val customer: Customer? = null
)
