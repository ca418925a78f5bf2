/*
 * Lazily created singleton that starts requests. load builds a NetworkRequest, which starts its
 * own thread in its constructor, so load returns at once and results reach the handler from that
 * thread.
 */
package nl.alvelia.teletekst.network;

import nl.alvelia.teletekst.view.TeletekstView;

public class NetworkConnectionManager {

	private static NetworkConnectionManager instance;

	public static NetworkConnectionManager getInstance() {
		if(instance == null){
			instance = new NetworkConnectionManager();
		}
		return instance;
	}
	
	private NetworkConnectionManager(){
		
	}

	public void load(String url, int requestType, boolean saveHistory, TeletekstView.AnimationDirection direction, NetworkConnectionResponseHandler rh) {
		new NetworkRequest(url, requestType, rh, saveHistory, direction);
	}
}
