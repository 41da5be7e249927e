package com.torrevik.data.models

/**
 * One goal invite that the user claimed, as listed by the invites call. No caller reads its
 * fields.
 */
class ClaimedGoalInvite
