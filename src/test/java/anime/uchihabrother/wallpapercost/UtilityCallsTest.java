/*
 * Exercises the app's helper classes directly. HelperPref's favorites and the stored still and
 * video names are tested as round trips. Utils covers file creation and reading and maps an
 * extension to a wallpaper type code. JsonUtils reads both a bundled asset and an HTTP URL and
 * reports network availability. MyDialog's message dialog is checked for its texts, whether it can
 * be cancelled, its click handling and its font. A plain BaseActivity gives the calls a context
 * and a host for the dialogs.
 */
package anime.uchihabrother.wallpapercost;

import static anime.uchihabrother.wallpapercost.Screens.wallpaper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.Utils.HelperPref;
import anime.uchihabrother.wallpapercost.Utils.JsonUtils;
import anime.uchihabrother.wallpapercost.Utils.MyDialog;
import anime.uchihabrother.wallpapercost.Utils.Utils;
import anime.uchihabrother.wallpapercost.activity.BaseActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilityCallsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test method, so each test gets its own resumed activity.
     */
    private final Activity activity = Robolectric.setupActivity(BaseActivity.class);

    @Test
    public void helperPrefStoresFavoritesAndNames() {
        HelperPref.addFavs(wallpaper(1, "one.jpg"));
        HelperPref.addFavs(wallpaper(2, "two.jpg"));
        // This object shares only wallId 1 with the first favorite, so removal by id leaves just
        // "two.jpg".
        HelperPref.removeFavs(wallpaper(1, "another object with the same id"));
        assertEquals(1, HelperPref.getListFavorites().size());
        assertEquals("two.jpg", HelperPref.getListFavorites().get(0).wallURL);

        // The still and video names are stored separately. Setting one must not overwrite the
        // other.
        HelperPref.setWallpaperName(activity, "still");
        HelperPref.setWallpaperVideoName(activity, "moving");
        assertEquals("still", HelperPref.getWallpaperName(activity));
        assertEquals("moving", HelperPref.getWallpaperVideoName(activity));
    }

    @Test
    public void utilsFileHelpers() throws Exception {
        // Only the last of 3000 bytes is set, so a read that stops early or pads with zeros fails
        // the comparison.
        byte[] bytes = new byte[3000];
        bytes[2999] = 7;
        // Two directory levels are missing, so createFile must create them before writing.
        File dir = new File(folder.getRoot(), "missing/folder");
        Utils.createFile(bytes, dir, "a.bin");
        assertArrayEquals(bytes, Utils.readFileToByte(activity, new File(dir, "a.bin")));
        // streamToBytes must read a stream to its end and return the same 3000 bytes.
        assertArrayEquals(bytes, Utils.streamToBytes(new ByteArrayInputStream(bytes)));

        // Writing a String to a name that already exists must leave the earlier bytes in place, as
        // the next assertion checks.
        Utils.createFile("new", dir, "a.bin");
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, "a.bin").toPath()));
    }

    @Test
    public void utilsCheckWallpaperType() {
        // Matching ignores case. jpg or jpeg gives 1, gif gives 2, mp4 gives 3, and any other
        // extension gives 0.
        assertEquals(1, Utils.checkWallpaperType(wallpaper(0, "a/b.JPG")));
        assertEquals(1, Utils.checkWallpaperType(wallpaper(0, "a/b.jpeg")));
        assertEquals(2, Utils.checkWallpaperType(wallpaper(0, "a/b.gif")));
        assertEquals(3, Utils.checkWallpaperType(wallpaper(0, "a/b.mp4")));
        assertEquals(0, Utils.checkWallpaperType(wallpaper(0, "a/b.txt")));
    }

    @Test
    public void jsonUtilsReadsAssetAndHttp() throws Exception {
        // A plain name with no scheme is read from the app's assets.
        assertTrue(JsonUtils.getJSONString(activity, "data.json").startsWith("{\"categories\""));

        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"ok\":true}".getBytes();
            // Only /data gets status 200. Other paths get 404 with the same body, so a null result
            // proves that getJSONString looks at the status code and not at the body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/data") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("{\"ok\":true}", JsonUtils.getJSONString(activity, url + "/data"));
            assertNull(JsonUtils.getJSONString(activity, url + "/other"));
        } finally {
            // The server is stopped in finally so its port and thread are freed even when an
            // assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void jsonUtilsNetworkFollowsConnectivity() {
        // Robolectric reports a connected network by default. Marking every NetworkInfo as
        // disconnected must turn the result false.
        assertTrue(JsonUtils.isNetworkAvailable(activity));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertFalse(JsonUtils.isNetworkAvailable(activity));
    }

    @Test
    public void myDialogShowsTextsAndButtonClosesIt() {
        // A one-element array gives the lambda a counter it can change, since captured locals must
        // be effectively final.
        final int[] clicks = {0};
        MyDialog.showDialogMessage(activity, "Title", "Message", "OK", () -> clicks[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        TextView ok = (TextView) dialog.findViewById(R.id.btOk);
        assertEquals("OK", ok.getText().toString());
        // The dialog cannot be cancelled, so the button is the only way the test closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        ok.performClick();
        assertFalse(dialog.isShowing());
        // One click must both close the dialog and call the callback exactly once.
        assertEquals(1, clicks[0]);

        // A null callback must still let the button close the dialog without throwing.
        MyDialog.showDialogMessage(activity, "Title", "Message", "OK", null);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fontWidgetsLoadTheBundledFont() {
        MyDialog.showDialogMessage(activity, "Title", "Message", "OK", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title and the button are both expected to use the bundled OpenSans-Regular font.
        for (int id : new int[] {R.id.tvTitle, R.id.btOk}) {
            TextView view = (TextView) dialog.findViewById(id);
            assertEquals("fonts/OpenSans-Regular.ttf",
                    shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
        }
    }
}
