package com.eoffice.android;

/**
 * Build settings, filled in by Maven from the pom's properties (the "stubs" profile points the
 * service URLs at the stub server on this machine).
 */
public final class BuildConfig {
  public static final boolean ANALYTICS_USE_SDK = ${analytics.useSdk};
  public static final String PAGE_SERVICE_URL = "${pageService.url}";
  public static final String UPDATE_SERVICE_URL = "${updateService.url}";
  public static final String KANTAR_SERVICE_URL = "${kantarService.url}";

  private BuildConfig() {
  }
}
