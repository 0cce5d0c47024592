/*
 * Holds the process-wide objects the rest of the code reaches statically: the Application and the
 * AuthStore, one OkHttpClient and a main-thread scope. The Application and AuthStore stay null
 * until something sets them, and are read through application() and auth(). Every HTTP call goes
 * through the client's interceptor, which can send the app's two hosts to the server named in a
 * system property. fetch runs a FetchEngine on the IO dispatcher, and latestRelease decodes the
 * update file into a Release.
 */
package unnamed

import android.app.Application
import garden.host.live.LiveApp
import garden.host.live.Release
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/** The app's graph: the application, its AuthStore, one HTTP client and the app's scope. */
public object AppGraph {
  /**
   * The system property that points https://captions.example and https://updates.example at
   * another server, such as one on this machine ("http://127.0.0.1:8080"); unset, the app uses
   * those names.
   */
  public const val SERVER_PROPERTY: String = "garden.host.live.server"

  /**
   * Both must be set from outside before use; application() and auth() throw NullPointerException
   * while they are still null.
   */
  @JvmField public var appContext: LiveApp? = null
  @JvmField public var authStore: AuthStore? = null

  @JvmField
  public val httpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
    val request = chain.request()
    // The property is read on every request, so setting or clearing it takes effect on the next
    // call without rebuilding the client.
    val server = System.getProperty(SERVER_PROPERTY)
    val host = request.url.host
    // Only the app's two hosts are redirected; requests to any other host pass through unchanged.
    if (server == null || (host != "captions.example" && host != "updates.example")) {
      chain.proceed(request)
    } else {
      // toHttpUrl throws IllegalArgumentException when the property is not a valid http or https
      // URL, which fails that request.
      val base = server.toHttpUrl()
      // Path, query and method stay the same; only scheme, host and port are swapped. For example,
      // a property naming an http host on port 8080 turns the update host's /android/latest.json
      // into that host's /android/latest.json over http on port 8080.
      val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
      chain.proceed(request.newBuilder().url(url).build())
    }
  }.build()

  /**
   * SupervisorJob keeps one failing child from cancelling the others. Main.immediate runs a launch
   * at once when the caller is already on the main thread.
   */
  @JvmField public val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  @JvmStatic public fun application(): Application = appContext!!

  @JvmStatic public fun auth(): AuthStore = authStore!!

  /** Runs [block] in [context] and hands its result to [continuation]. */
  @JvmStatic
  public fun runOn(context: CoroutineContext, block: SuspendAction, continuation: Continuation<Any?>): Any? =
    suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(continuation)

  /** The newest version on the update server. */
  public fun latestRelease(continuation: Continuation<Any?>): Any? =
    suspend {
      // A GET, since there is no body, and the whole answer text is decoded. A non-2xx answer, or
      // JSON that does not match Release, fails the continuation.
      Json.decodeFromString(Release.`$serializer`.INSTANCE, fetch("https://updates.example/android/latest.json", null))
    }.startCoroutineUninterceptedOrReturn(continuation)

  /** GETs [url], or POSTs [body] as JSON to it, on the IO dispatcher. */
  public suspend fun fetch(url: String, body: String?): String =
    withContext(Dispatchers.IO, FetchEngine(url, body, "application/json", null) as suspend CoroutineScope.() -> Any?) as String
}
