package ir.calsalio.araghiat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
