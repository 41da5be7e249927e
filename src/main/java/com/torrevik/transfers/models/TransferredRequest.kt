package com.torrevik.transfers.models

import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import kotlinx.parcelize.Parcelize

/**
 * Request to complete a transfer from one account to another.
 */
@Parcelize
public data class TransferredRequest(

  private val amountTransferredFromAccount: Cents,
  public val amountTransferredToAccount: Cents,
  private val fromId: Id,
  public val toId: Id
) : Parcelable
