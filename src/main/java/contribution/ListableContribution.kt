/*
 * Holds the id, name and amount of one contribution, with equality and hashing over all three
 * fields. Amount is kept as a String, so "10.0" and "10.00" count as different values. The
 * 31-multiplier hash keeps equal instances hashing alike, as maps and list diffing need.
 */
package contribution

class ListableContribution(
    val id: Int,
    val name: String,
    val amount: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListableContribution) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListableContribution(id=$id, name=$name, amount=$amount)"
    }
}
