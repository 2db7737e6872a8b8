package anime.uchihabrother.wallpapercost.model;

import java.util.List;

/**
 * The app's data, read by Gson from the JSON stored under "d_store".
 */
public class DataStore {
    /**
     * Gson maps by field name, so this must stay "categories" to match the JSON.
     */
    public List<Category> categories;
}
