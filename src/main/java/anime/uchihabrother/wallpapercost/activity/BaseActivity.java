package anime.uchihabrother.wallpapercost.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity that hosts the app's fragments and adapters.
 */
public class BaseActivity extends AppCompatActivity {
}
