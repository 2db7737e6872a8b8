package anime.uchihabrother.wallpapercost.activity;

import android.content.Intent;
import android.os.Bundle;

import anime.uchihabrother.wallpapercost.Utils.JsonUtils;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * Launcher: stores the bundled data under "d_store", then opens the main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites d_store with the bundled asset on every launch, before the main screen
        // starts.
        FastSave.getInstance().saveString("d_store", JsonUtils.getJSONString(this, "data.json"));
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the splash off the back stack.
        finish();
    }
}
