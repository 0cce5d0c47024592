/*
 * Runs one blocking HTTP call as a suspend lambda that takes a scope and a continuation. invoke
 * makes a fresh copy bound to the caller's continuation and runs its invokeSuspend. That step
 * builds the request, adds a bearer token when AuthStore has one, and executes the call on the
 * calling thread. Callers therefore run it on the IO dispatcher, as AppGraph.fetch does.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches [path] (on https://captions.example when it starts with "/") and completes with the
 * answer's text: a POST of [body] as [contentType] when there is a body, else a GET. The signed-in
 * user's token goes along; an answer other than 2xx fails.
 */
public class FetchEngine(
  @JvmField public val path: String,
  @JvmField public val body: String?,
  @JvmField public val contentType: String?,
  completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), SuspendAction {

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p2 as Continuation<Any?>?, p1) as FetchEngine).invokeSuspend(Unit)

  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
    FetchEngine(path, body, contentType, completion)

  override fun invokeSuspend(result: Any?): Any? {
    CoreUtils.throwOnFailure(result)
    // A path starting with "/" is joined to the caption host; any other string is taken as a full
    // URL, and an invalid one makes url() throw.
    val builder = Request.Builder().url(if (path.startsWith("/")) "https://captions.example$path" else path)
    AppGraph.authStore?.getToken()?.let { builder.header("Authorization", "Bearer $it") }
    if (body != null) builder.post(body.toRequestBody((contentType ?: "application/json").toMediaType()))
    // use closes the response even when the status check throws. The body text is read before the
    // check, and an error status is reported with its code only.
    AppGraph.httpClient.newCall(builder.build()).execute().use { response ->
      val text = response.body.string()
      if (!response.isSuccessful) throw IOException("The server answered ${response.code}.")
      return text
    }
  }
}
