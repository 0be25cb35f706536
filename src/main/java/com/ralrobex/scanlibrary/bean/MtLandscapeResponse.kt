/*
 * CameraViewModel posts an empty instance when a call fails, so observers check media_info_list
 * for null.
 */
package com.ralrobex.scanlibrary.bean

/** An image-processing reply, filled by Gson; an error reply has no media_info_list. */
class MtLandscapeResponse {
    var media_info_list: List<MediaInfo>? = null

    /** One picture of the reply, base64 encoded. */
    class MediaInfo {
        var media_data: String? = null
    }
}
