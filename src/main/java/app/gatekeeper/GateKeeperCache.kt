/*
 * Keeps gate keepers per app id in concurrent maps keyed by name; each put replaces the whole set
 * for that app.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeeperList = cache[appId]
        return gateKeeperList?.entries?.map { it.value }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeeperMap = ConcurrentHashMap<String, GateKeeper>()
        // Duplicate names collapse here, and the later entry wins.
        gateKeeperList.forEach { gateKeeperMap[it.name] = it }
        cache[appId] = gateKeeperMap
    }
}
