package io.openim.android.ouicore.utils

import kotlin.jvm.JvmStatic

/**
 * Remote host-list URL(s) for [RemoteApiHostFetcher.fetchPlainTextHosts].
 *
 * Initialize from the app:
 * `io.openim.android.ouicore.utils.RemoteApiHostListSource.installFromApp(url, backupUrl)`
 *
 * - [listUrl]: primary list URL.
 * - [backupListUrl]: optional backup; tried only if [listUrl] yields no hosts. No merge across sources.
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
    var backupListUrl: String = ""

    fun urlsInOrder(): List<String> {
        val primary = listUrl.trim()
        val backup = backupListUrl.trim()
        return buildList {
            if (primary.isNotEmpty()) add(primary)
            if (backup.isNotEmpty() && !backup.equals(primary, ignoreCase = true)) add(backup)
        }
    }

    /**
     * Set sources from the app; call before the first remote host fetch.
     */
    @JvmStatic
    @JvmOverloads
    fun installFromApp(url: String, backupUrl: String = "") {
        if (url.trim().isNotEmpty()) {
            listUrl = url.trim()
        }
        backupListUrl = backupUrl.trim()
        L.d(
            "RemoteHost",
            "RemoteApiHostListSource: listUrl=$listUrl backupListUrl=${backupListUrl.ifEmpty { "<none>" }}"
        )
    }
}
