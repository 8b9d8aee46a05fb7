package liveapi;

import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.http.HttpClient;

public class VideoRecordingApi {

    /** Page p (twenty a page) of the users with video recordings; info holds the users. */
    public static void getVideoRecording(int p, HttpCallback callback) {
        HttpClient.post("Live.VideoRecording", callback, "p", p);
    }

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
