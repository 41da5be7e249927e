/*
 * Two-value choice of feed scope, YOU or FRIENDS.
 */
package app.feed2

enum class FeedScope { YOU, FRIENDS }
