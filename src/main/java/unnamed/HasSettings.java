/*
 * Gives access to an AdSettings object through getSettings.
 */
package unnamed;

public interface HasSettings {

    AdSettings getSettings();

}
