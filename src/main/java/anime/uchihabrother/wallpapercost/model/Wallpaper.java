/*
 * A favorite wallpaper. Removal matches on wallId, and wallURL's extension decides its type.
 */
package anime.uchihabrother.wallpapercost.model;

public class Wallpaper {
    public int wallId;
    public String wallURL;
}
