package app.ui;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Writes @Body arguments as JSON and reads JSON answers into a method's response type.
 */
public final class GsonConverter {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    RequestBody toBody(Object value) {
        return RequestBody.create(JSON, gson.toJson(value));
    }

    /**
     * An empty answer reads as null. The body is closed afterwards.
     */
    Object fromBody(ResponseBody body, Type type) throws IOException {
        try {
            return gson.fromJson(body.charStream(), type);
        } finally {
            body.close();
        }
    }
}
