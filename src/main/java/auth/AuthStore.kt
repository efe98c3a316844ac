package auth

import network.ApiHeaders

/**
 * The signed-in customer's API token, as the Authorization header sends it.
 */
object AuthStore {

    fun getToken(): String? = ApiHeaders.instance.getAuthorization()
}
