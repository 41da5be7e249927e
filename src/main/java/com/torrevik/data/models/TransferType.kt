/*
 * Two-valued enum marking a transfer as either a withdrawal or a deposit.
 */
package com.torrevik.data.models

enum class TransferType { WITHDRAWAL, DEPOSIT }
