package com.torrevik.deeplink

/**
 * Marks classes and methods as relating to Deeplinks
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class QDeepLink
