/*
 * Forwards its five stored constructor arguments, cast to their expected types, to
 * MainMeViewHolder.IconClickListener.handleItemClick and returns null; the array passed to run is
 * ignored.
 */
package app.dynamic.feed;

import ad.BaseInvoker;
import ad.ValueUtil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickHandlerInvoker extends BaseInvoker {
	public ClickHandlerInvoker(final Object[] args) {
		super(args);
	}

	@Override
	public Object run(final Object[] args) {
		MainMeViewHolder.IconClickListener.handleItemClick((MainMeViewHolder.IconClickListener) this.args[0], (RecyclerView) this.args[1]
			, (View) this.args[2], ValueUtil.intValue(this.args[3]), (org.aspectj.lang.a_2) this.args[4]);
		return null;
	}
}
