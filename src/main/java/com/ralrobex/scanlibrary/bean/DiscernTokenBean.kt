/*
 * Carries the access token that recognition requests need; null when the reply has none.
 */
package com.ralrobex.scanlibrary.bean

/** Baidu's OAuth reply, filled by Gson. */
class DiscernTokenBean {
    var access_token: String? = null
}
