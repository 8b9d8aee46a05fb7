/*
 * Keeps one default-configured Gson, created at class load and shared by all callers.
 */
package gson;

import com.google.gson.Gson;

public class GsonProvider {

    private static final Gson GSON = new Gson();

    public static Gson getSingletonGson() {
        return GSON;
    }
}
