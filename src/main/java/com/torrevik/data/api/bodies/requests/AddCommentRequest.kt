package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * message must be non-null, but an empty string is not rejected here.
 */
data class AddCommentRequest(@a_2 @c_2("message") val message: String)
