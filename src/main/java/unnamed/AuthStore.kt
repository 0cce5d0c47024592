/*
 * Keeps the signed-in user's name and an access token in the private "auth" preferences, with the
 * token encrypted by AES-GCM under an Android Keystore key. At construction a stored name becomes
 * the initial userState only if a token entry exists too. startSignIn must come first: it stores a
 * one-time verifier with its time and opens the sign-in page with the verifier's challenge.
 * completeSignIn suspends while the code and that verifier are sent to the token endpoint, then
 * stores the encrypted token and name, clears the verifier, and fills cachedToken and userState.
 * getToken serves cachedToken or decrypts the stored token, and both paths share the key from
 * getOrCreateKey.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import garden.host.live.LiveApp
import garden.host.live.Me
import garden.host.live.Token
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

public class AuthStore(public val app: LiveApp) {
  public val prefs: SharedPreferences

  public val userState: MutableUserState
  /**
   * Plaintext token held in memory after completeSignIn or the first successful getToken, so later
   * calls skip decryption.
   */
  public var cachedToken: String? = null

  init {
    this.prefs = app.getSharedPreferences("auth", Context.MODE_PRIVATE)
    var me: Me? = null
    var name = prefs.getString("name", null)
    if (name != null) {
      // A name without a stored token does not count as signed in, so userState then starts with
      // null.
      if (!prefs.contains("token")) {
        name = null
      }

      if (name != null) {
        me = Me(name)
      }
    }

    this.userState = KeyEventUtils.stateOf(me)
  }

  /**
   * Starts a sign-in: keeps a new verifier with its time, then opens the server's sign-in page with
   * the verifier's challenge (SHA-256, base64url) and the link that brings the code back.
   */
  public fun startSignIn(context: Context) {
    // These flags give base64url with no padding or line breaks, so the 32 random bytes become a
    // 43-character verifier.
    val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    val verifier = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, flags)
    // completeSignIn reads verifier_at to reject a verifier older than 15 minutes.
    prefs.edit().putString("verifier", verifier).putLong("verifier_at", System.currentTimeMillis()).apply()
    val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.UTF_8)), flags)
    // A system property can replace the server base, and trailing slashes are trimmed so the path
    // is not joined with a double slash.
    val server = System.getProperty(AppGraph.SERVER_PROPERTY)?.trimEnd('/') ?: "https://captions.example"
    val page = Uri.parse("$server/app/sign-in").buildUpon().appendQueryParameter("challenge", challenge)
      .appendQueryParameter("redirect_uri", "garden.host.live://signed-in").build()
    // FLAG_ACTIVITY_NEW_TASK lets the page open even when the context is not an Activity.
    context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  public fun completeSignIn(code: String, continuation: Continuation<Any?>): Any? {
    val frame: SignInContinuation
    // A set sign bit on the label marks the resumption of an existing frame: the bit is cleared
    // and the frame reused; otherwise a new frame wraps the caller's continuation.
    if (continuation is SignInContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
      continuation.label = continuation.label - Int.MIN_VALUE
      frame = continuation
    } else {
      frame = SignInContinuation(this, continuation)
    }

    var result: Any? = frame.result
    val label = frame.label
    val json: Json
    // Label 1 means the token request has finished and result holds its response text.
    if (label != 0) {
      if (label != 1) {
        Errors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      json = frame.json!!
      throwOnFailure(result)
    } else {
      throwOnFailure(result)
      val verifier = prefs.getString("verifier", null)
      // A missing verifier_at reads as 0, so the elapsed time is huge and the check fails; the
      // limit is 15 × 60 × 1000 = 900000 ms.
      if (verifier == null || System.currentTimeMillis() - prefs.getLong("verifier_at", 0L) > 15L * 60L * 1000L) {
        Errors.fail("This sign-in took too long. Try again.")
        return null
      }

      val defaultJson: Json = Json
      // The code is JSON-encoded so quotes in it are escaped; the base64url verifier uses only
      // characters that need no escaping.
      val payload: String = Strings
        .concat("{\"code\":", defaultJson.encodeToString(code), ",\"verifier\":\"", verifier, "\"}")
      frame.json = defaultJson
      // The label is set before the call so a later resume lands in the label-1 branch with json
      // restored from the frame.
      frame.label = 1
      result = AppGraph.runOn(Dispatchers.IO,
        FetchEngine("/app/token", payload, "application/json", null), frame)
      if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
      }
      json = defaultJson
    }

    // Both paths meet here with result holding the response body.
    val text = result as String
    val token: Token = json.decodeFromString(Token.serializer(), text) as Token
    val editor: SharedPreferences.Editor = prefs.edit()
    // The verifier is removed once a token has been decoded, so it is used only once.
    editor.remove("verifier")
    editor.remove("verifier_at")
    val accessToken: String = token.accessToken
    val name: String = token.name
    val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // The keystore picks a new IV, which is read back from cipher.iv and stored in front of the
    // ciphertext.
    cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
    // getToken reads the first 12 bytes of the stored value as this IV.
    val iv: ByteArray = cipher.iv
    val plain: ByteArray = accessToken.toByteArray(Charsets.UTF_8)
    // The ciphertext returned by doFinal ends with the GCM authentication tag, which getToken
    // checks.
    val encrypted: ByteArray = cipher.doFinal(plain)
    // Stored layout: GCM IV followed by the ciphertext.
    val combined: ByteArray = Arrays.copyOf(iv, iv.size + encrypted.size)
    System.arraycopy(encrypted, 0, combined, iv.size, encrypted.size)
    // NO_WRAP writes no line breaks, and getToken decodes with the same flag.
    editor.putString("token", Base64.encodeToString(combined, Base64.NO_WRAP))
    editor.putString("name", name)
    // The verifier removal, token and name are written together in one apply.
    editor.apply()
    this.cachedToken = token.accessToken
    userState.updateState(null, Me(name))
    return Unit
  }

  /**
   * Returns the cached token, or decrypts the stored one; any failure there (bad base64, missing
   * key, tag mismatch) yields null and caches nothing, so the next call tries again.
   */
  public fun getToken(): String? {
    val cached: String? = cachedToken
    if (cached != null) {
      return cached
    }
    val stored: String = prefs.getString("token", null) ?: return null
    val decoded: Any = try {
      val encrypted: ByteArray = Base64.decode(stored, Base64.NO_WRAP)
      val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
      // The first 12 bytes hold the IV.
      cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, encrypted, 0, 12))
      // Only the bytes after the IV are decrypted, and doFinal throws if the tag does not match.
      val plain: ByteArray = cipher.doFinal(encrypted, 12, encrypted.size - 12)
      String(plain, Charsets.UTF_8)
    } catch (e: Throwable) {
      ResultFailure(e)
    }

    val token: String? = (if (decoded is ResultFailure) null else decoded) as String?
    if (token != null) {
      cachedToken = token
    }
    return token
  }

  public companion object {
    @JvmStatic
    public fun getOrCreateKey(): SecretKey {
      val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
      // The Android Keystore must be loaded before keys can be read from it.
      keyStore.load(null)
      val existing: SecretKey? = keyStore.getKey("hg-live-token", null) as? SecretKey
      if (existing != null) {
        return existing
      }
      val generator: KeyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
      generator.init(KeyGenParameterSpec.Builder("hg-live-token", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build())
      return generator.generateKey()
    }
  }
}
