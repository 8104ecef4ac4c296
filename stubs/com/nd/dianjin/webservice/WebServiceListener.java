/*
 * Stand-in for the offer-wall SDK's answer callback (com.nd.dianjin, an ad and billing service
 * that is not rebuilt here). Code 0 means success.
 */
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {
	void onResponse(int responseCode, T result);
}
