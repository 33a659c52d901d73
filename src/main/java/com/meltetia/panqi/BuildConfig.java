package com.meltetia.panqi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
