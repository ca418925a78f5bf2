/*
 * Wraps the static comScore analytics library. The constructor sets the application context and a
 * fixed set of site labels once. The hidden and view methods take either a map or a flat key/value
 * list. The list is turned into a map and forwarded, and the foreground methods pass app state
 * changes straight through.
 */
package nl.alvelia.teletekst.util;

import android.app.Application;

import com.comscore.analytics.comScore;

import java.util.HashMap;

public class ComScoreManager {

	//Constructor
	public ComScoreManager(Application application) {
		comScore.setAppContext(application);
		comScore.setLabel("ns_site", "po-totaal");
		comScore.setLabel("potag1", "nosteletekst");		
		comScore.setLabel("potag2", "nosteletekst");
		comScore.setLabel("potag3", "nos");
		comScore.setLabel("potag4", "nos");
		comScore.setLabel("potag5", "omroepportal");
		comScore.setLabel("potag6", "geen");
		comScore.setLabel("potag7", "geen");
		comScore.setLabel("potag8", "app");
		comScore.setLabel("potag9", "app");		
	}
	
	public void hidden(String... labels){
		// An odd number of strings is rejected before anything is sent. No arguments give an empty
		// map.
		if (labels.length % 2 != 0) {
	        throw new IllegalArgumentException("List size should contain key value pairs!");
	    }
		
		HashMap<String, String> labelDict = new HashMap<String, String>();
		
		// Pairs are read two at a time, so view("name", "x") gives {name=x}. A repeated key keeps
		// its last value.
		for (int i = 0; i < labels.length; i += 2) {
			labelDict.put(labels[i], labels[i+1]);
		}
		
		hidden(labelDict);
	}
	
	public void hidden(HashMap<String, String> labels){
		comScore.hidden(labels);
	}
	
	/**
	 * Same pairing rules as hidden, but forwarded to comScore.view.
	 */
	public void view(String... labels){
		if (labels.length % 2 != 0) {
	        throw new IllegalArgumentException("List size should contain key value pairs!");
	    }
		
		HashMap<String, String> labelDict = new HashMap<String, String>();
		
		for (int i = 0; i < labels.length; i += 2) {
			labelDict.put(labels[i], labels[i+1]);
		}
		
		view(labelDict);
	}
	
	public void view(HashMap<String, String> labels){
		comScore.view(labels);
	}
	
	public void onEnterForeground(){
		comScore.onEnterForeground();
	}
	
	public void onExitForeground(){
		comScore.onExitForeground();
	}
}
