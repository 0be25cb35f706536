/*
 * Every request runs on one background thread in call order, with the token fetch queued first at
 * construction, and each posts its result to a LiveData. All calls go through post, which sends
 * the body with the given content type and returns the reply text, also for error statuses. The
 * request methods read the whole picture file into memory for base64.
 */
package com.scan.library.viewmodel

import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vision.api.config.ApiConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse
import com.ralrobex.scanlibrary.utils.PreferenceHelper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Sends the camera screen's pictures to the cloud services: Baidu's general recognition for the
 * default view type, one of Meitu's image-processing URLs for each of the types 1..11. The replies
 * arrive on the main thread through the LiveData.
 */
class CameraViewModel : ViewModel() {
    private val recognizedText = MutableLiveData<String>()
    private val landscapeResult = MutableLiveData<MtLandscapeResponse>()
    private val token = MutableLiveData<DiscernTokenBean>()
    /**
     * One thread: requests never overlap, and the token fetch runs before any request made later.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val gson = Gson()

    /** Another server that gets every request, with the same path and query; empty: the services' own. */
    private val apiServer by PreferenceHelper(API_SERVER, "")

    init {
        executor.execute {
            // The client credentials travel in the query, so the body is empty.
            val url = BAIDU_URL + ApiConfig.getOauthTokenPath() + "grant_type=client_credentials&client_id=" +
                    ApiConfig.getApiKey2() + "&client_secret=" + ApiConfig.getSecretKey2()
            try {
                // On failure the token LiveData never gets a value; the error is only logged.
                token.postValue(gson.fromJson(post(url, "", FORM), DiscernTokenBean::class.java))
            } catch (e: Exception) {
                Log.e(TAG, "token request failed", e)
            }
        }
    }

    fun getRecognizedText(): LiveData<String> = recognizedText

    fun getLandscapeResult(): LiveData<MtLandscapeResponse> = landscapeResult

    fun getToken(): LiveData<DiscernTokenBean> = token

    /** Recognises the picture at [imagePath]; its keywords with their scores, or the error, go to recognizedText. */
    fun requestRecognize(token: String, imagePath: String, fromViewType: Int) = executor.execute {
        // fromViewType is used only in this log.
        Log.d(TAG, "recognize for view type $fromViewType")
        val text = try {
            val url = BAIDU_URL + ApiConfig.getAdvancedGeneralPath() + "?access_token=" + token
            // Base64 output can contain +, / and =, which a form body would misread, so it is
            // URL-encoded as well.
            val reply = gson.fromJson(post(url, "image=" + URLEncoder.encode(encode(imagePath), "UTF-8"), FORM), JsonObject::class.java)
            // Each entry becomes one line, e.g. keyword cup with score 0.9 gives "cup 0.9";
            // without result the error_msg is shown, and a reply with neither throws into the
            // catch.
            reply.getAsJsonArray("result")?.joinToString("\n") {
                val keyword = it.asJsonObject
                keyword["keyword"].asString + " " + keyword["score"].asString
            } ?: reply["error_msg"].asString
        } catch (e: Exception) {
            // Some exceptions carry no message; toString still names the exception type.
            e.message ?: e.toString()
        }
        // postValue hands the text to the main thread; if two arrive before it runs, observers see
        // only the later one.
        recognizedText.postValue(text)
    }

    /**
     * All eleven image-processing calls share process and so one LiveData, and a reply does not
     * say which call it answers.
     */
    fun requestBeauty(imagePath: String) = process(ApiConfig.getBeautyUrl(), imagePath)

    fun requestFilter(imagePath: String) = process(ApiConfig.getFilterUrl(), imagePath)

    fun requestMtStyle(imagePath: String) = process(ApiConfig.getMtStyleUrl(), imagePath)

    fun requestSketch(imagePath: String) = process(ApiConfig.getSketchUrl(), imagePath)

    fun requestCertified(imagePath: String) = process(ApiConfig.getCertifiedUrl(), imagePath)

    fun requestBeard(imagePath: String) = process(ApiConfig.getBeardUrl(), imagePath)

    fun requestDenoise(imagePath: String) = process(ApiConfig.getDenoiseUrl(), imagePath)

    fun requestAiQuality(imagePath: String) = process(ApiConfig.getAiQualityUrl(), imagePath)

    fun requestFoodSegment(imagePath: String) = process(ApiConfig.getFoodSegmentUrl(), imagePath)

    fun requestEmoji(imagePath: String) = process(ApiConfig.getEmojiUrl(), imagePath)

    fun requestMosaicStyle(imagePath: String) = process(ApiConfig.getMosaicStyleUrl(), imagePath)

    /** Sends the picture at [imagePath] to an image-processing [url]; a failed call gives a reply without pictures. */
    private fun process(url: String, imagePath: String) = executor.execute {
        val result = try {
            // The body comes out as
            // {media_info_list:[{media_data:<base64>,media_profiles:{media_data_type:jpg}}],parameter:{rsp_media_type:jpg}}.
            val media = mapOf("media_data" to encode(imagePath), "media_profiles" to mapOf("media_data_type" to "jpg"))
            val body = gson.toJson(mapOf("media_info_list" to listOf(media), "parameter" to mapOf("rsp_media_type" to "jpg")))
            // Gson returns null for an empty reply body, which also ends in the empty response
            // below.
            gson.fromJson(post(url, body, JSON), MtLandscapeResponse::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "image processing failed", e)
            null
        }
        // Posting an empty response on any failure means every call posts a value.
        landscapeResult.postValue(result ?: MtLandscapeResponse())
    }

    /**
     * NO_WRAP leaves out the line breaks that Base64.DEFAULT inserts every 76 characters.
     */
    private fun encode(imagePath: String) = Base64.encodeToString(File(imagePath).readBytes(), Base64.NO_WRAP)

    private fun post(url: String, body: String, contentType: String): String {
        // URL.file is the path plus the query, so only scheme, host and port change; trimEnd keeps
        // a single slash at the join. The preference is read anew on every call.
        val target = if (apiServer.isEmpty()) URL(url) else URL(apiServer.trimEnd('/') + URL(url).file)
        val connection = target.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", contentType)
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Statuses of 400 and up read the error stream, so the service's error JSON is returned
        // instead of getInputStream throwing.
        val reply = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return reply.bufferedReader().use { it.readText() }
    }

    override fun onCleared() {
        // Queued requests still finish, but the executor rejects any request made after this.
        executor.shutdown()
    }

    companion object {
        /** The preference that names another server for every request. */
        const val API_SERVER = "API_SERVER"
        private const val TAG = "CameraViewModel"
        private const val BAIDU_URL = "https://aip.baidubce.com/"
        private const val FORM = "application/x-www-form-urlencoded"
        private const val JSON = "application/json"
    }
}
