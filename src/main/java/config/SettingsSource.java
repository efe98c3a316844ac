package config;

/**
 * A source of settings (type only).
 */
public interface SettingsSource {
}
