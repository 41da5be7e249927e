/*
 * Maps cache key strings to versions, and a missing key reads as 0; clear and setVersionsMap swap
 * in a different map instead of editing the current one.
 */
package app.httpcache

import app.httpcache.CacheManager.CacheKey

data class CacheModel(private var versionsMap: MutableMap<String, Long> = mutableMapOf()) {

    fun getVersion(cacheKey: CacheKey): Long {
        return versionsMap[cacheKey.key] ?: 0
    }

    fun clear() {
        versionsMap = mutableMapOf()
    }

    fun setVersionsMap(versionsMap: MutableMap<String, Long>) {
        this.versionsMap = versionsMap
    }

    fun putVersion(cacheKey: CacheKey, version: Long) {
        versionsMap[cacheKey.key] = version
    }
}
