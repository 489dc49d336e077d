package io.openim.android.ouicore.utils

import kotlin.jvm.JvmStatic

/**
 * Remote host-list URL(s) for [RemoteApiHostFetcher.fetchPlainTextHosts].
 *
 * Initialize from the app:
 * `io.openim.android.ouicore.utils.RemoteApiHostListSource.installFromApp(url, url2)`
 *
 * - [listUrl]: primary list URL.
 * - [listUrl2]: optional backup; tried only if [listUrl] yields no hosts. No merge across sources.
 * - Response format: comma-separated, or Base64 that decodes to such a string.
 */
object RemoteApiHostListSource {

    private const val DEFAULT_LIST_URL =
        "https://hostlist.example/api.txt"

    /** Primary list GET URL; overwritten by [installFromApp]. */
    @JvmField
    var listUrl: String = DEFAULT_LIST_URL

    /**
     * Optional second list URL; same rules: tried only if [listUrl] returns no usable hosts.
     * Empty = skip. Overwritten by [installFromApp].
     */
    @JvmField
    var listUrl2: String = ""

    fun urlsInOrder(): List<String> {
        val a = listUrl.trim()
        val b = listUrl2.trim()
        return buildList {
            if (a.isNotEmpty()) add(a)
            if (b.isNotEmpty() && !b.equals(a, ignoreCase = true)) add(b)
        }
    }

    /**
     * Set sources from the app; call before the first remote host fetch.
     */
    @JvmStatic
    @JvmOverloads
    fun installFromApp(url: String, url2: String = "") {
        if (url.trim().isNotEmpty()) {
            listUrl = url.trim()
        }
        listUrl2 = url2.trim()
        L.d(
            "RemoteHost",
            "RemoteApiHostListSource: listUrl=$listUrl listUrl2=${listUrl2.ifEmpty { "<none>" }}"
        )
    }
}
