package app.history;

/**
 * A visited page: its title and, as subtitle, its URL.
 */
public class HistoryItem {
	public final String title;
	/**
	 * subtitle is the page URL; rows are opened and deleted by it.
	 */
	public final String subtitle;

	public HistoryItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}
}
