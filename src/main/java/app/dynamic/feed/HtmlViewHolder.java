/*
 * A web view holder whose page address is always WebUrls.HTML_URL, with all other behaviour
 * inherited from WebViewHolder.
 */
package app.dynamic.feed;

import android.content.Context;
import android.view.ViewGroup;

import config.WebUrls;

public class HtmlViewHolder extends WebViewHolder {

    public HtmlViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public String getHtmlUrl() {
        return WebUrls.HTML_URL;
    }
}
