/*
 * Static helpers that keep the favorites list and two name strings in key-value storage. Favorites
 * are one Gson JSON array stored under "list_favs" in FastSave. Each add or remove reads the whole
 * list, changes it and writes all of it back. The wallpaper name lives in FastSave, but the video
 * name lives in the default SharedPreferences, so the two names sit in different stores.
 */
package anime.uchihabrother.wallpapercost.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anime.uchihabrother.wallpapercost.model.Wallpaper;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Lớp này dùng để thao tác dữ liệu, lưu trữ với SharePreferences
 */
public class HelperPref
{
    /**
     * FastSave key for the wallpaper name.
     */
    private static String MY_PREF_KEY_WN = "myapplication-name";
    /**
     * Key for the video name, used with the default SharedPreferences rather than FastSave.
     */
    private static String MY_PREF_KEY_WN_VIDEO = "myapplication-name-video";

    /**
     * Lấy danh sách ảnh yêu thích
     */
    public static List<Wallpaper> getListFavorites() {
        // Returns null rather than an empty list when nothing has been saved, so callers must
        // check.
        String json  = FastSave.getInstance().getString("list_favs", null);
        if (json != null) {
            // Parsed as an ArrayList, so the returned list is mutable and addFavs can append to
            // it.
            Type type = new TypeToken<ArrayList<Wallpaper>>(){}.getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    /**
     * Thêm ảnh yeu thích vào danh dsach
     */
    public static void addFavs(Wallpaper wallpaper) {
        List<Wallpaper> listFavs  = getListFavorites();
        if (listFavs == null) {
            listFavs = new ArrayList<>();
        }
        // thêm phần tử mới
        listFavs.add(wallpaper);
        saveFavs(listFavs);
    }
    public static void removeFavs(Wallpaper wallpaper) {
        List<Wallpaper> listFavs  = getListFavorites();
        Wallpaper wallpaperFinded = null;
        // Compares wallId with ==, stops at the first match and removes only that entry; with no
        // match, nothing is written back.
        for (Wallpaper w : listFavs) {
            if (w.wallId == wallpaper.wallId) {
                wallpaperFinded = w;
                break;
            }
        }
        // remove object
        if (wallpaperFinded != null) {
            listFavs.remove(wallpaperFinded);
            saveFavs(listFavs);
        }
    }

    public static void saveFavs(List<Wallpaper> listFavs) {
        Type type = new TypeToken<List<Wallpaper>>(){}.getType();

        // The list is copied into a LinkedList and written as a JSON array, which getListFavorites
        // reads back as an ArrayList.
        List<Wallpaper> listTemp = new LinkedList<>();
        listTemp.addAll(listFavs);

        String json = new Gson().toJson(listTemp, type);
        FastSave.getInstance().saveString("list_favs", json);
    }

    public static void setWallpaperName(Context context, String appName) {
        FastSave.getInstance().saveString(MY_PREF_KEY_WN, appName);
    }

    public static String getWallpaperName(Context context) {
        return FastSave.getInstance().getString(MY_PREF_KEY_WN, null);
    }

    public static String getWallpaperVideoName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(MY_PREF_KEY_WN_VIDEO, null);
    }

    public static void setWallpaperVideoName(Context context, String appName) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(MY_PREF_KEY_WN_VIDEO, appName);
        // commit writes synchronously and blocks the caller until the value is stored.
        editor.commit();
    }
}
