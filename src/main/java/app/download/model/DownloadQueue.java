/*
 * Keeps an ordered list of download items that survives restarts by writing the whole object with
 * Java serialization to downloads.dat in the app's private files directory. load rebuilds it and
 * falls back to an empty queue. removeFirst saves after each removal, so the file follows the head
 * of the queue; any other change to items is persisted only by an explicit save. uniqueFileName
 * picks a base name that clashes neither with files in the shared download folder nor with names
 * already queued.
 */
package app.download.model;

import android.content.Context;
import android.os.Environment;

import app.download.DownloadItem;

import com.solrira.quicktiktok.R;
import com.solrira.quicktiktok.VDApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadQueue implements Serializable {
    public List<DownloadItem> items;

    /**
     * Returns a name without extension. Example: "My Clip?" with "mp4" strips to "My Clip"; if My
     * Clip.mp4 and My Clip 1.mp4 exist on disk, the first pass ends at "My Clip 2", and if a
     * queued item is named "My Clip 2" the result is "My Clip 3".
     */
    public final String uniqueFileName(String baseFileName, String ext) {
        int counter;
        String videoNameStripped = baseFileName.replaceAll("[^\\w ()'!\\[\\]\\-]", "").trim();
        // The 127-character cap applies before any " n" suffix is added, and the name becomes
        // "video" only when nothing is left after stripping and trimming.
        if (videoNameStripped.length() > 127) {
            videoNameStripped = videoNameStripped.substring(0, 127);
        } else if (videoNameStripped.equals("")) {
            videoNameStripped = "video";
        }
        File candidate = new File(Environment.getExternalStoragePublicDirectory(VDApp.instance.getApplicationContext().getString(R.string.app_name)), videoNameStripped + "." + ext);
        counter = 0;

        StringBuilder newFileName = new StringBuilder(videoNameStripped);
        // first skip names already taken on disk, then names already queued
        while (candidate.exists()) {
            counter++;
            newFileName = new StringBuilder(videoNameStripped);
            newFileName.append(" ");
            newFileName.append(counter);
            candidate = new File(Environment.getExternalStoragePublicDirectory(VDApp.instance.getApplicationContext().getString(R.string.app_name)), newFileName + "." + ext);
        }
        // Counting goes on from the disk pass, so a queued name only ever moves the suffix upward.
        // Each name it reaches is checked on disk again.
        boolean taken;
        while (true) {
            String s = newFileName.toString();
            Iterator<DownloadItem> iterator = items.iterator();
            while (true) {
                // Reset on every pass, so it ends true only when an item's name equals the
                // candidate; an empty queue leaves it false.
                taken = false;
                if (!iterator.hasNext()) {
                    break;
                }
                if (iterator.next().name.equals(s)) {
                    taken = true;
                    break;
                }
            }
            if (!taken && !new File(candidate.getParentFile(), s + "." + ext).exists()) {
                return newFileName.toString();
            }
            counter += 1;
            newFileName = new StringBuilder(videoNameStripped);
            newFileName.append(" ");
            newFileName.append(counter);
        }
    }

    public static DownloadQueue load(Context context) {
        File file = new File(context.getFilesDir(), "downloads.dat");
        // Stays the empty queue when the file is absent or reading fails; the exception is
        // printed, not thrown.
        DownloadQueue downloadQueue = new DownloadQueue();
        if (file.exists()) {
            try (FileInputStream inStream = new FileInputStream(file);
                 ObjectInputStream objectInputStream = new ObjectInputStream(inStream)) {
                downloadQueue = (DownloadQueue)objectInputStream.readObject();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }
        }

        return downloadQueue;
    }


    public DownloadQueue() {
        this.items = new ArrayList<DownloadItem>();
    }

    public DownloadItem peekFirst() {
        if (this.items.size() > 0) {
            return this.items.get(0);
        } else {
            return null;
        }
    }

    public void removeFirst(Context context) {
        if (this.items.size() > 0) {
            this.items.remove(0);
            this.save(context);
        }
    }

    public void save(Context context) {
        File file = new File(context.getFilesDir(), "downloads.dat");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            objectOutputStream.writeObject(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
