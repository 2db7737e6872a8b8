/*
 * Callback pair run before and after an action on a clicked wallpaper.
 */
package anime.uchihabrother.wallpapercost.Utils;

public interface ActionClickWallpaper {
    void doActionBefore();
    void doActionAfter();
}
