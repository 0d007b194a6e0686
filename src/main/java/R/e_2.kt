/*
 * Mutable Int holder whose toString shows the value and hex hash.
 */
package R

class e_2(
    @get:JvmName("a")
    @set:JvmName("b")
    var a: Int = 0,
) {
    override fun toString(): String = "IntRef(element = $a)@${hashCode().toString(16)}"
}
