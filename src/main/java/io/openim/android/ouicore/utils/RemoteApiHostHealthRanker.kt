/*
 * Reorders API hosts by probing each one's health endpoint in parallel. rankByHealthLatency
 * submits one probe per host to a short-lived thread pool and waits for every result. It returns
 * the hosts whose endpoint answered with status ok, fastest first, followed by the rest in their
 * input order. probe turns each host into an HTTPS URL and times the request, and isHealthStatusOk
 * judges the JSON body. A failure, a timeout or the lack of any healthy host yields the input list
 * unchanged.
 */
package io.openim.android.ouicore.utils

import android.os.SystemClock
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Probes each remote host with HTTPS GET [OPEN_CHAT_HEALTH_PATH].
 * Orders **healthy responding hosts first** (fastest), then the others in their original order.
 * Used when there are **two or more** addresses; single-host lists skip probing.
 */
object RemoteApiHostHealthRanker {

    const val OPEN_CHAT_HEALTH_PATH = "/openChat/health"

    /**
     * Shared by all probes; these timeouts are tighter than the list fetch's, so a dead host holds
     * its thread only briefly.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .build()
    }

    private data class HealthProbeResult(
        val host: String,
        val healthy: Boolean,
        /** ms, lower = faster; [Long.MAX_VALUE] when no response was received. */
        val latencyMs: Long
    )

    /**
     * Host -> healthy, latency.
     * Two levels: [healthy == true] first (ascending latency), then others (original order).
     */
    @JvmStatic
    fun rankByHealthLatency(hosts: List<String>): List<String> {
        if (hosts.isEmpty()) return hosts
        if (hosts.size == 1) return hosts
        /**
         * One thread per host, capped at 8: 3 hosts get 3 threads, while 20 hosts get 8 and the
         * rest queue.
         */
        val pool = Executors.newFixedThreadPool(min(8, max(1, hosts.size)))
        return try {
            val futures = hosts.map { h -> pool.submit(Callable { probe(h) }) }
            // Waits for the futures one after another, up to 12 seconds each; a timeout or a
            // failed probe jumps to the catch, which keeps the original order.
            val results = futures.map { it.get(12, TimeUnit.SECONDS) }
            // Example: A healthy in 300 ms, B failed and C healthy in 120 ms gives [C, A, B].
            val healthy = results.filter { it.healthy }.sortedBy { it.latencyMs }.map { it.host }
            val unhealthy = results
                .filter { !it.healthy }
                .sortedBy { r -> hosts.indexOf(r.host) }
                .map { it.host }
            val out = if (healthy.isNotEmpty()) {
                healthy + unhealthy
            } else {
                L.w(
                    "RemoteHost",
                    "health: no host returned status=ok, keep original order"
                )
                hosts
            }
            L.i("RemoteHost", "health: ranked (status=ok, faster first) -> $out")
            out
        } catch (e: Exception) {
            L.w("RemoteHost", "health: ranking failed, use original list: ${e.message}")
            hosts
        } finally {
            // Lets the threads end once queued probes finish; probes still running after a timeout
            // are not interrupted.
            pool.shutdown()
        }
    }

    private fun probe(host: String): HealthProbeResult {
        val h = host.trim().trimEnd()
        if (h.isEmpty()) {
            return HealthProbeResult(host, healthy = false, latencyMs = Long.MAX_VALUE)
        }
        val authority = h.removePrefix("https://")
            .removePrefix("http://")
            .substringBefore('/')
        val url = try {
            "https://$authority$OPEN_CHAT_HEALTH_PATH".toHttpUrl()
        } catch (e: Exception) {
            L.d("RemoteHost", "health: bad host string host=$host err=${e.message}")
            return HealthProbeResult(host, healthy = false, latencyMs = Long.MAX_VALUE)
        }
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the latency; it is
        // measured when the headers arrive, before the body is read.
        val t0 = SystemClock.elapsedRealtime()
        return try {
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val latency = SystemClock.elapsedRealtime() - t0
                if (!response.isSuccessful) {
                    L.d("RemoteHost", "health: $url -> HTTP ${response.code} $latency")
                    return HealthProbeResult(host, healthy = false, latencyMs = latency)
                }
                val bodyStr = response.body?.string().orEmpty()
                val ok = isHealthStatusOk(bodyStr)
                L.d(
                    "RemoteHost",
                    "health: $url$ok $latency"
                )
                HealthProbeResult(host, healthy = ok, latencyMs = latency)
            }
        } catch (e: Exception) {
            L.d(
                "RemoteHost",
                "health: $url err=${e.javaClass.simpleName} ${e.message}"
            )
            HealthProbeResult(host, healthy = false, latencyMs = Long.MAX_VALUE)
        }
    }

    /**
     * True only for a JSON object whose status field equals ok in any case, e.g. {"status":"OK"};
     * invalid JSON or a missing field gives false.
     */
    private fun isHealthStatusOk(body: String): Boolean {
        return try {
            val s = JSONObject(body.trim()).optString("status")
            "ok".equals(s, ignoreCase = true)
        } catch (_: Exception) {
            false
        }
    }
}
