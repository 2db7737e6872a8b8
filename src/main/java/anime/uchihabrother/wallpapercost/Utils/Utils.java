/*
 * File and byte helpers, plus a wallpaper type check based on the URL suffix. The file writers
 * print any error to standard output and swallow it, so callers get no sign of failure.
 * readFileToByte returns null on an IO error instead. The two createFile overloads behave
 * differently: the byte version creates missing directories and overwrites, while the string
 * version leaves an existing file alone.
 */
package anime.uchihabrother.wallpapercost.Utils;

import android.content.Context;

import anime.uchihabrother.wallpapercost.model.Wallpaper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    /**
     * Phương thức này dùng để tạo một file từ mảng byte
     */
    public static void createFile(byte[] bytes, File dir, String namefile) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File myFile = new File(dir, namefile);
        try (FileOutputStream fos = new FileOutputStream(myFile)) {
            fos.write(bytes);
        } catch (FileNotFoundException e) {
            System.out.println("xx FileNotFoundException " + e);
        } catch (IOException e) {
            System.out.println("xx IOException " + e);
        } catch (Exception e) {
            System.out.println("xx Exception " + e);
        }
    }

    /**
     * Returns early if the file exists and does not create the directory; the text is encoded with
     * the platform default charset.
     */
    public static void createFile(String content, File dir, String namefile) {
        File myFile = new File(dir, namefile);
        if (myFile.exists()) {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(myFile)) {
            fos.write(content.getBytes());
        } catch (FileNotFoundException e) {
            System.out.println("xx FileNotFoundException " + e);
        } catch (IOException e) {
            System.out.println("xx IOException " + e);
        } catch (Exception e) {
            System.out.println("xx Exception " + e);
        }
    }

    public static byte[] readFileToByte(Context context, File f) {
        try (InputStream istream = new FileInputStream(f)) {
            // The buffer is sized from available() and filled with one read call; an IOException
            // yields null.
            int size = istream.available();
            byte[] buffer = new byte[size];
            istream.read(buffer);
            return buffer;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1; on an IOException it returns whatever was
     * buffered so far.
     */
    public static byte[] streamToBytes(InputStream inputStream) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
        int len;
        byte[] data = new byte[1024];
        try {
            while ((len = inputStream.read(data)) >= 0) {
                buffer.write(data, 0, len);
            }
        } catch (IOException e) {
            System.out.println("xxx streamToBytes error " + e);
        }

        return buffer.toByteArray();
    }

    /**
     * Phương thức này được sử dụng để kiểm tra xem hình nền là ảnh, gif hay video dựa vào đường dẫn (url)
     * @param wallpaper
     * @return 1: ảnh, 2: gif, 3: video
     */
    public static int checkWallpaperType(Wallpaper wallpaper) {
        // The last three characters, lowercased: "a/B.JPG" gives "jpg" and returns 1, "clip.mp4"
        // gives 3, and "x.webp" gives "ebp" and returns 0. "x.jpeg" gives "peg", so it is caught
        // by the endsWith test instead.
        String extension = wallpaper.wallURL.toLowerCase().substring(wallpaper.wallURL.length() - 3);

        if (extension.equals("jpg") || wallpaper.wallURL.toLowerCase().endsWith("jpeg") || extension.equals("png")) {
            return 1;
        } else if (extension.equals("gif")) {
            return 2;
        } else if (extension.equals("mp4")) {
            return 3;
        }
        return 0;
    }
}
