package app.dynamic.feed;

/**
 * Passes the confirmed text and dialog to MainMeViewHolder.saveSignature for owner.
 */
public final class ConfirmDialogListener implements x9.TextConfirmListener {
	public final MainMeViewHolder owner;

	public ConfirmDialogListener(final MainMeViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onConfirm(final x9.BaseDialog dialog, final String content) {
		MainMeViewHolder.saveSignature(owner, dialog, content);
	}
}
