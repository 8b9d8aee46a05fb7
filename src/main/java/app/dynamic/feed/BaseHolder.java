package app.dynamic.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualerel.common.views.AbsViewHolder;

/**
 * A holder that a pager shows and hides: it is told so through setShowed. setEdn keeps a flag
 * that the follow lists clear when they load and set when a follow changes a row.
 */
public abstract class BaseHolder extends AbsViewHolder {

    public Context context;
    protected boolean mShowed;
    protected boolean mEdn;

    public BaseHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        this.context = context;
    }

    public void setShowed(boolean showed) {
        mShowed = showed;
    }

    public void setEdn(boolean edn) {
        mEdn = edn;
    }

    /** Makes this holder the click listener of the given views. */
    protected void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener((View.OnClickListener) this);
        }
    }
}
