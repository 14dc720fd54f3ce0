/*
 * A Retrofit converter that reads the whole response body as a string and parses it into a
 * JSONObject. A body that fails to parse gives null.
 */
package components.util;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    JsonResponseBodyConverter(JSONObject jsonObject) {

    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject j = null;
        try {
            j = new JSONObject(value.string());
        } catch (JSONException e) {
            // a body that is not valid JSON yields null
        }
        // Unchecked cast: callers must declare T as JSONObject or a supertype.
        return (T)j;
    }
}
