package app.dynamic.feed;

/**
 * Passes the confirmed text and dialog to MainMeViewHolder.postSignature of owner.
 */
public final class ConfirmDialogListener implements dialog.TextConfirmListener {
	public final MainMeViewHolder owner;

	public ConfirmDialogListener(final MainMeViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onConfirm(final dialog.BaseDialog dialog, final String content) {
		owner.postSignature(dialog, content);
	}
}
