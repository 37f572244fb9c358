package pridarel.lngame;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
