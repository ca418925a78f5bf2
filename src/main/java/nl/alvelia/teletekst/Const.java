/*
 * String constants for analytics labels. ComScore holds the label keys, and its nested classes
 * hold label values. NosAppRedirect passes NAME_LABEL with NameValues.REDIRECT to the analytics
 * manager's view call. Several values contain a %s format placeholder, so they must be formatted
 * before use.
 */
package nl.alvelia.teletekst;

public class Const {
	
	/**
	 * Keys in this class are sent together with a value from one of the nested classes as
	 * key/value pairs to ComScoreManager.view or hidden.
	 */
	public class ComScore {
		public static final String NAME_LABEL = "name";
		public static final String NAVIGATE_LABEL = "nos_navigatemethod";
		public static final String REFRESH_LABEL = "nos_refreshmethod";
		
		/**
		 * Every value starts with PREFIX. The event values extend EVENT_PREFIX, so PAGE_NAVIGATE
		 * resolves to "nos.teletekst.event.page.navigate".
		 */
		public class NameValues {
			public static final String PREFIX = "nos.teletekst.";
			/**
			 * The %s is filled in before sending, so "nos.teletekst.%s" with a value of 101 gives
			 * "nos.teletekst.101".
			 */
			public static final String PAGE = PREFIX + "%s";
			public static final String SETTINGS = PREFIX + "instellingen.overzicht";
			public static final String OPEN_MENU = PREFIX + "menu.overzicht";
			public static final String BOOKMARKS = PREFIX + "favorieten.overzicht";
			public static final String DOWNLOAD_NOS_APP = PREFIX + "event.nos-app-download";
			public static final String ENTER_PAGE_MANUAL = PREFIX + "manual-entry";
			public static final String EVENT_PREFIX = PREFIX + "event.";
			public static final String REDIRECT = PREFIX + "promo.nosapp";
			public static final String PAGE_NAVIGATE = EVENT_PREFIX + "page.navigate";
			public static final String PAGE_REFRESH = EVENT_PREFIX + "page.refresh";
			/**
			 * REMOVE_FAVORITE, ADD_FAVORITE and EDIT_FAVORITE also contain a %s placeholder, so
			 * they need formatting as well.
			 */
			public static final String REMOVE_FAVORITE = EVENT_PREFIX + "favorite.remove.%s";
			public static final String ADD_FAVORITE = EVENT_PREFIX + "favorite.add.%s";
			public static final String EDIT_FAVORITE = EVENT_PREFIX + "favorite.change.%s";
			public static final String CLOSE_APP = EVENT_PREFIX + "close-app";
			public static final String SHARE = EVENT_PREFIX + "share";
			public static final String SUBPAGE_NAVIGATE = EVENT_PREFIX + "subpage.navigate";
			public static final String ADD_BOOKMARK = PREFIX + "favorieten.add";
		}
		
		public class NavigateValues {
			public static final String NEXT_SWIPE = "nextswipe";
			public static final String PREV_SWIPE = "prevswipe";
			public static final String NEXT_BUTTON = "nextbutton";
			public static final String PREV_BUTTON = "prevbutton";
			public static final String FAST_NAV = "fastnav";
			public static final String MANUAL = "manualentry";
			public static final String BACK_BUTTON = "nativeback";
			public static final String TAP_PAGE = "tappedpage";
			public static final String FAVORITE = "favorite";
		}
		
		public class RefreshValues {
			public static final String MENU = "menu";
			public static final String DOUBLETAP = "doubletap";
			public static final String AUTO = "auto";
		}
	}

}
