package sr.xixi.tdhj;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
