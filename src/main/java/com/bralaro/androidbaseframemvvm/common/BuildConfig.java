/*
 * Build constants of the common module (a debug build). VERSION_STATUS is compared with
 * VERSION_STATUS_RELEASE to decide whether HTTP bodies are logged.
 */
package com.bralaro.androidbaseframemvvm.common;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String VERSION_STATUS = "debug";
  public static final String VERSION_STATUS_RELEASE = "release";
}
