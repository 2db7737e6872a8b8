/*
 * One category. Its name comes from the "name" key of each stored JSON entry.
 */
package anime.uchihabrother.wallpapercost.model;

public class Category {
    public String name;
}
