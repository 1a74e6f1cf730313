/*
 * Runnable that passes its stored message to the owning ApiClient's onCallback when run.
 */
package com.galdarix.uhome.usdk.api;

class CallbackTask implements Runnable {

	final ApiClient owner;

	final String message;

	CallbackTask(ApiClient owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		owner.onCallback(message);
	}
}
