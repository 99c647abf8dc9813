/*
 * Declares RouteUrl as an object with no members.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object RouteUrl
