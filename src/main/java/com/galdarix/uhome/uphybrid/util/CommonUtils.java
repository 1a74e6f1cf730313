/*
 * Static helpers used across the library: a console logger built once at class load, file and JSON
 * reading, zip extraction, MD5 hashing, package info lookups and recursive deletion. readFile, md5
 * and the two package lookups catch their own exceptions, log them and return "", null or whatever
 * was read so far. unzip passes IOException on to its caller.
 */
package com.galdarix.uhome.uphybrid.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 通常工具类。
 *
 */
public class CommonUtils {

    /**
     * 库内统一使用的 Logger。
     */
    public static Logger logger = createLogger("com.galdarix.uhome.uphybrid");

    /**
     * 创建一个直接输出到控制台的流输出 Logger，并移除根 Logger 上的 AndroidHandler。
     *
     */
    private static Logger createLogger(String loggerName) {

        // If a logger with this name already exists, it is returned untouched, so the handler
        // setup below runs only once per name.
        Logger logger = LogManager.getLogManager().getLogger(loggerName);

        if (logger == null) {

            Logger rootLogger = LogManager.getLogManager().getLogger("");
            Handler[] handlers = rootLogger.getHandlers();

            Log.d("UpHybrid_CommonUtils", "createLogger : rootLogger : handlers.length = " + handlers.length);
            for (Handler handler : handlers) {
                String className = handler.getClass().getName();
                Log.d("UpHybrid_CommonUtils", "createLogger : rootLogger : handler = " + className);
                // Removing this root handler affects every logger in the process that relies on
                // it. The loop stops after the first match.
                if ("com.android.internal.logging.AndroidHandler".equals(className)) {
                    rootLogger.removeHandler(handler);
                    Log.d("UpHybrid_CommonUtils", "createLogger : rootLogger : remove AndroidHandler");
                    break;
                }
            }

            logger = Logger.getLogger(loggerName);
            // Records go to System.out through ConsoleLogHandler. The logger also still passes
            // them on to the root logger's remaining handlers.
            logger.addHandler(new ConsoleLogHandler());

            Log.d("UpHybrid_CommonUtils", "createLogger : Logger \"" + loggerName + "\" created !");

            logger.info("The logger \"" + loggerName + "\" says : \"Hello world ! O(∩_∩)O~\"");
        }

        return logger;
    }

    /**
     * return the file content.
     *
     */
    public static String readFile(String path) {

        File file = new File(path);

        StringBuilder sb = new StringBuilder();

        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));

            String line;

            // readLine strips line endings and none are added back, so "a\nb" becomes "ab". A
            // missing file lands in the catch below and yields "".
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            bufferedReader.close();

        } catch (IOException e) {

            logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();

        } finally {
            closeQuietly(bufferedReader);
        }

        return sb.toString();
    }

    public static Map<String, String> parseStringMap(String json) {

        Gson gson = new Gson();

        // The TypeToken subclass carries the full Map<String, String> type, which a plain
        // Map.class would lose to erasure.
        Map<String, String> map = gson.fromJson(json, new StringMapTypeToken().getType());

        return map;
    }

    public static Map<String, String> readStringMap(String path) {

        String json = readFile(path);

        Map<String, String> map = parseStringMap(json);

        return map;
    }

    /**
     * 将压缩流提起到指定目录下。
     *
     * @param inputStream 压缩流
     *
     * @param savePath 要存放的目录地址
     *
     */
    public static void unzip(InputStream inputStream, String savePath) throws IOException {

        logger.info(String.format("inputStream = %s savePath = %s", inputStream, savePath));

        ZipInputStream zipInputStream = null;

        int buffer = 4096;

        byte[] data = new byte[buffer];

        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));

            // The trailing separator makes the prefix check exact. With rootPath "/out/", a
            // sibling "/out2/x" or an entry "../x" is rejected, while "/out/a/b" passes.
            String rootPath = new File(savePath).getCanonicalPath() + File.separator;

            ZipEntry entry;

            while ((entry = zipInputStream.getNextEntry()) != null) {

                logger.info("Extracting : " + entry.toString());

                int count;

                String filePath = savePath + File.separator + entry.getName();

                File file = new File(filePath);

                // 跳过会解压到目标目录之外的条目。
                if (!file.getCanonicalPath().startsWith(rootPath)) {
                    logger.warning("Skipping entry outside of save path : " + entry.getName());
                    continue;
                }

                // Directory entries only create folders. File entries create any missing parent
                // folder themselves, because a zip need not list a directory before its files.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }

                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                // write the current file to disk
                FileOutputStream fos = new FileOutputStream(filePath);

                BufferedOutputStream dest = new BufferedOutputStream(fos, buffer);

                try {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so this loop copies exactly one entry.
                    while ((count = zipInputStream.read(data)) != -1) {
                        dest.write(data, 0, count);
                    }

                    // close the output streams
                    dest.flush();
                } finally {
                    closeQuietly(dest);
                }
            }

        } finally {
            // Closing the ZipInputStream also closes the caller's inputStream.
            closeQuietly(zipInputStream);
        }
    }

    /**
     * 计算文件的 MD5 值（十六进制字符串）。<br>
     *
     */
    public static String md5(File file) {

        MessageDigest digest;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
            return "";
        }

        int blockSize = 4096;

        byte[] bytes = new byte[blockSize];

        BufferedInputStream inputStream = null;

        try {

            // Any read error returns "" rather than a partial hash.
            inputStream = new BufferedInputStream(new FileInputStream(file), blockSize);

            while (true) {
                int count = inputStream.read(bytes, 0, blockSize);
                if (count <= 0) {
                    break;
                }
                digest.update(bytes, 0, count);
            }

        } catch (IOException e) {
            logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(inputStream);
        }

        byte[] resultBytes = digest.digest();

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < resultBytes.length; ++i) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to leave
            // a zero-padded pair. For example, byte 0x0a gives 266, then "10a", then "0a". The 16
            // digest bytes give 32 characters.
            sb.append(Integer.toString((resultBytes[i] & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    /**
     * 静默关闭输入输出流。
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A null argument is ignored, and any IOException is printed rather than thrown,
                // so this can be used inside finally blocks.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取 Application 里 Meta Data 中的字符串。
     */
    public static String getMetaDataString(String key, Context context) {

        ApplicationInfo applicationInfo;

        String value = null;

        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // Returns null when the key is absent from the metadata bundle or when the package
            // lookup fails.
            value = applicationInfo.metaData.getString(key);

        } catch (PackageManager.NameNotFoundException e) {
            logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 获取应用的版本号。
     */
    public static String getVersionName(Context context) {

        PackageInfo packageInfo;

        String versionName = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // Stays null when the package lookup fails.
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            logger.severe("!!! FATAL ERROR !!!");
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 删除指定路径下的所有文件，路径为空时视为成功。
     */
    public static boolean deletePath(String path) {

        // Null or "" counts as success without touching the disk.
        if (TextUtils.isEmpty(path)) {
            return true;
        }

        File file = new File(path);

        return deleteFile(file);
    }

    public static boolean deleteFile(File file) {

        logger.info("Utils.deleteFile : " + file);

        boolean success;

        // A null or missing file counts as already deleted.
        if (file == null || (!file.exists())) {

            logger.warning("Utils.deleteFile : Not exist ! : " + file);

            success = true;

        } else {

            // Children are deleted first because File.delete removes only empty directories. Their
            // own results are ignored, so the return value reflects only the delete of this file.
            if (file.isDirectory()) {

                File[] files = file.listFiles();

                for (File f : files) {
                    deleteFile(f);
                }
            }

            success = file.delete();
        }

        return success;
    }
}
