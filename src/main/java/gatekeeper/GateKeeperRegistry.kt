package gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Stores a copy of the gateKeepers for a giving app determined by the appId
 *
 * Thread safe
 */
class GateKeeperRegistry {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns a snapshot list, or null when nothing was ever stored for appId.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepersByApp[appId]?.values?.toList()
    }

    /**
     * Replaces the whole set for appId. If the list repeats a name, the last entry wins.
     */
    fun putGateKeepers(
        appId: String,
        gateKeeperList: List<GateKeeper>
    ) {
        val map = ConcurrentHashMap<String, GateKeeper>()

        for (gateKeeper in gateKeeperList) {
            map[gateKeeper.name] = gateKeeper
        }

        gateKeepersByApp[appId] = map
    }


}
