// Stand-in for Ktor's installed-plugins attribute key.
package net.timeout;

public final class PluginRegistry {
    public static final String installedPluginsKey = "ApplicationPluginRegistry";
}
