/*
 * Pairs a decoded reply body with the account id that body() reads from the response header, or
 * null when that header is absent.
 */
package com.garmevo.sw.service

data class Response<V>(val data: V, val userAccountId: String?)
