/*
 * Zero-argument callback holding a DriveModeViewModel: invoking it stops the model's service, then
 * runs onComplete, and returns Unit.
 */
package com.pribedex.mobile.app.feature.drive.ui;

public final class DriveModeConfirmAction implements kotlin.jvm.functions.Function0 {
	public final int actionId;
	public final DriveModeViewModel model;
	public final kotlin.jvm.functions.Function0 onComplete;

	public DriveModeConfirmAction(DriveModeViewModel model, kotlin.jvm.functions.Function0 onComplete, int actionId) {
		this.actionId = actionId;
		this.model = model;
		this.onComplete = onComplete;
	}

	@Override
	public final Object invoke() {
		// Both branches match, so actionId never changes the result; stopService always runs
		// before onComplete.
		switch (actionId) {
			case 0:
				model.stopService();
				onComplete.invoke();
				break;
			default:
				model.stopService();
				onComplete.invoke();
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
