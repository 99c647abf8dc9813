/*
 * Declares RouteKey as an object with no members.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object RouteKey
