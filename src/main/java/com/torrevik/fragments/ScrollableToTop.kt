package com.torrevik.fragments

/**
 * Single-method contract. Each implementer decides which content scrollToTop resets.
 */
interface ScrollableToTop {

    /**
     * Scroll the associated content to the top.
     */
    fun scrollToTop()

}
