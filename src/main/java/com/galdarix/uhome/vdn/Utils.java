/*
 * Static helpers shared by the VDN package. They provide a java.util.logging logger that writes to
 * standard output, and readers that turn assets, internal files or streams into text and then, via
 * Gson, into string-to-string maps. They also convert maps to Bundles, log maps and intents, check
 * a page's target stage, and look up manifest meta-data and the version name. The readers do not
 * throw on a missing source; they print the exception and return null, which Gson turns into a
 * null map. The logger field stays null until initLogger runs, so dumpMap and dumpIntent need that
 * call first.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * 工具类
 */
public class Utils {
  private static final String TAG = "VDN_Utils";

  public static final String LOGGER_NAME = "com.galdarix.uhome.vdn";

  /**
   * Assigned only by initLogger, which VirtualDomain's constructor calls before it builds its
   * other parts.
   */
  public static Logger logger;

  /**
   * Synchronized so that concurrent first calls do not both set up the logger; later calls get the
   * registered logger back without adding another handler.
   */
  protected static synchronized void initLogger() {
    logger = createLogger(LOGGER_NAME);
  }

  private static Logger createLogger(String loggerName) {

    // Null when no logger of this name has been registered yet, so the setup below runs only on
    // the first call in the process.
    Logger logger = LogManager.getLogManager().getLogger(loggerName);

    if (logger == null) {

      Logger rootLogger = LogManager.getLogManager().getLogger("");
      Handler[] handlers = rootLogger.getHandlers();
      Log.d(TAG, "createLogger : rootLogger : handlers.length = " + handlers.length);
      // Removes the Android platform handler from the root logger; records from this logger also
      // propagate to the root, and without this step they would print twice, once there and once
      // through the stdout handler below.
      for (Handler h : handlers) {
        String handlerName = h.getClass().getName();
        Log.d(TAG, "createLogger : rootLogger : handler = " + handlerName);
        if ("com.android.internal.logging.AndroidHandler".equals(handlerName)) {
          rootLogger.removeHandler(h);
          Log.d(TAG, "createLogger : rootLogger : remove AndroidHandler");
          break;
        }
      }

      logger = Logger.getLogger(LOGGER_NAME);

      // A StreamHandler on System.out, flushed as a console handler is. Moving a ConsoleHandler
      // from System.err to System.out would close System.err.
      logger.addHandler(new StreamHandler(System.out, new SimpleFormatter()) {
        @Override
        public synchronized void publish(LogRecord record) {
          super.publish(record);
          // Flushing after each record makes output appear at once instead of waiting for the
          // buffer to fill.
          flush();
        }

        @Override
        public synchronized void close() {
          // Only flushes, because StreamHandler.close would also close System.out itself.
          flush();
        }
      });

      Log.d(TAG, "createLogger : Logger \"" + loggerName + "\" created !");
      logger.info("The logger \"" + loggerName + "\" says : \"Hello world ! O(∩_∩)O~\"");
    }
    return logger;
  }

