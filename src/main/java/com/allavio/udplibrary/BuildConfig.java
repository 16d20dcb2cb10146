package com.allavio.udplibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the library is built in debug mode. */
  public static final boolean DEBUG = false;
  /** The library package name. */
  public static final String LIBRARY_PACKAGE_NAME = "com.allavio.udplibrary";
  /** The build type used by the Gradle build. */
  public static final String BUILD_TYPE = "release";
}
