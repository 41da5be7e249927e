/*
 * Declares a sealed base type that has no members or subclasses here.
 */
package com.torrevik.data.models

sealed class ActivityItem {

}
