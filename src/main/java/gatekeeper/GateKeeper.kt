/*
 * Pairs a name with a boolean flag. Two instances are equal only when both the name and the flag
 * match. The hash adds 1 or 0 for the flag on top of the name's hash, so it stays consistent with
 * equals.
 */
package gatekeeper

class GateKeeper(
    val name: String,
    val value: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GateKeeper) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (value) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GateKeeper(name=$name, value=$value)"
    }


}
