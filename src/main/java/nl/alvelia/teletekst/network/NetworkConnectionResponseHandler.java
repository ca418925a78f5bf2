/*
 * Callbacks that NetworkRequest invokes on its own thread: onPreExecute first, then onResponse
 * with the status, then onSucces for 200 or onError on an exception, and onCompleted at the end.
 */
package nl.alvelia.teletekst.network;

import nl.alvelia.teletekst.view.TeletekstView;

public interface NetworkConnectionResponseHandler{
	
	 public void onSucces(String response, boolean saveHistory, TeletekstView.AnimationDirection direction);
	 public void onResponse(int response);
	 public void onError(String errorMessage);
	 public void onPreExecute(NetworkRequest req);
	 public void onCompleted();

}
