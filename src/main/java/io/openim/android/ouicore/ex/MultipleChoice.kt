package io.openim.android.ouicore.ex

/**
 * One entry of a picker's selection: the chosen user (or tag) by [key], with what the selection
 * shows of it. Two choices with the same key are equal.
 */
class MultipleChoice(@JvmField var key: String) {
    @JvmField
    var name: String? = null

    @JvmField
    var icon: String? = null

    /** A chosen row that is not enabled cannot be unchosen. */
    @JvmField
    var isEnabled: Boolean = true

    /**
     * Only key counts, so a set of choices holds one entry per key, whatever its name, icon or
     * enabled flag.
     */
    override fun equals(other: Any?): Boolean = other is MultipleChoice && other.key == key

    /**
     * Matches equals: equal keys give equal hashes.
     */
    override fun hashCode(): Int = key.hashCode()
}
