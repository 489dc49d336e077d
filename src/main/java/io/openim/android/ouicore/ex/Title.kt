package io.openim.android.ouicore.ex

/**
 * One row of a search result: the ID it opens by [key], and the [title] it shows.
 */
class Title(@JvmField var key: String?) {
    /**
     * Null until set; key may be null as well.
     */
    @JvmField
    var title: String? = null
}
