package com.galdarix.uhome.uphybrid.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 用于 Gson 反序列化 Map&lt;String, String&gt; 的类型标记。
 */
final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
