package io.openim.android.ouicore.net.bage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Parses the business API's envelope with its data as one object or as a list.
 */
public class GsonHel {
    private static final Gson GSON = new Gson();

    public static <T> Base dataObject(String json, Class<T> clazz) {
        // A plain Base.class would leave data as Gson's default map; the parameterized type makes
        // data a T.
        return GSON.fromJson(json, TypeToken.getParameterized(Base.class, clazz).getType());
    }

    public static <T> Base dataArray(String json, Class<T> clazz) {
        // Here data becomes a List of T.
        return GSON.fromJson(json, TypeToken.getParameterized(Base.class,
                TypeToken.getParameterized(List.class, clazz).getType()).getType());
    }
}
