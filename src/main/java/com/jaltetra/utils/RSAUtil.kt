/*
 * Encrypts request JSON and decrypts response data with AES-CBC, sending the IV ahead of the
 * cipher text and base64-encoding both together. addData then puts the decrypted value back into
 * the response object. RSAUtil holds separate Gson helpers that turn JSON into maps, plus the
 * planet name shortener used by the charts.
 */
package com.jaltetra.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jaltetra.apiclient.Api
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Payload encryption shared with the server: AES/CBC/PKCS5Padding with the 256-bit key
 * Api.ENCRYPTION_KEY and a random 16-byte IV; the cipher text travels as base64 of IV || cipher.
 */
private val payloadKey get() = SecretKeySpec(Api.ENCRYPTION_KEY.toByteArray(Charsets.UTF_8), "AES")

/**
 * The encrypted request body: a map whose single "data" entry is the cipher text of rawJson.
 */
fun getEncryptData(rawJson: String): Any {
    // A fresh random IV for each call means identical bodies give different cipher texts.
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, payloadKey, IvParameterSpec(iv))
    // iv + cipher joins the two byte arrays, so the first 16 decoded bytes are the IV, as
    // getDecryptData expects.
    return hashMapOf("data" to Base64.getEncoder().encodeToString(iv + cipher.doFinal(rawJson.toByteArray(Charsets.UTF_8))))
}

/**
 * The JSON text of an encrypted response "data" value. Throws when it is not a cipher text made
 * with the key.
 */
fun getDecryptData(encrypted: String): String {
    // trim drops surrounding whitespace such as a trailing newline, which the basic decoder would
    // otherwise reject.
    val bytes = Base64.getDecoder().decode(encrypted.trim())
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    // Bytes 0 to 15 are the IV and the rest is the cipher text. Input shorter than 16 bytes throws
    // here.
    cipher.init(Cipher.DECRYPT_MODE, payloadKey, IvParameterSpec(bytes, 0, 16))
    return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
}

/**
 * Puts the decrypted JSON value (object or array) back under "data" of the response.
 */
fun addData(decrypted: String, obj: JSONObject): JSONObject = obj.put("data", JSONTokener(decrypted).nextValue())

object RSAUtil {

    // The TypeToken keeps the generic type, so Gson builds a HashMap rather than its own map type.
    private val mapType = object : TypeToken<HashMap<String, Any?>>() {}.type

    /**
     * The fields of a JSON object as a map (numbers become Double, nested objects maps).
     */
    fun asMapData(json: JsonObject): HashMap<String, Any?> = Gson().fromJson(json, mapType)

    fun toJsonMap(json: String): HashMap<String, Any?> = Gson().fromJson(json, mapType)

    /**
     * The two-letter planet name used in the chart lists, e.g. "Jupiter" -> "Ju".
     */
    fun toShortName(planetName: String): String = planetName.take(2)
}