  /**
   * 从assets里读取文本文件
   *
   * @param context 上下文
   * @param name    文件名
   * @return 文件的字符串结果
   */
  public static String loadStringFromAssets(Context context, String name) {
    InputStream in = null;
    try {
      in = context.getResources().getAssets().open(name);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // If opening failed, in is still null and the result is null rather than an exception.
    return loadStringFromStream(in);
  }

  /**
   * 从文件中加载文本
   *
   * @param context  上下文
   * @param fileName 文件名
   * @return 文件的字符串结果
   */
  public static String loadStringFromFile(Context context, String fileName) {
    FileInputStream in = null;
    // A null or empty name skips opening and yields null; the name is resolved against the app's
    // internal files directory.
    if (!TextUtils.isEmpty(fileName)) {
      File file = new File(context.getFilesDir(), fileName);
      try {
        in = new FileInputStream(file);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
    }
    return loadStringFromStream(in);
  }

  /**
   * 从流里读取文本文件
   *
   * @param in 输入流
   * @return 文件的字符串结果
   */
  public static String loadStringFromStream(InputStream in) {
    return loadStringFromStream(in, "UTF-8");
  }

  /**
   * 从流里读取文本文件
   *
   * @param in      输入流
   * @param charset 字符集
   * @return 文件的字符串结果
   */
  public static String loadStringFromStream(InputStream in, String charset) {
    String text = null;
    if (in != null) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Each read copies up to 4096 bytes, looping until read returns -1; a 10,000-byte stream
      // takes at least three reads.
      byte[] buf = new byte[4096];
      int len;
      try {
        while ((len = in.read(buf)) != -1) {
          out.write(buf, 0, len);
        }
        // A null or empty charset falls back to the platform default; an unknown charset name
        // raises UnsupportedEncodingException, an IOException, so text stays null.
        text = TextUtils.isEmpty(charset) ? out.toString() : out.toString(charset);
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        // Both streams are closed on every path, so the caller's stream cannot be reused after
        // this call.
        closeQuietly(in);
        closeQuietly(out);
      }
    }
    return text;
  }

  /**
   * 将string转化为map对象
   */
  public static Map<String, String> convertStringToMapData(String data) {
    Gson gson = new Gson();
    Type type = new TypeToken<Map<String, String>>() {
    }.getType();
    // Gson returns null for null or empty input, so a failed read passes through as a null map.
    return gson.fromJson(data, type);
  }

  /**
   * 输入源为assets中的文本文件，返回的是json文本的转化结果Map
   */
  public static Map<String, String> loadMapDataFromAssets(Context context, String name) {
    String string = loadStringFromAssets(context, name);
    return convertStringToMapData(string);
  }

  /**
   * 输入源为内部文件中的文本文件，返回的是json文本的转化结果Map
   *
   * @param fileName 文件名，应该只是文件的名字
   */
  public static Map<String, String> loadMapDataFromFile(Context context, String fileName) {
    String string = loadStringFromFile(context, fileName);
    return convertStringToMapData(string);
  }

  /**
   * 输出Map内容到logger中
   */
  public static void dumpMap(String title, Map<String, String> map) {
    StringBuilder sb = new StringBuilder();
    sb.append("\n**** MAP : ").append(title).append(" ****");
    // Each entry goes on its own line between the header and end markers, all in one log record.
    for (String key : map.keySet()) {
      sb.append("\n ").append(key).append(" -> ").append(map.get(key));
    }
    sb.append("\n**** MAP END ****");
    logger.info(sb.toString());
  }

  /**
   * 将Map质的键值对复制到Bundle中
   *
   * @param map 原map
   * @return map中的键值对存到到这个Bundle中
   */
  public static Bundle convertMapToBundle(Map<String, String> map) {
    Bundle result = new Bundle();
    for (String name : map.keySet()) {
      result.putString(name, map.get(name));
    }
    return result;
  }

  /**
   * 验证当前Page的targetStage是否与给定的Stage一致
   */
  public static void validatePageTargetStage(Page page, VdnStage targetStage) throws IllegalTargetStageException {

    // A missing stage throws the one-argument form; a different stage throws the two-argument
    // form, which also carries the expected stage.
    if (page.getTargetStage() == null) {
      throw new IllegalTargetStageException(page);
    }

    if (page.getTargetStage() != targetStage) {
      throw new IllegalTargetStageException(page, targetStage);
    }
  }

  /**
   * 将Intent中的信息记录到logger中
   */
  public static void dumpIntent(Intent intent) {
    StringBuilder sb = new StringBuilder();
    sb.append(intent.toString());
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      sb.append(" extras=").append(bundle.toString());
    }
    logger.info(sb.toString());
  }

  /**
   * 将URI转化为域名
   *
   * @param uri uri
   * @return "http://www.domain.com:8080"
   */
  public static String generateDomainNameFromUri(Uri uri) {
    // Port -1 means the URI names no port, so only scheme and host remain; port 8080 adds ":8080".
    // Path, query and fragment are dropped.
    return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
  }

  /**
   * IOExceptions from close are swallowed, so cleanup in a finally block cannot replace an earlier
   * result.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        //ignore
      }
    }
  }

  /**
   * 获取APP中Meta-data的值
   *
   * @param name 要获取的元数据字段name
   * @return 字段对应的值
   */
  public static String getApplicationMetaData(String name, Context context) {
    String value = null;
    try {
      ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = appInfo.metaData;
      // Null when the package is not found, the app has no meta-data bundle, or the key is absent.
      value = metaData == null ? null : metaData.getString(name);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * 获取当前APP的版本号
   * @return 版本号
   */
  public static String getApplicationVersionName(Context context) {
    String value = null;
    try {
      // Flags 0 requests no extra package details; only versionName is needed.
      value = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return value;
  }
}
