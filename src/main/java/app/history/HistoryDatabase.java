/*
 * Stores visited pages in an SQLite table without a key, opened writable once in the constructor
 * and shared through db. Callers insert and delete through db directly; loadHistory reads the rows
 * back newest first.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The visited pages, in table visited_pages(title, link).
 */
public class HistoryDatabase extends SQLiteOpenHelper {
	public final SQLiteDatabase db;

	public HistoryDatabase(Context context) {
		super(context, "history.db", null, 1);
		this.db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE visited_pages (title TEXT, link TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The pages, newest first.
	 */
	public List<HistoryItem> loadHistory() {
		List<HistoryItem> items = new ArrayList<HistoryItem>();
		// rowid rises with each insert here, so descending order lists the latest visit first.
		Cursor cursor = db.rawQuery("SELECT title, link FROM visited_pages ORDER BY rowid DESC", null);
		while (cursor.moveToNext()) {
			items.add(new HistoryItem(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		return items;
	}
}
