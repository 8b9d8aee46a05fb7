/*
 * Web view holder whose page address is the fixed HTML_URL constant from WebUrls.
 */
package app.dynamic.feed;

import android.content.Context;
import android.view.ViewGroup;

import config.WebUrls;

public class HtmlPageView extends WebViewHolder {
	public HtmlPageView(final Context context, final ViewGroup parent) {
		super(context, parent);
	}

	@Override
	public String getHtmlUrl() {
		return WebUrls.HTML_URL;
	}
}
