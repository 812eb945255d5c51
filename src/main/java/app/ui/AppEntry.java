/*
 * Holds both strings in final fields set only by the constructor, which accepts null for either.
 */
package app.ui;

/**
 * One of the other apps: the name its row shows and the last part of its package name.
 */
public final class AppEntry {
    public final String name;
    public final String packageName;

    public AppEntry(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
