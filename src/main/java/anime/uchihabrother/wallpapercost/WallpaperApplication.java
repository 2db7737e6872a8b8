/*
 * Sets up FastSave with the application context before any activity runs, because
 * FastSave.getInstance returns null until init has been called.
 */
package anime.uchihabrother.wallpapercost;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

public class WallpaperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(getApplicationContext());
    }
}
