/*
 * Holds one public int value, which both constructors leave at its default of zero.
 */
package app.model;

import config.SettingsSource;

public final class SettingsState {

    public int value;

    public SettingsState() {}

    public SettingsState(SettingsSource source) {}
}
