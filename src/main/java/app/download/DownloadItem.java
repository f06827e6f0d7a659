package app.download;

import java.io.Serializable;

/**
 * A queued download: the file name without extension, the extension and the URL it comes from.
 */
public class DownloadItem implements Serializable {
	/**
	 * name excludes the extension; the file on disk is name + "." + ext.
	 */
	public String name;
	public String ext;
	public String url;
}
