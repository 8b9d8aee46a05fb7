package config;

import com.qualerel.common.http.HttpClient;

/**
 * The web pages the app shows, on the API host.
 */
public class WebUrls {

    public static final String HTML_URL = HttpClient.getHost() + "/html";
}
