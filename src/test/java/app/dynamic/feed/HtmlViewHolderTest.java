/*
 * Checks that HtmlViewHolder, once added under the activity's content frame, loads
 * WebUrls.HTML_URL into its WebView. The test reads the URL from Robolectric's record of the last
 * URL loaded.
 */
package app.dynamic.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.WebUrls;

@RunWith(RobolectricTestRunner.class)
public class HtmlViewHolderTest {

    @Test
    public void loadsTheHtmlPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The android.R.id.content frame is the parent, so addToParent puts the holder's layout
        // straight into the activity.
        HtmlViewHolder holder = new HtmlViewHolder(activity, activity.findViewById(android.R.id.content));
        holder.addToParent();
        WebView webView = holder.findViewById(R.id.webView);
        assertEquals(WebUrls.HTML_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
