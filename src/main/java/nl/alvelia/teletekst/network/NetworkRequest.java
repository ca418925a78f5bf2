/*
 * One HTTP request on its own thread. The constructor picks GET or POST from requestType, builds
 * an HTTP/1.1 client with 10-second connect and read time-outs, and starts the thread. run
 * executes the request and reports through the handler, then shuts the client down and calls
 * onCompleted.
 */
package nl.alvelia.teletekst.network;

import java.io.IOException;
import java.io.InterruptedIOException;

import nl.alvelia.teletekst.util.Log;
import nl.alvelia.teletekst.view.TeletekstView;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class NetworkRequest extends Thread{

	//Constants
	public static final int REQUEST_TYPE_POST = 0;
	/**
	 * Values for the requestType argument of the constructor.
	 */
	public static final int REQUEST_TYPE_GET = 1;
	
	private final Log log = Log.getInstance();
	
	//Variables
	private final String url;
	private final NetworkConnectionResponseHandler responseHandler;
	private final HttpClient client;
	private HttpUriRequest request;
	private final boolean saveHistory;
	private final TeletekstView.AnimationDirection direction;
	//Constructor
	public NetworkRequest(String url, int requestType, NetworkConnectionResponseHandler responseHandler, boolean saveHistory, TeletekstView.AnimationDirection direction){
		
		this.url = url;		
		this.responseHandler = responseHandler;
		this.saveHistory = saveHistory;
		this.direction = direction;
		
		// Only these two values set request.
		switch(requestType){
			case REQUEST_TYPE_POST:
					request = new HttpPost(this.url);
				break;
			case REQUEST_TYPE_GET:
					request = new HttpGet(this.url);
				break;				
		}
		
		HttpParams httpParameters = new BasicHttpParams();
		httpParameters.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		// Both limits are in milliseconds, so 10000 means 10 seconds to connect and 10 seconds of
		// read inactivity.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		client = new DefaultHttpClient(httpParameters);
			
		// The thread starts as soon as the object exists, so callers such as
		// NetworkConnectionManager.load need not keep a reference.
		start();
	}
	
	@Override
	public void run(){
		super.run();
		
		log.v("Request url: " + url);

		// The handler receives the request object before any network work begins.
		responseHandler.onPreExecute(this);
					
		try {

			HttpResponse response = client.execute(request);

			final int statusCode = response.getStatusLine().getStatusCode();
			
			log.v("Response code: " + statusCode);
			
			// Reported for every status, before the body is read. A non-200 status gets neither
			// onSucces nor onError.
			responseHandler.onResponse(statusCode);
			
			if(statusCode == HttpStatus.SC_OK){
				// The whole body is read into one String. A failure while reading still ends in
				// the catch block, after onResponse has been called.
				String str_response = EntityUtils.toString(response.getEntity());
				responseHandler.onSucces(str_response, this.saveHistory, this.direction);
			}					
			
		} catch (Exception e) {
			// The client's connect and read time-outs are InterruptedIOExceptions.
			if(e instanceof InterruptedIOException){
				responseHandler.onError("Er is een time-out opgetreden.");
			}else if(e instanceof IOException){
				responseHandler.onError("Er is een fout opgetreden of de verbinding is onderbroken.");
			}else{
				responseHandler.onError("Er is een fout opgetreden probeer het later opnieuw.");
			}
		}
		// Each request has its own client; its connections are closed once the request is done.
		client.getConnectionManager().shutdown();
		
		responseHandler.onCompleted();
		
	}
}
