package api;

import com.qualerel.common.http.HttpClient;

public class GreetingApi {

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
