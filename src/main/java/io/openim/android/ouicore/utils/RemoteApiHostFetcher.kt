/*
 * Downloads a list of API hosts from one or more list URLs and returns them best first.
 * fetchPlainTextHosts tries each URL from RemoteApiHostListSource.urlsInOrder in order and stops
 * at the first source that yields any host. Each source gets a blocking GET, and its body may be
 * Base64-decoded by textForHostList before being split and normalized by parseHostGroup and
 * normalizeHost. When a source yields two or more hosts, RemoteApiHostHealthRanker reorders them.
 * Every failure is logged and becomes an empty list instead of an exception.
 */
package io.openim.android.ouicore.utils

import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

/**
 * Remote host list: source URLs come from [RemoteApiHostListSource].
 * GET plain text or Base64; hosts are comma-separated.
 * Loop over [RemoteApiHostListSource.urlsInOrder]; first success wins (no comma-merge across sources).
 */
object RemoteApiHostFetcher {

    /**
     * Built once on first use and shared by every source request; the 10-second timeouts bound how
     * long one unreachable source delays the next.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Tries each URL from [RemoteApiHostListSource.urlsInOrder] until one returns usable hosts; does not merge across sources.
     */
    @JvmStatic
    fun fetchPlainTextHosts(): List<String> {
        val sources = RemoteApiHostListSource.urlsInOrder()
        for ((i, url) in sources.withIndex()) {
            L.d(
                "RemoteHost",
                "remote host list: try source#${i + 1}/${sources.size} $url"
            )
            // Runs synchronously, including any health probes, so the whole call belongs off the
            // Android main thread.
            val list = fetchPlainTextHostsFromSource(url, i, sources.size)
            if (list.isNotEmpty()) {
                return list
            }
            L.w(
                "RemoteHost",
                "remote host list: source#${i + 1} empty or failed, try next if any"
            )
        }
        L.w(
            "RemoteHost",
            "remote host list: all ${sources.size} source(s) exhausted, no hosts"
        )
        return emptyList()
    }

    private fun fetchPlainTextHostsFromSource(
        sourceUrl: String,
        sourceIndex: Int,
        sourceCount: Int
    ): List<String> {
        val request = Request.Builder()
            .url(sourceUrl)
            .get()
            .build()
        // Any exception from the call, the body read or the ranking becomes an empty list, so the
        // caller moves on to the next source.
        return try {
            // use closes the response on every path; the returns inside this inline lambda leave
            // the whole function.
            client.newCall(request).execute().use { response ->
                L.d(
                    "RemoteHost",
                    "remote host list: response HTTP ${response.code} from $sourceUrl"
                )
                if (!response.isSuccessful) {
                    L.w(
                        "RemoteHost",
                        "remote host list: non-success HTTP ${response.code} from $sourceUrl"
                    )
                    return emptyList()
                }
                val body = response.body?.string()?.trim()
                if (body.isNullOrEmpty()) {
                    L.w("RemoteHost", "remote host list: empty body from $sourceUrl")
                    return emptyList()
                }
                val forHosts = textForHostList(body)
                val parsed = parseHostGroup(forHosts)
                // If the decoded text yields no host but differs from the raw body, the raw body
                // is parsed instead, so a plain host string that happens to decode as Base64 is
                // not lost.
                val fromText = if (parsed.isEmpty() && forHosts != body) {
                    parseHostGroup(body)
                } else {
                    parsed
                }
                if (fromText.isEmpty()) {
                    L.w(
                        "RemoteHost",
                        "remote host list: no usable host from $sourceUrl raw=${body.take(120)}"
                    )
                    return emptyList()
                }
                // Ranking needs at least two candidates; a lone host is returned without any
                // probe.
                val hosts = if (fromText.size > 1) {
                    RemoteApiHostHealthRanker.rankByHealthLatency(fromText)
                } else {
                    L.d(
                        "RemoteHost",
                        "remote host list: single host, skip health ranking (source#${sourceIndex + 1})"
                    )
                    fromText
                }
                L.i(
                    "RemoteHost",
                    "remote host list: success from source#${sourceIndex + 1}/$sourceCount, final (count=${hosts.size}): $hosts"
                )
                hosts
            }
        } catch (e: Exception) {
            L.e(
                "RemoteHost",
                "remote host list: request failed source#${sourceIndex + 1} url=$sourceUrl",
                e
            )
            emptyList()
        }
    }

    /**
     * Returns the first host of the winning source, which is the fastest healthy one when ranking
     * ran, or null when every source failed.
     */
    @JvmStatic
    fun fetchPlainTextHost(): String? = fetchPlainTextHosts().firstOrNull()

    private fun textForHostList(raw: String): String {
        val t = raw.trim()
        if (t.isEmpty()) return ""
        val base64Compact = t.replace(Regex(""), "")
        // Base64 text never contains commas, so a comma marks the body as an already plain list.
        if (base64Compact.contains(',')) {
            return t
        }
        return try {
            // Invalid Base64 throws IllegalArgumentException, which is handled below by keeping
            // the plain text.
            val decoded = Base64.decode(base64Compact, Base64.DEFAULT)
            val text = String(decoded, StandardCharsets.UTF_8).trim()
            if (text.isNotEmpty()) {
                L.d(
                    "RemoteHost",
                    "remote host list: Base64 decoded to UTF-8, length=${text.length}"
                )
                text
            } else {
                t
            }
        } catch (e: IllegalArgumentException) {
            L.d(
                "RemoteHost",
                "remote host list: body is not valid Base64, use plain: ${e.message}"
            )
            t
        }
    }

    private fun parseHostGroup(body: String): List<String> {
        // Empty pieces such as those in "a.com,,b.com," are dropped, giving [a.com, b.com]; order
        // is kept and duplicates remain.
        return body.split(',')
            .asSequence()
            .map(::normalizeHost)
            .filter { it.isNotEmpty() }
            .toList()
    }

    private fun normalizeHost(raw: String): String {
        var s = raw.trim()
        if (s.isEmpty()) return s
        val cutIndex = s.indexOfAny(charArrayOf())
        if (cutIndex >= 0) {
            s = s.substring(0, cutIndex).trim()
        }
        when {
            s.startsWith("https://", ignoreCase = true) -> s = s.substring(8)
            s.startsWith("http://", ignoreCase = true) -> s = s.substring(7)
        }
        val slash = s.indexOf('/')
        if (slash >= 0) {
            s = s.substring(0, slash)
        }
        return s.trim().trimEnd()
    }
}
