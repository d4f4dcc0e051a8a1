/*
 * Hides the hiddenImage of the preview's BattleScreen; ShowPreviewTask queues it after a delay of
 * 2.
 */
package com.evvitra.screen;

final class HidePreviewTask implements Runnable {
	final ShowPreviewTask parent;

	HidePreviewTask(ShowPreviewTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.screen.hiddenImage.visible = false;
	}
}
