package org.lanroria.conquistadores;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
