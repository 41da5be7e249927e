package com.torrevik.jalvotor.data.models

import android.os.Parcelable
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so JalvotorOnboardingData() is valid before anything is chosen.
 */
@Parcelize
data class JalvotorOnboardingData(
    val paycheckAmount: Cents? = null,
    val selectedSchedule: Schedule? = null,
    val selectedAccount: Account? = null
) : Parcelable
