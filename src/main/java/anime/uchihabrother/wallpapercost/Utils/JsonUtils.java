/*
 * Loads text from a bundled asset or over HTTP, and checks connectivity. getJSONString picks its
 * source by prefix. A path not starting with "http" is read from assets as UTF-8; anything else is
 * fetched with HttpURLConnection. Every exception is caught and printed, so callers receive null
 * for errors and for non-200 responses alike.
 */
package anime.uchihabrother.wallpapercost.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {
    /**
     * Phương thức này dùng để lấy nội dung từ json
     */
    public static String getJSONString(Context context, String urlData) {
        String content = null;
        HttpURLConnection connection = null;
        try {
            if (!urlData.startsWith("http")) {
                try (InputStream istream = context.getAssets().open(urlData)) {
                    // The buffer is sized from available() and filled with a single read call.
                    int size = istream.available();
                    byte[] buffer = new byte[size];
                    istream.read(buffer);
                    content = new String(buffer, "UTF-8");
                }
            } else {
                URL url = new URL(urlData);
                Log.d("YVW", "Get JSON String OpenConnection");
                connection = (HttpURLConnection) url.openConnection();
                // 15000 ms, so connecting and reading may each wait up to 15 seconds.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);

                // Any other status, such as 404, leaves content null.
                if (connection.getResponseCode() == 200) {
                    InputStream is = connection.getInputStream();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    int next = -1;
                    // Copies one byte at a time until read returns -1 at end of stream.
                    while ((next = is.read()) != -1) {
                        baos.write(next);
                    }
                    // Decoded with the platform default charset, unlike the asset branch, which
                    // names UTF-8.
                    content = new String(baos.toByteArray());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Đóng lại kết nối
            if (connection != null) {
                connection.disconnect();
            }
        }
        return content;
    }

    /**
     * Phương thức này dùng để kiểm tra kết nối mạng
     */
    public static boolean isNetworkAvailable(Activity activity) {
        // Returns true at the first network whose state is CONNECTED; a missing service, a null
        // array or no connected entry gives false.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        else {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
