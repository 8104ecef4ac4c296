/*
 * Stand-in for the offer-wall SDK's listener (com.nd.dianjin, an ad and billing service that is
 * not rebuilt here). The stand-in installs no apps, so it never calls this.
 */
package com.nd.dianjin.listener;

public interface AppActivatedListener {
	void onAppActivatedResponse(int responseCode, Float money);
}
